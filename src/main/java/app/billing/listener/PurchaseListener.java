/*
 * Callbacks that report how a purchase flow ended: cancelled, purchased with its item, or failed.
 */
package app.billing.listener;

import billing.purchase.SkuItem;

public interface PurchaseListener {

    void onCancelled();
    void onPurchased(SkuItem skuItem);
    void onError();
}
