/*
 * Keeps only the purchase token string, taken either from the billing object's b() result or
 * passed in directly.
 */
package app.billing.offers;

import b.b.a.a.h_2;

public final class PurchaseInfo {
    public final String token;

    public PurchaseInfo(h_2 purchase) {
        purchase.c();
        purchase.a();
        token = purchase.b();
    }

    public PurchaseInfo(String sku, long purchaseTime, String purchaseToken) {
        this.token = purchaseToken;
    }
}
