/*
 * Native ad load listener that ignores both success and failure, for callers that need no
 * reaction.
 */
package app.camera;

import app.ads.FacebookAdManager.NativeLoadListener;

public final class NoOpBillingListener implements NativeLoadListener {
    @Override
    public void onLoaded() {
    }

    @Override
    public void onFailed() {
    }
}
