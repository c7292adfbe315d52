/*
 * One leg of the main screen's native ad fallback. When the Facebook native ad fails, it loads an
 * AdMob native ad into the splash ad frame, unless the user is premium.
 */
package app.camera;

import android.widget.FrameLayout;

import app.core.ViewIds;

import app.ads.AdMobManager;
import app.ads.AdSlot;
import app.ads.FacebookAdManager;

import app.image.LanguagePrefs;

import com.ixtetor.example.document.cameratranslation.activities.MainActivity;

import realtime.Fastmover.cameratranslator.R;

public final class MainAdmobListener implements FacebookAdManager.NativeLoadListener {
    public final MainActivity activity;

    public MainAdmobListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        // is_premium defaults to false, so a user with no stored flag still gets the fallback ad.
        if (!LanguagePrefs.getInstance(activity).preferences.getBoolean("is_premium", false)) {
            AdMobManager admobAdsManager = activity.nativeAdHelper;
            admobAdsManager.loadNativeAd((FrameLayout) activity.findCachedView(ViewIds.admob_layout_native_splash2), R.layout.splash_ad_unified, true,
                    AdSlot.NATIVE_BANNER_AT_HISTORY_AM);
            // Replaces the AdMob manager's load listener with a new MainBannerAdLoadListener for
            // this load.
            activity.nativeAdHelper.adLoadListener = new MainBannerAdLoadListener();
        }
    }
    @Override
    public void onAdLoaded() {
    }
}
