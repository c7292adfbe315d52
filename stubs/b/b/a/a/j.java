// Stand-in for Google Play Billing: the details of a SKU, read from its JSON (b).
package b.b.a.a;

import org.json.JSONObject;

public final class j {
    public final JSONObject b;

    public j(JSONObject json) {
        this.b = json;
    }

    // SKU
    public String a() {
        return b.optString("productId");
    }
}
