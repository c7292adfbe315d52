/*
 * Holds the purchase token string of a completed purchase, built either from a billing purchase
 * object or from raw values.
 */
package app.billing.items;

import b.b.a.a.h_2;

public final class PurchaseToken {
    public final String token;

    public PurchaseToken(h_2 purchase) {
        purchase.c();
        purchase.a();
        token = purchase.b();
    }

    public PurchaseToken(String sku, long purchaseTime, String purchaseToken) {
        token = purchaseToken;
    }
}
