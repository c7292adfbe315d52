/*
 * Middle link of catalogue loading: it receives the "inapp" items from InAppPurchasesListener,
 * then queries the "subs" type for the SKU of every SubscriptionPeriod value. The inapp items are
 * held in a MergedPurchasesCallback, which gets the subscription result through a
 * SubsPurchasesListener and delivers both lists together. An error from the inapp query ends the
 * chain here with a logged code and a single callback.
 */
package billing.purchase;

import android.text.TextUtils;

import app.billing.listener.SkuQueryListener;
import billing.product.SubscriptionPeriod;

import b.b.a.a.b0;
import b.b.a.a.g_2;
import b.b.a.a.v;
import b.b.a.a.z;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

public final class SubsPurchasesQuery implements SkuQueryListener {
    public final BillingSetupListener setupListener;

    @Override
    public void onSkusLoaded(List oneTimePurchaseItems) {
        Intrinsics.checkNotNullParameter(oneTimePurchaseItems, "oneTimePurchaseItems");
        BillingSetupListener setupListener = this.setupListener;
        BillingManager bm = setupListener.manager;
        String subsSkuFilter = setupListener.skuFilter;
        // The inapp items wait here until the subs query answers; they reach the app only through
        // this callback's onSkusLoaded.
        MergedPurchasesCallback callback = new MergedPurchasesCallback(this, oneTimePurchaseItems);


        // If startConnection never set the client, this throws instead of skipping the query.
        b.b.a.a.c client = bm.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }

        SubscriptionPeriod[] subscriptionPeriodArray = SubscriptionPeriod.values();
        ArrayList list = new ArrayList();
        // SKUs follow SubscriptionPeriod declaration order.
        for (SubscriptionPeriod period : subscriptionPeriodArray) {
            list.add(period.sku);
        }

        ArrayList<String> subscriptions = new ArrayList<>(list);
        SubsPurchasesListener listener = new SubsPurchasesListener(bm, callback, subsSkuFilter);
        b.b.a.a.d_2 clientImpl = (b.b.a.a.d_2) client;
        g_2 result;
        if (!clientImpl.b()) {
            result = v.l;
        } else if (TextUtils.isEmpty("subs")) {
            b.c.b.a.i.l.b_2.h("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = v.g;
        } else {
            boolean clientFlag = clientImpl.o;
            // A non-null Future ends the method. A null one makes clientImpl.g() the result that
            // listener receives with a null list, which SubsPurchasesListener turns into onError
            // for a non-zero code or an empty list for 0.
            if ((Future) clientImpl.e(new z(clientImpl, "subs", subscriptions, null, listener), 30000L, new b0(listener)) != null) {
                return;
            }
            result = clientImpl.g();
        }
        listener.a(result, null);


    }

    public SubsPurchasesQuery(BillingSetupListener setupListener) {
        this.setupListener = setupListener;
    }


    @Override
    public void onError(int i) {
        BillingManager.logResponseCode(setupListener.manager, i);

        // Mapped codes each call one setupCallback method; others, such as 1, 7 and -3, are only
        // logged, and the subs query is never started.
        switch (i) {


            case -2:
                setupListener.setupCallback.onFeatureNotSupported();
                break;
            case -1:
                setupListener.setupCallback.onServiceDisconnected();
                break;
            case 2:
                setupListener.setupCallback.onServiceUnavailable();
                break;
            case 3:
                setupListener.setupCallback.onBillingUnavailable();
                break;
            case 4:
                setupListener.setupCallback.onItemUnavailable();
                break;
            case 5:
                setupListener.setupCallback.onDeveloperError();
                break;
            case 6:
                setupListener.setupCallback.onError();
                break;

        }

    }
}
