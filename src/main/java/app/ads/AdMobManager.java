/*
 * Each screen's AdMob calls are kept, but every answer is a failure: loads post their listener's
 * failure callback, and show calls return false. The caller sets the listener fields and adSlot
 * before a load. The posted task reads the listener only when it runs, so a listener set on the
 * main thread just after the call still hears the failure.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * AdMob ads of one screen. No ad network is reached: every load reports a failure to its listener
 * (posted to the main thread, as a network answer would be), no interstitial is ever ready to
 * show and native ad containers stay empty, so each screen goes on as without an ad.
 */
public final class AdMobManager {

    /**
     * Only onAdClosed must be written; the other three are empty defaults, so a listener that
     * skips onAdFailedToLoad hears nothing from a load.
     */
    public interface InterstitialListener {
        void onAdClosed();

        default void onAdDismissed() {
        }

        default void onAdClicked() {
        }

        default void onAdFailedToLoad() {
        }
    }

    /**
     * Outcome of a native ad load. onLoaded and onLoadFailed pass on to onAdLoaded and onAdFailed
     * unless overridden, so a listener may implement either pair.
     */
    public interface AdLoadListener {
        default void onAdLoaded() {
        }

        default void onAdFailed() {
        }

        default void onLoaded() {
            onAdLoaded();
        }

        default void onLoadFailed() {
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
     * Bound to the main looper, so failure callbacks run on the main thread and always after the
     * load call has returned, never inside it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public InterstitialListener interstitialListener;
    /**
     * Read by loadInterstitial when it builds the returned ad; a null slot is passed on as it is.
     */
    public AdSlot adSlot;
    public InterstitialAd interstitialAd;
    public AdLoadListener adLoadListener;

    /**
     * Nothing is kept from the context.
     */
    public AdMobManager(Context context) {
    }

    public void setInterstitialListener(InterstitialListener listener) {
        this.interstitialListener = listener;
    }

    /** Requests an interstitial for adSlot; the request fails (onAdFailedToLoad). */
    public InterstitialAd loadInterstitial() {
        mainHandler.post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onAdFailedToLoad();
            }
        });
        // The caller gets this ad before the posted onAdFailedToLoad runs, so it may store it in
        // interstitialAd first.
        return new InterstitialAd(adSlot);
    }

    /**
     * Same as loadInterstitial, with the same posted failure.
     */
    public InterstitialAd createInterstitialAd() {
        return loadInterstitial();
    }

    /** Shows the interstitial if one is ready; none ever is, so this returns false. */
    public boolean tryShowInterstitial() {
        return false;
    }

    /**
     * Same as tryShowInterstitial, so always false.
     */
    public boolean showInterstitialAd() {
        return tryShowInterstitial();
    }

    /**
     * Requests a native ad for the container in the given layout; the request fails and the
     * container is left as it is.
     */
    public void loadNativeAd(FrameLayout container, int layoutRes, boolean showMedia, AdSlot slot) {
        // Reports through the adLoadListener field, whose default onLoadFailed calls onAdFailed;
        // when the field is null, the failure is dropped.
        mainHandler.post(() -> {
            if (adLoadListener != null) {
                adLoadListener.onLoadFailed();
            }
        });
    }
}
