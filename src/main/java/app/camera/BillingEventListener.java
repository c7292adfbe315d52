/*
 * Receives the billing setup callbacks for NewUziMainActivity and mostly just logs each failure or
 * disconnect under the "InappBilling" tag. Only onItemsLoaded changes state. It stores a loaded
 * one-time item in the activity's helper field. It then derives the shared "is_premium" preference
 * from whether that item carries a purchase, and HistoryObserver reads that preference before
 * loading ads.
 */
package app.camera;

import android.util.Log;
import android.content.Context;

import app.image.LanguagePrefs;

import app.billing.listener.BillingSetupCallback;
import app.billing.offers.OneTimeItem;
import app.billing.items.SubscriptionItem;

import com.ixtetor.example.document.cameratranslation.activities.NewUziMainActivity;

import java.util.List;

public final class BillingEventListener implements BillingSetupCallback {

    public final NewUziMainActivity activity;

    public BillingEventListener(NewUziMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceUnavailable() {
        Log.d("InappBilling", "InappBilling service unavailable.");
    }

    @Override
    public void onDeveloperError() {
        Log.d("InappBilling", "InappBilling developer error.");
    }

    @Override
    public void onBillingUnavailable() {
        Log.d("InappBilling", "InappBilling billing unavailable.");
    }

    @Override
    public void onFeatureNotSupported() {
        Log.d("InappBilling", "InappBilling feature not available.");
    }

    @Override
    public void onItemUnavailable() {
        Log.d("InappBilling", "InappBilling item not available.");
    }

    @Override
    public void onItemsLoaded(List<SubscriptionItem> oneTimePurchaseItems, List<OneTimeItem> subscriptionItems) {
        Log.d("InappBilling", "InappBilling connection ok do other .");
        // z stays false unless the stored item has a purchase, so an unpurchased item writes false
        // and clears an earlier premium flag.
        boolean z = false;
        // Each pass overwrites activity.helper, so only the last element of subscriptionItems
        // survives; an empty list leaves the previous helper in place.
        for (OneTimeItem subscriptionItem : subscriptionItems) {
            activity.helper = subscriptionItem;
        }
        OneTimeItem item = activity.helper;
        // With no helper at all, the preference is left untouched rather than reset.
        if (item != null) {
            if (item.purchase != null) {
                z = true;
            }
            Context context = activity;
            LanguagePrefs.getInstance(context).preferences.edit().putBoolean("is_premium", z).apply();
        }
    }

    @Override
    public void onConnectionDisconnected() {
        Log.d("InappBilling", "InappBilling connection disconnected.");
    }

    @Override
    public void onServiceDisconnected() {
        Log.d("InappBilling", "InappBilling service disconnected.");
    }

    @Override
    public void onError() {
        Log.d("InappBilling", "InappBilling simple error.");
    }
}
