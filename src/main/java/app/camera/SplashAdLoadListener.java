/*
 * AdMobManager calls onLoadFailed, and this empty override stops it before it reaches onAdFailed.
 */
package app.camera;

import app.ads.AdMobManager;

// Ad listener that ignores both callbacks.
public final class SplashAdLoadListener implements AdMobManager.AdLoadListener {
    /**
     * Neither a loaded nor a failed ad triggers anything here.
     */
    @Override
    public void onLoaded() { }
    @Override
    public void onLoadFailed() { }
}
