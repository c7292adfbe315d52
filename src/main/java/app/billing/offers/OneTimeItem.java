/*
 * A SkuItem for a one-time product, with a purchase field that the constructor leaves null.
 */
package app.billing.offers;

import billing.purchase.SkuItem;
import b.b.a.a.j;

public final class OneTimeItem extends SkuItem {

    public PurchaseInfo purchase;

    public OneTimeItem(j skuDetails) {
        super(skuDetails);
    }
}
