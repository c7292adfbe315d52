/*
 * Shared callback that null-checks a result and otherwise ignores it; BillingManager's purchase
 * handler uses it for acknowledgements.
 */
package billing.purchase;

import b.b.a.a.g_2;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpResultListener implements b.b.a.a.b_2 {
    public static final NoOpResultListener INSTANCE = new NoOpResultListener();

    @Override
    public final void a(g_2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

}
