/*
 * Turns the answer to the "inapp" SKU query into SubscriptionItem objects, attaching a
 * PurchaseToken to each SKU for which a matching purchase exists. It passes the resulting list, or
 * the error code, to the chained SkuQueryListener. Owned purchases come from the client's own
 * "inapp" lookup, which runs only on success. A non-empty skuFilter narrows the output to that
 * single SKU, while null and empty both mean no filter.
 */
package billing.purchase;

import app.billing.listener.SkuQueryListener;
import app.billing.items.PurchaseToken;
import app.billing.items.SubscriptionItem;

import b.b.a.a.g_2;
import b.b.a.a.h_2;
import b.b.a.a.j;
import b.b.a.a.k;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchasesListener implements k {
    public final BillingManager manager;

    public final SkuQueryListener listener;

    public final String skuFilter;


    @Override
    public final void a(g_2 billingResultOfList, List<j> list) {
        h_2.a purchases;
        Intrinsics.checkNotNullParameter(billingResultOfList, "billingResultOfList");
        switch (billingResultOfList.a) {

            case 0:
                ArrayList arrayList = new ArrayList();

                // Owned purchases are fetched once per response, not once per SKU.
                purchases = BillingManager.getBillingClient(manager).c("inapp");


                // The list is iterated without a null check, so code 0 must arrive with a list.
                for (j skuItem : list) {
                    Intrinsics.checkNotNullExpressionValue(purchases, "purchases");
                    h_2 purchaseItem = null;

                    // First purchase of this SKU that also passes the filter
                    for (h_2 purchase : purchases.a) {
                        Intrinsics.checkNotNullExpressionValue(skuItem, "skuItem");
                        Intrinsics.checkNotNullExpressionValue(purchase, "purchaseItem");
                        if (!Intrinsics.areEqual(skuItem.a(), purchase.c())) {
                            continue;
                        }
                        // With a non-empty filter both SKUs must equal it; since they already
                        // match, this keeps only a purchase of the filtered SKU.
                        if (!(skuFilter == null || skuFilter.length() == 0)
                                && (!Intrinsics.areEqual(skuItem.a(), skuFilter) || !Intrinsics.areEqual(purchase.c(), skuFilter))) {
                            continue;
                        }
                        purchaseItem = purchase;
                        break;
                    }
                    // Example: for SKUs a and b with one purchase for b, an empty filter gives [a,
                    // b with token], filter "b" gives [b with token] and filter "c" gives an empty
                    // list.
                    if (purchaseItem == null) {
                        if (!(skuFilter == null || skuFilter.length() == 0)) {
                            Intrinsics.checkNotNullExpressionValue(skuItem, "skuItem");
                            if (!Intrinsics.areEqual(skuItem.a(), skuFilter)) {
                                continue;
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(skuItem, "skuItem");

                        arrayList.add(new SubscriptionItem(skuItem));
                    } else {
                        SubscriptionItem subscriptionItem = new SubscriptionItem(skuItem);

                        subscriptionItem.purchase = new PurchaseToken(purchaseItem);
                        arrayList.add(subscriptionItem);
                    }
                }
                listener.onSkusLoaded(arrayList);


                return;

            // Any non-zero code, including 1 (USER_CANCELED), goes to onError without building a
            // list.
            default:
                listener.onError(billingResultOfList.a);
        }
    }

    public InAppPurchasesListener(BillingManager billingManager, SkuQueryListener listener, String skuFilter) {

        this.manager = billingManager;
        this.listener = listener;
        this.skuFilter = skuFilter;

    }
}
