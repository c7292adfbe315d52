package app.camera;

import app.ads.AdMobManager;

public final class NoOpAdsListener2 implements AdMobManager.AdLoadListener {
    @Override
    public void onAdLoaded() {
    }
    @Override
    public void onAdFailed() {
    }
}
