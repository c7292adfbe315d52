/*
 * AdMobManager's onLoadFailed passes by default to this empty onAdFailed, so failures end
 * silently.
 */
package app.camera;

import app.ads.AdMobManager.AdLoadListener;

public final class CameraAdLoadListener implements AdLoadListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }
}
