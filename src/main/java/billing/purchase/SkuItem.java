package billing.purchase;

import b.b.a.a.j;

public abstract class SkuItem {

    public final j skuDetails;
    public final String price;
    public final String sku;

    public SkuItem(j skuDetails) {
        g.k.b.d_2.f(skuDetails, "skuDetails");
        this.skuDetails = skuDetails;
        this.sku = skuDetails.a();
        skuDetails.b.optString("title");
        this.price = skuDetails.b.optString("price");
    }
}
