/*
 * Each failure kind has its own method, so a caller reacts without reading response codes; only
 * onItemsLoaded carries data.
 */
package app.billing.listener;

import app.billing.items.SubscriptionItem;
import app.billing.offers.OneTimeItem;

import java.util.List;

/**
 * What BillingManager reports once the billing connection is set up (or fails): the loaded
 * items, or the failure named by the response code.
 */
public interface BillingSetupCallback {

    void onError();
    void onServiceUnavailable();
    void onDeveloperError();
    void onBillingUnavailable();
    void onFeatureNotSupported();
    void onItemUnavailable();
    void onConnectionDisconnected();
    void onServiceDisconnected();
    /**
     * The first list's elements are SubscriptionItem, the second's OneTimeItem.
     */
    void onItemsLoaded(List<SubscriptionItem> oneTimePurchaseItems, List<OneTimeItem> subscriptionItems);
}
