// Stand-in for Google Play Billing: listener for a SKU details query.
package b.b.a.a;

import java.util.List;

public interface k {
    void a(g_2 result, List<j> skuDetails);
}
