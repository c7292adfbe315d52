/*
 * Turns the answer to the "subs" SKU query into OneTimeItem objects, attaching a PurchaseInfo for
 * each owned purchase, and hands the list or the error code to the chained SkuQueryListener. Owned
 * purchases come from the client's "subs" lookup, which runs only on success. Unlike the inapp
 * listener, the filter counts as absent only when null, so an empty string is compared like any
 * other value, and every matching purchase produces its own item.
 */
package billing.purchase;

import app.billing.listener.SkuQueryListener;
import app.billing.offers.OneTimeItem;
import app.billing.offers.PurchaseInfo;

import b.b.a.a.g_2;
import b.b.a.a.h_2;
import b.b.a.a.j;
import b.b.a.a.k;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SubsPurchasesListener implements k {
    public final BillingManager manager;

    public final SkuQueryListener listener;

    public final String skuFilter;


    @Override
    public final void a(g_2 billingResultOfList, List<j> list) {
        Intrinsics.checkNotNullParameter(billingResultOfList, "billingResultOfList");
        switch (billingResultOfList.a) {

            case 0:
                h_2.a purchases = BillingManager.getBillingClient(manager).c("subs");

                ArrayList arrayList = new ArrayList();
                // A null list with code 0 results in an empty list being passed to onSkusLoaded.
                if (list != null) {
                    for (j skuItem : list) {
                        boolean notPurchased = true;

                        Intrinsics.checkNotNullExpressionValue(purchases, "purchases");
                        List<h_2> purchaseItems = purchases.a;
                        if (purchaseItems != null) {
                            // There is no break after a match: a SKU with two matching purchases
                            // produces two OneTimeItem entries, each with its own PurchaseInfo.
                            for (h_2 purchaseItem : purchaseItems) {
                                Intrinsics.checkNotNullExpressionValue(skuItem, "skuItem");
                                Intrinsics.checkNotNullExpressionValue(purchaseItem, "purchaseItem");
                                // With a filter set, both SKUs must equal it, so only the filtered
                                // SKU can gain a purchase.
                                if (Intrinsics.areEqual(skuItem.a(), purchaseItem.c()) &&
                                        (skuFilter == null ||
                                                (Intrinsics.areEqual(skuItem.a(), skuFilter) &&
                                                        Intrinsics.areEqual(purchaseItem.c(), skuFilter)))) {
                                    notPurchased = false;
                                    OneTimeItem oneTimeItem = new OneTimeItem(skuItem);


                                    oneTimeItem.purchase = new PurchaseInfo(purchaseItem);
                                    arrayList.add(oneTimeItem);

                                }
                            }
                        }
                        // A SKU gets a bare OneTimeItem only when no purchase matched, and with a
                        // filter set, SKUs other than the filter are dropped. Example: for SKUs m
                        // and y with a purchase for y, a null filter gives [m, y with info], while
                        // filter "y" gives [y with info].
                        if (notPurchased) {
                            if (skuFilter != null) {
                                Intrinsics.checkNotNullExpressionValue(skuItem, "skuItem");
                                if (!Intrinsics.areEqual(skuItem.a(), skuFilter)) {
                                    continue;
                                }
                            }
                            Intrinsics.checkNotNullExpressionValue(skuItem, "skuItem");


                            arrayList.add(new OneTimeItem(skuItem));

                        }
                    }
                }
                listener.onSkusLoaded(arrayList);


                return;

            default:
                // Every non-zero code goes to onError unchanged.
                listener.onError(billingResultOfList.a);
        }
    }

    public SubsPurchasesListener(BillingManager billingManager, SkuQueryListener listener, String skuFilter) {
        this.manager = billingManager;
        this.listener = listener;
        this.skuFilter = skuFilter;

    }
}
