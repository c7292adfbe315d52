/*
 * Overrides onLoaded and onLoadFailed themselves, so the defaults that pass on to onAdLoaded and
 * onAdFailed never run.
 */
package app.camera;

import app.ads.AdMobManager;

// Ad listener that ignores both callbacks.
public final class HistoryBannerAdLoadListener implements AdMobManager.AdLoadListener {
    /**
     * Load success and failure both end here without any action.
     */
    @Override
    public void onLoaded() { }
    @Override
    public void onLoadFailed() { }
}
