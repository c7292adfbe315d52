package app.camera;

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
        i.a.a.a("InappBilling service unavailable.");
    }

    @Override
    public void onDeveloperError() {
        i.a.a.a("InappBilling developer error.");
    }

    @Override
    public void onBillingUnavailable() {
        i.a.a.a("InappBilling billing unavailable.");
    }

    @Override
    public void onFeatureNotAvailable() {
        i.a.a.a("InappBilling feature not available.");
    }

    @Override
    public void onItemUnavailable() {
        i.a.a.a("InappBilling item not available.");
    }

    @Override
    public void onConnected(List<OneTimeItem> oneTimePurchaseItems, List<SubscriptionItem> subscriptionItems) {
        i.a.a.a("InappBilling connection ok do other .");
        boolean z = false;
        for (SubscriptionItem subscriptionItem : subscriptionItems) {
            activity.helper = subscriptionItem;
        }
        SubscriptionItem item = activity.helper;
        if (item != null) {
            if (item.purchase != null) {
                z = true;
            }
            Context context = activity;
            LanguagePrefs.get(context).prefs.edit().putBoolean("is_premium", z).apply();
        }
    }

    @Override
    public void onConnectionDisconnected() {
        i.a.a.a("InappBilling connection disconnected.");
    }

    @Override
    public void onServiceDisconnected() {
        i.a.a.a("InappBilling service disconnected.");
    }

    @Override
    public void onError() {
        i.a.a.a("InappBilling simple error.");
    }
}
