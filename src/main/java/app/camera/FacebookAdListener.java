/*
 * FacebookAdManager calls onFailed, whose default passes on to this empty onAdFailed.
 */
package app.camera;

import app.ads.FacebookAdManager;

// Facebook native ad listener that ignores both callbacks.
public final class FacebookAdListener implements FacebookAdManager.NativeLoadListener {
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }
}
