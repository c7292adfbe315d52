/*
 * Connects to the Play Store billing service and routes purchase updates to a PurchaseListener.
 * startConnection must run first: it stores a new client in billingClient and then either binds
 * the service or hands an immediate result to a BillingSetupListener, which goes on to load the
 * catalogue. The update handler built there matches each purchase against pendingItem, fills in
 * that item's purchase data and clears the field. The static getBillingClient and logResponseCode
 * serve the other listener classes.
 */
package billing.purchase;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.util.Log;

import app.billing.listener.BillingSetupCallback;
import app.billing.listener.PurchaseListener;
import app.billing.items.PurchaseToken;
import app.billing.items.SubscriptionItem;
import app.billing.offers.OneTimeItem;
import app.billing.offers.PurchaseInfo;

import b.b.a.a.g_2;
import b.b.a.a.h_2;
import b.b.a.a.i_2;
import b.b.a.a.v;
import b.b.a.a.x;
import b.b.a.a.y;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BillingManager {

    /**
     * Null until startConnection assigns it; reading it earlier through getBillingClient throws
     * UninitializedPropertyAccessException.
     */
    public b.b.a.a.c billingClient;
    /**
     * Item the update handler waits for; it is matched by SKU and reset to null after the first
     * match, so one purchase flow yields at most one onPurchased call.
     */
    public SkuItem pendingItem;

    /**
     * Codes without a case, including 0, are logged as the bare number: 7 logs
     * "ITEM_ALREADY_OWNED", while 0 logs "0".
     */
    public static final void logResponseCode(BillingManager billingManager, int responseCode) {
        // The manager is not used otherwise, yet a null one still throws NullPointerException
        // before anything is logged.
        if (billingManager == null) {
            throw null;
        }
        String responseName;
        switch (responseCode) {
            case -3:
                responseName = "SERVICE_TIMEOUT";
                break;
            case -2:
                responseName = "FEATURE_NOT_SUPPORTED";
                break;
            case -1:
                responseName = "SERVICE_DISCONNECTED";
                break;
            case 1:
                responseName = "USER_CANCELED";
                break;
            case 2:
                responseName = "SERVICE_UNAVAILABLE";
                break;
            case 3:
                responseName = "BILLING_UNAVAILABLE";
                break;
            case 4:
                responseName = "ITEM_UNAVAILABLE";
                break;
            case 5:
                responseName = "DEVELOPER_ERROR";
                break;
            case 6:
                responseName = "ERROR";
                break;
            case 7:
                responseName = "ITEM_ALREADY_OWNED";
                break;
            case 8:
                responseName = "ITEM_NOT_OWNED";
                break;
            default:
                responseName = String.valueOf(responseCode);
        }

        Log.i("Subscription", "In-app billing response: " + responseName);
    }

    /**
     * Builds a fresh client on every call; skuFilter is only passed on to BillingSetupListener,
     * which applies it during catalogue loading.
     */
    public final void startConnection(Context context, String skuFilter, BillingSetupCallback connectResponse, final PurchaseListener purchaseListener) {

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(connectResponse, "connectResponse");
        Intrinsics.checkNotNullParameter(purchaseListener, "purchaseResponse");


        // Code 0 processes the list, 1 calls onCancelled and 7 calls onError; any other code is
        // dropped with no callback.
        i_2 purchasesUpdatedListener = new i_2() {
            @Override
            public final void a(g_2 billingResult, List<h_2> list) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");

                switch (billingResult.a) {
                    case 0: {
                        SkuItem skuItem;
                        if (list != null) {
                            for (h_2 purchaseItem : list) {
                                Intrinsics.checkNotNullExpressionValue(purchaseItem, "item");
                                // Acknowledge purchases that have not been acknowledged yet
                                if (!purchaseItem.c.optBoolean("acknowledged", true)) {
                                    // Reached only when the "acknowledged" entry is present and
                                    // false, since the lookup defaults to true. Every purchase in
                                    // the list passes this step, whether or not it matches
                                    // pendingItem.
                                    b.b.a.a.c client = getBillingClient(BillingManager.this);

                                    b.b.a.a.a.a_2 paramsBuilder = b.b.a.a.a.a();
                                    paramsBuilder.a = purchaseItem.b();

                                    // NoOpResultListener discards the outcome, so a failed
                                    // acknowledgement is not reported anywhere.
                                    b.b.a.a.b_2 settingPurchase = NoOpResultListener.INSTANCE;
                                    client.a(paramsBuilder.a(), settingPurchase);
                                }
                                if (BillingManager.this.pendingItem != null) {
                                    skuItem = BillingManager.this.pendingItem;
                                } else {
                                    skuItem = null;
                                }
                                // Example: with pendingItem for SKU "a" and purchases for "b" then
                                // "a", only "a" reaches onPurchased; once the field is cleared,
                                // any later purchase in the list is skipped too.
                                if (!(skuItem != null && Intrinsics.areEqual(purchaseItem.c(), skuItem.sku))) {
                                    continue;
                                }

                                // A SubscriptionItem gets a PurchaseToken; any other item is cast
                                // to OneTimeItem and gets a PurchaseInfo.
                                if (skuItem instanceof SubscriptionItem) {
                                    SubscriptionItem subscriptionItem = (SubscriptionItem) skuItem;
                                    String sku = purchaseItem.c();
                                    Intrinsics.checkNotNullExpressionValue(sku, "item.sku");
                                    long purchaseTime = purchaseItem.a();
                                    String purchaseToken = purchaseItem.b();
                                    Intrinsics.checkNotNullExpressionValue(purchaseToken, "item.purchaseToken");


                                    subscriptionItem.purchase = new PurchaseToken(sku, purchaseTime, purchaseToken);
                                } else {
                                    OneTimeItem oneTimeItem = (OneTimeItem) skuItem;
                                    String sku2 = purchaseItem.c();
                                    Intrinsics.checkNotNullExpressionValue(sku2, "item.sku");
                                    long purchaseTime2 = purchaseItem.a();
                                    String purchaseToken2 = purchaseItem.b();
                                    Intrinsics.checkNotNullExpressionValue(purchaseToken2, "item.purchaseToken");


                                    oneTimeItem.purchase = new PurchaseInfo(sku2, purchaseTime2, purchaseToken2);
                                }
                                // The listener runs before pendingItem is cleared, so it still
                                // sees the field set during the callback.
                                purchaseListener.onPurchased(skuItem);
                                BillingManager.this.pendingItem = null;
                            }
                        }
                        return;
                    }
                    case 1: {
                        purchaseListener.onCancelled();
                        break;
                    }
                    case 7: {
                        purchaseListener.onError();
                        break;
                    }
                }
            }
        };

        b.b.a.a.d_2 newClient = new b.b.a.a.d_2(true, context, purchasesUpdatedListener);

        Intrinsics.checkNotNullExpressionValue(newClient, "BillingClient\n          …es()\n            .build()");
        billingClient = newClient;
        // setupListener gets the result at the end of this method on every path except a
        // successful bind.
        BillingSetupListener setupListener = new BillingSetupListener(this, connectResponse, skuFilter);
        b.b.a.a.d_2 client = (b.b.a.a.d_2) billingClient;
        g_2 result;
        // As the log texts state: a valid connection reports v.k, state 1 (connecting) reports v.d
        // and state 3 (closed) reports v.l; a bind is attempted only in the remaining case.
        if (client.b()) {
            b.c.b.a.i.l.b_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            result = v.k;
        } else if (client.a == 1) {
            b.c.b.a.i.l.b_2.h("BillingClient", "Client is already in the process of connecting to billing service.");
            result = v.d;
        } else if (client.a == 3) {
            b.c.b.a.i.l.b_2.h("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
            result = v.l;
        } else {
            client.a = 1;
            x broadcastHolder = client.d;
            y broadcastReceiver = broadcastHolder.b;
            Context context2 = broadcastHolder.a;
            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            // The flag keeps the PURCHASES_UPDATED receiver from being registered twice.
            if (!broadcastReceiver.b_4) {
                context2.registerReceiver(broadcastReceiver.c.b, intentFilter);
                broadcastReceiver.b_4 = true;
            }
            b.c.b.a.i.l.b_2.e("BillingClient", "Starting in-app billing setup.");
            client.g = client.new a(setupListener, null);
            // Bind to the Play Store billing service
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Only the first resolved service is tried; if none resolves, or it lacks serviceInfo,
            // control falls through to the unavailable result.
            List<ResolveInfo> queryIntentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ResolveInfo resolveInfo = queryIntentServices.get(0);
                if (resolveInfo.serviceInfo != null) {
                    String servicePackage = resolveInfo.serviceInfo.packageName;
                    String serviceName = resolveInfo.serviceInfo.name;
                    String errorMessage;
                    // Binding goes ahead only when the service belongs to com.android.vending and
                    // names a class.
                    if (!"com.android.vending".equals(servicePackage) || serviceName == null) {
                        errorMessage = "The device doesn't have valid Play Store.";
                    } else {
                        ComponentName componentName = new ComponentName(servicePackage, serviceName);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", client.b_4);
                        // On success the method returns without calling setupListener here;
                        // setupListener was handed to client.g, the connection given to
                        // bindService.
                        if (client.e.bindService(intent2, client.g, 1)) {
                            b.c.b.a.i.l.b_2.e("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        errorMessage = "Connection to Billing service is blocked.";
                    }
                    b.c.b.a.i.l.b_2.h("BillingClient", errorMessage);
                }
            }
            // Every failed path ends here: the state drops from 1 back to 0 and v.c is reported.
            client.a = 0;
            b.c.b.a.i.l.b_2.e("BillingClient", "Billing service unavailable on device.");
            result = v.c;
        }
        // Runs synchronously, so in these cases BillingSetupListener issues its query before
        // startConnection returns.
        setupListener.a(result);


    }

    /**
     * Never returns null: it throws UninitializedPropertyAccessException until startConnection has
     * set the field.
     */
    public static final b.b.a.a.c getBillingClient(BillingManager billingManager) {
        b.b.a.a.c billingClient = billingManager.billingClient;
        if (billingClient != null) {
            return billingClient;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        throw null;
    }
}
