/*
 * A SkuItem built from product details, plus a purchase slot that the constructor leaves null.
 */
package app.billing.items;

import billing.purchase.SkuItem;
import billing.product.ProductId;
import b.b.a.a.j;

public final class SubscriptionItem extends SkuItem {

    public PurchaseToken purchase;

    public SubscriptionItem(j skuDetails) {
        super(skuDetails);
        String sku = this.sku;
        for (ProductId productId : ProductId.values()) {
            if (productId.sku.equals(sku)) {
                break;
            }
        }
    }
}
