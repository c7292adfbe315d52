// Stand-in for Google Play Billing: a purchase, read from its JSON (c).
package b.b.a.a;

import org.json.JSONObject;

import java.util.List;

public final class h_2 {
    public final JSONObject c;

    public h_2(JSONObject json) {
        this.c = json;
    }

    // purchase time
    public long a() {
        return c.optLong("purchaseTime");
    }

    // purchase token
    public String b() {
        return c.optString("purchaseToken");
    }

    // SKU
    public String c() {
        return c.optString("productId");
    }

    // The purchases known for a SKU type.
    public static final class a {
        public final List<h_2> a;

        public a(List<h_2> purchases) {
            this.a = purchases;
        }
    }
}
