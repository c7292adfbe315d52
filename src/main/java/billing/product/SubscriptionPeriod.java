/*
 * Maps each subscription period, monthly and yearly, to its store product id string.
 */
package billing.product;

public enum SubscriptionPeriod {
    MONTHLY("month_ly"),
    YEARLY("year_ly");

    public static final Companion Companion = new Companion(null);
    public final String sku;

    SubscriptionPeriod(String sku) {
        this.sku = sku;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }
}
