// Stand-in for Google Play Billing: the billing client the app holds.
package b.b.a.a;

public abstract class c {
    // Acknowledges a purchase.
    public abstract void a(a params, b_2 listener);

    // The purchases the store knows for a SKU type ("inapp" or "subs").
    public abstract h_2.a c(String skuType);
}
