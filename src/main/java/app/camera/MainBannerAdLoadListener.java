/*
 * A failed load reaches this empty onAdFailed through onLoadFailed's default, and nothing follows.
 */
package app.camera;

import app.ads.AdMobManager;

public final class MainBannerAdLoadListener implements AdMobManager.AdLoadListener {
    @Override
    public void onAdLoaded() {
    }
    @Override
    public void onAdFailed() {
    }
}
