/*
 * The other leg of the ad fallback. When an AdMob native ad fails, it loads a Facebook native ad
 * into the main screen's native container, unless the premium flag is set.
 */
package app.camera;

import app.core.ViewIds;

import app.ads.AdMobManager;
import app.ads.AdSlot;
import app.ads.FacebookAdManager;

import app.image.LanguagePrefs;

import com.facebook.ads.NativeAdLayout;
import com.ixtetor.example.document.cameratranslation.activities.MainActivity;

import realtime.Fastmover.cameratranslator.R;

public final class MainPremiumAdsListener implements AdMobManager.AdLoadListener {
    public final MainActivity activity;

    public MainPremiumAdsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailed() {
        // This is the same is_premium preference, default false, that a completed purchase sets to
        // true.
        if (!LanguagePrefs.getInstance(activity).preferences.getBoolean("is_premium", false)) {
            FacebookAdManager facebookAdsManager = activity.adManager;
            facebookAdsManager.loadNativeAd((NativeAdLayout) activity.findCachedView(ViewIds.native_ad_container), R.layout.test, true,
                    AdSlot.NATIVE_BANNER_AT_HISTORY_FB);
            // Installs a new FacebookAdListener as the Facebook manager's callback for this load.
            activity.adManager.loadCallback = new FacebookAdListener();
        }
    }
    @Override
    public void onAdLoaded() {
    }
}
