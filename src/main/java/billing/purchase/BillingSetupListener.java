/*
 * Receives the setup result from BillingManager.startConnection and starts catalogue loading by
 * querying the "inapp" type for the SKU of every ProductId value. The answer goes to an
 * InAppPurchasesListener chained to a SubsPurchasesQuery, which later queries subscriptions; both
 * read manager, setupCallback and skuFilter from this object.
 */
package billing.purchase;

import android.text.TextUtils;

import app.billing.listener.BillingSetupCallback;
import billing.product.ProductId;

import b.b.a.a.b0;
import b.b.a.a.e_2;
import b.b.a.a.g_2;
import b.b.a.a.v;
import b.b.a.a.z;

import java.util.ArrayList;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements e_2 {
    public final BillingManager manager;
    public final BillingSetupCallback setupCallback;
    public final String skuFilter;


    @Override
    public void a(g_2 billingResult) {

        Intrinsics.checkNotNullParameter(billingResult, "billingResult");

        // The incoming result's code is never read; the query runs only if clientImpl.b() holds,
        // and otherwise listener1 receives v.l.
        BillingManager billingManager = manager;
        String filter = skuFilter;
        SubsPurchasesQuery listener = new SubsPurchasesQuery(this);

        b.b.a.a.c client = billingManager.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;

        }

        ProductId[] pa = ProductId.values();
        ArrayList list = new ArrayList();

        // SKUs are taken in ProductId declaration order; any duplicates are kept.
        for (ProductId productId : pa) {
            list.add(productId.sku);
        }

        ArrayList<String> oneTimePurchase = new ArrayList<>(list);
        InAppPurchasesListener listener1 = new InAppPurchasesListener(billingManager, listener, filter);
        b.b.a.a.d_2 clientImpl = (b.b.a.a.d_2) client;
        g_2 result;

        if (!clientImpl.b()) {
            result = v.l;

        } else if (TextUtils.isEmpty("inapp")) {
            b.c.b.a.i.l.b_2.h("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = v.g;

        } else {
            // A non-null Future returns at once, leaving listener1 to be answered through that
            // call; a null one makes clientImpl.g() supply the result, which listener1 receives
            // with a null list.
            if ((Future) clientImpl.e(new z(clientImpl, "inapp", oneTimePurchase, null, listener1), 30000L, new b0(listener1)) != null) {
                return;
            }
            result = clientImpl.g();
        }
        listener1.a(result, null);

    }

    public BillingSetupListener(BillingManager billingManager, BillingSetupCallback connectResponse, String skuFilter) {


        this.manager = billingManager;
        this.setupCallback = connectResponse;
        this.skuFilter = skuFilter;
    }


    @Override
    public void b() {
        // Forwards a disconnect straight to the callback with no reconnection attempt.
        setupCallback.onConnectionDisconnected();

    }
}
