/*
 * Observes the history list for MainActivity and adjusts the screen to its size. A non-empty list
 * shows the history label, hands the list to the adapter and, for non-premium users, loads ads
 * into the history slots. An empty list hides the label and loads one AdMob native ad into the
 * main slot. The "is_premium" preference written by the billing listeners is read again on every
 * change. Each ad manager gets its listener assigned right after loadNativeAd is called.
 */
package app.camera;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ads.AdMobManager;
import app.ads.AdSlot;
import app.ads.FacebookAdManager;
import app.core.ViewIds;
import app.image.LanguagePrefs;
import app.ui.adapters.HistoryAdapter;

import com.facebook.ads.NativeAdLayout;
import com.ixtetor.example.document.cameratranslation.activities.MainActivity;

import java.util.List;

import realtime.Fastmover.cameratranslator.R;

public final class HistoryObserver<T> implements Observer {

    public final MainActivity activity;

    public HistoryObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        // The value is cast unchecked, and a null value would fail at size().
        List history = (List) value;
        if (history.size() > 0) {
            TextView historyLabel = (TextView) activity.findCachedView(ViewIds.tv_label_history);
            historyLabel.setVisibility(View.VISIBLE);
            HistoryAdapter adapter = activity.historyAdapter;
            // If the adapter does not exist yet, the list is not stored anywhere, but the label is
            // still shown.
            if (adapter != null) {
                // The adapter receives the observed list by assignment, and notifyDataSetChanged
                // redraws every row.
                adapter.items = history;
                adapter.notifyDataSetChanged();
            }
            // The Facebook native banner is requested only once history reaches 10 entries. For
            // example, 9 entries load only the AdMob ad below, while 10 load both.
            if (history.size() >= 10) {
                Context context = activity;
                if (!LanguagePrefs.getInstance(context).preferences.getBoolean("is_premium", false)) {
                    FacebookAdManager facebookManager = activity.adManager;
                    if (facebookManager != null) {
                        facebookManager.loadNativeAd((NativeAdLayout) activity.findCachedView(ViewIds.native_ad_container2), R.layout.test, true, AdSlot.NATIVE_BANNER_AT_HISTORY_FB);
                        // adManager is read a second time to attach MainAdmobListener, and a null
                        // manager at either read ends in a NullPointerException.
                        FacebookAdManager facebookManagerForCallback = activity.adManager;
                        if (facebookManagerForCallback != null) {
                            facebookManagerForCallback.loadCallback = new MainAdmobListener(activity);
                        } else {
                            throw null;
                        }
                    } else {
                        throw null;
                    }
                }
            }
            Context context2 = activity;
            // This AdMob ad is requested for every non-empty list when the user is not premium,
            // whatever the count.
            if (!LanguagePrefs.getInstance(context2).preferences.getBoolean("is_premium", false)) {
                AdMobManager admobManager = activity.nativeAdHelper;
                if (admobManager != null) {
                    admobManager.loadNativeAd((FrameLayout) activity.findCachedView(ViewIds.admob_layout_native_splash), R.layout.splash_ad_unified, true, AdSlot.NATIVE_BANNER_AT_HISTORY_AM);
                    AdMobManager admobManager2 = activity.nativeAdHelper;
                    if (admobManager2 != null) {
                        admobManager2.adLoadListener = new MainPremiumAdsListener(activity);
                    } else {
                        throw null;
                    }
                } else {
                    throw null;
                }
            }
            // Returning here keeps the empty-list branch below from also running.
            return;
        }
        TextView historyLabel = (TextView) activity.findCachedView(ViewIds.tv_label_history);
        historyLabel.setVisibility(View.GONE);
        Context context3 = activity;
        // An empty history still gets an AdMob ad, but in the main slot and with
        // MainEmptyAdLoadListener as its listener.
        if (!LanguagePrefs.getInstance(context3).preferences.getBoolean("is_premium", false)) {
            AdMobManager admobManager = activity.nativeAdHelper;
            if (admobManager != null) {
                admobManager.loadNativeAd((FrameLayout) activity.findCachedView(ViewIds.admob_layout_native_main), R.layout.splash_native_admob, true, AdSlot.NATIVE_AT_NO_HISTORY_AM);
                AdMobManager admobManagerForListener = activity.nativeAdHelper;
                if (admobManagerForListener != null) {
                    admobManagerForListener.adLoadListener = new MainEmptyAdLoadListener();
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        }
    }
}
