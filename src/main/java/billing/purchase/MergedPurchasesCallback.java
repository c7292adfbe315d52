/*
 * Final step of catalogue loading: receives the subscription items while the "inapp" items wait in
 * pendingItems. It acknowledges every item in both lists that carries a purchase token, then
 * delivers both lists to the BillingSetupCallback. On failure it logs the code and maps it to one
 * callback method. It reaches the manager and the callback through query.setupListener.
 */
package billing.purchase;

import app.billing.listener.SkuQueryListener;
import app.billing.items.PurchaseToken;
import app.billing.items.SubscriptionItem;
import app.billing.offers.OneTimeItem;
import app.billing.offers.PurchaseInfo;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MergedPurchasesCallback implements SkuQueryListener {
    public final SubsPurchasesQuery query;
    /**
     * Items built by InAppPurchasesListener, read back as SubscriptionItem entries.
     */
    public final List pendingItems;

    @Override
    public void onSkusLoaded(List subscriptionItems) {
        Intrinsics.checkNotNullParameter(subscriptionItems, "subscriptionItems");
        // Every pending item with a token is acknowledged without checking whether it already was;
        // items without a purchase or token are skipped.
        for (SubscriptionItem pendingItem : (List<SubscriptionItem>) pendingItems) {
            b.b.a.a.c client =
                    BillingManager.getBillingClient(query.setupListener.manager);

            b.b.a.a.a.a_2 paramsBuilder = b.b.a.a.a.a();

            PurchaseToken purchaseToken = pendingItem.purchase;
            if (purchaseToken != null) {
                String token = purchaseToken.token;
                if (token != null) {
                    paramsBuilder.a = token;

                    // SilentResultListener ignores the results, so a failed acknowledgement does
                    // not hold back delivery.
                    b.b.a.a.b_2 settingPurchase = SilentResultListener.subsInstance;
                    client.a(paramsBuilder.a(), settingPurchase);
                }
            }
        }
        // The new list is read as OneTimeItem entries, matching what SubsPurchasesListener builds.
        for (OneTimeItem skuItem : (List<OneTimeItem>) subscriptionItems) {
            b.b.a.a.c client2 =
                    BillingManager.getBillingClient(query.setupListener.manager);
            b.b.a.a.a.a_2 paramsBuilder2 = b.b.a.a.a.a();


            PurchaseInfo purchaseInfo = skuItem.purchase;
            if (purchaseInfo != null) {
                String token2 = purchaseInfo.token;
                if (token2 != null) {
                    paramsBuilder2.a = token2;

                    b.b.a.a.b_2 settingPurchase2 = SilentResultListener.inappInstance;
                    client2.a(paramsBuilder2.a(), settingPurchase2);
                }
            }
        }
        // Called once all acknowledgement requests have been issued; the inapp list comes first,
        // the subscription list second.
        query.setupListener.setupCallback.onItemsLoaded(pendingItems, subscriptionItems);
    }

    public MergedPurchasesCallback(SubsPurchasesQuery subsPurchasesQuery, List list) {
        this.query = subsPurchasesQuery;
        this.pendingItems = list;
    }


    @Override
    public void onError(int i) {
        BillingManager.logResponseCode(query.setupListener.manager, i);

        // Codes with no case here, such as 1, 7, 8 and -3, are only logged and reach no callback,
        // and the inapp items already loaded are never delivered.
        switch (i) {

            case -2:
                query.setupListener.setupCallback.onFeatureNotSupported();
                break;
            case -1:
                query.setupListener.setupCallback.onServiceDisconnected();
                break;
            case 2:
                query.setupListener.setupCallback.onServiceUnavailable();
                break;
            case 3:
                query.setupListener.setupCallback.onBillingUnavailable();
                break;
            case 4:
                query.setupListener.setupCallback.onItemUnavailable();
                break;
            case 5:
                query.setupListener.setupCallback.onDeveloperError();
                break;
            case 6:
                query.setupListener.setupCallback.onError();
                break;

        }

    }
}
