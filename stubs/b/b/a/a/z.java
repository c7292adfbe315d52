// Stand-in for Google Play Billing: a SKU details query run on the billing service. There is no
// service here, so it reports the service disconnected.
package b.b.a.a;

import java.util.List;
import java.util.concurrent.Callable;

public final class z implements Callable<Object> {
    public final k listener;

    public z(d_2 client, String skuType, List<String> skus, String unused, k listener) {
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.a(v.l, null);
        return null;
    }
}
