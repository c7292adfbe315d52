/*
 * Does what AdMobManager does, for Facebook's native layouts: loads post onAdError or the native
 * listener's onFailed to the main thread, and show calls return false. The listener fields and
 * adSlot are read when used, so set them before the load, or on the main thread just after it.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.NativeAdLayout;

/**
 * Facebook Audience Network ads of one screen. No ad network is reached: every load reports a
 * failure to its listener (posted to the main thread), no interstitial is ever ready to show and
 * native ad containers stay empty, so each screen goes on as without an ad.
 */
public final class FacebookAdManager {

    /**
     * onAdClicked2 and onAdError have no default, so every listener must write both; onAdError is
     * the one a load calls.
     */
    public interface InterstitialEventListener {
        void onAdClicked2();

        void onAdError();

        default void onAdLoaded() {
        }

        default void onAdLoaded2() {
        }

        default void onAdLoaded3() {
        }

        default void onAdShown() {
        }

        default void onInterstitialClosed() {
        }

        default void onLoggingImpression2() {
        }

        default void onInterstitialClicked() {
        }
    }

    /**
     * Outcome of a native ad load. onLoaded and onFailed pass on to onAdLoaded and onAdFailed
     * unless overridden, so a listener may implement either pair.
     */
    public interface NativeLoadListener {
        default void onAdLoaded() {
        }

        default void onAdFailed() {
        }

        default void onLoaded() {
            onAdLoaded();
        }

        default void onFailed() {
            onAdFailed();
        }
    }

    /** An interstitial requested for one slot; none ever fills. */
    public static final class InterstitialAd {
        final AdSlot slot;

        InterstitialAd(AdSlot slot) {
            this.slot = slot;
        }
    }

    /**
     * Posting through the main looper means a load's failure always arrives after the load call
     * has returned.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Listener of the interstitial's events.
    public InterstitialEventListener interstitialListener;
    /**
     * Copied into the ad that loadInterstitial returns, as it stands at that call.
     */
    public AdSlot adSlot;
    public InterstitialAd interstitialAd;
    public NativeLoadListener loadCallback;

    /**
     * Nothing is kept from the context.
     */
    public FacebookAdManager(Context context) {
    }

    /** Requests an interstitial for adSlot; the request fails (onAdError). */
    public InterstitialAd loadInterstitial() {
        mainHandler.post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onAdError();
            }
        });
        // This ad is in the caller's hands before onAdError runs.
        return new InterstitialAd(adSlot);
    }

    /** Shows the interstitial if one is ready; none ever is, so this returns false. */
    public boolean showInterstitial() {
        return false;
    }

    /**
     * Same as showInterstitial, so always false.
     */
    public boolean showInterstitialAd() {
        return showInterstitial();
    }

    /**
     * Requests a native ad for the container in the given layout; the request fails and the
     * container is left as it is.
     */
    public void loadNativeAd(NativeAdLayout container, int layoutRes, boolean showMedia, AdSlot slot) {
        // The failure goes to the loadCallback field, not to a parameter; its default onFailed
        // calls onAdFailed, and a null field drops it.
        mainHandler.post(() -> {
            if (loadCallback != null) {
                loadCallback.onFailed();
            }
        });
    }
}
