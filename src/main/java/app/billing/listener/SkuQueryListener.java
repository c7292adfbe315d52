/*
 * Receives the results of a product query: either the list of loaded items or an integer error
 * code.
 */
package app.billing.listener;

import billing.purchase.SkuItem;

import java.util.List;

public interface SkuQueryListener<T extends SkuItem> {

    void onSkusLoaded(List<? extends T> skuItems);
    void onError(int code);
}
