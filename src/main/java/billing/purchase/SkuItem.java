/*
 * Base for catalogue items: copies the SKU and the "price" entry out of the details object at
 * construction, into final fields that do not change afterwards.
 */
package billing.purchase;

import b.b.a.a.j;
import kotlin.jvm.internal.Intrinsics;

public abstract class SkuItem {

    public final j skuDetails;
    public final String price;
    public final String sku;

    public SkuItem(j skuDetails) {
        Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        this.skuDetails = skuDetails;
        this.sku = skuDetails.a();
        skuDetails.b.optString("title");
        this.price = skuDetails.b.optString("price");
    }
}
