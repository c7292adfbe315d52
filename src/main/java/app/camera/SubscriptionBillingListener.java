/*
 * Billing setup callbacks for the subscription screen. Every failure case only writes a debug log
 * under the InappBilling tag. A successful load stores one item on the activity and shows its
 * price with a trial note.
 */
package app.camera;

import android.util.Log;
import android.widget.TextView;

import app.core.ViewIds;

import billing.purchase.SkuItem;

import app.billing.items.SubscriptionItem;

import app.billing.listener.BillingSetupCallback;

import app.billing.offers.OneTimeItem;

import com.ixtetor.example.document.cameratranslation.activities.SubscriptionActivity;

import java.util.Iterator;
import java.util.List;

public final class SubscriptionBillingListener implements BillingSetupCallback {
    public final SubscriptionActivity activity;

    public SubscriptionBillingListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // Failures change no UI, so the price label keeps whatever text it had.
        Log.d("InappBilling", "InappBilling simple error.");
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
    public void onConnectionDisconnected() {
        Log.d("InappBilling", "InappBilling connection disconnected.");
    }

    @Override
    public void onServiceDisconnected() {
        Log.d("InappBilling", "InappBilling service disconnected.");
    }

    /**
     * Only the second list is read. The loop leaves its last element in activity.subscriptionItem,
     * so with several items the last one wins, and an empty list keeps any item already stored.
     */
    @Override
    public void onItemsLoaded(List<SubscriptionItem> oneTimePurchaseItems, List<OneTimeItem> subscriptionItems) {
        Log.d("InappBilling", "InappBilling connection ok do other .");
        Iterator<OneTimeItem> iterator = subscriptionItems.iterator();
        while (iterator.hasNext()) {
            OneTimeItem item = iterator.next();
            activity.subscriptionItem = item;
        }
        // The item is read back from the activity, so an item stored earlier still gets its price
        // shown when the list was empty.
        SkuItem subscriptionItem = activity.subscriptionItem;
        if (subscriptionItem != null) {
            TextView priceView = (TextView) activity.findCachedView(ViewIds.tvPrice);
            // Example: a price string of $2.99 gives the label "3 days trial then $2.99 /month."
            StringBuilder build = new StringBuilder();
            build.append("3 days trial then ");
            build.append(subscriptionItem.price);
            build.append(" /month.");
            priceView.setText(build.toString());
        }
    }
}
