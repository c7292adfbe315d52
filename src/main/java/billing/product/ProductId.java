/*
 * Lists the in-app products by store sku, each flagged as consumable or not.
 */
package billing.product;

public enum ProductId {
    REMOVE_ADS("ads_remove", true);

    public static final Companion Companion = new Companion(null);
    /**
     * Compared with SkuItem.sku in SubscriptionItem's constructor.
     */
    public final String sku;
    public final boolean consumable;

    ProductId(String sku, boolean consumable) {
        this.sku = sku;
        this.consumable = consumable;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
