/*
 * AdMobManager's failed load calls this empty onLoadFailed, so onAdFailed is never reached from
 * it.
 */
package app.camera;

import app.ads.AdMobManager;

// Ad listener that ignores both callbacks.
public final class HistoryEmptyAdLoadListener implements AdMobManager.AdLoadListener {
    /**
     * Both load outcomes are ignored, so nothing waits on them.
     */
    @Override
    public void onLoaded() { }
    @Override
    public void onLoadFailed() { }
}
