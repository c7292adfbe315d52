// Stand-in for Google Play Billing: listener for purchases made or changed.
package b.b.a.a;

import java.util.List;

public interface i_2 {
    void a(g_2 result, List<h_2> purchases);
}
