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
        public Companion(g.k.b.b_2 marker) {}
    }
}
