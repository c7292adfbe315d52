/*
 * Shared result callbacks that ignore the outcome, one instance for inapp and one for subs
 * acknowledgements in MergedPurchasesCallback.
 */
package billing.purchase;

import b.b.a.a.g_2;
import kotlin.jvm.internal.Intrinsics;

public final class SilentResultListener implements b.b.a.a.b_2 {
    public static final SilentResultListener inappInstance = new SilentResultListener(1);
    public static final SilentResultListener subsInstance = new SilentResultListener(0);

    public final int value;

    @Override
    public final void a(g_2 result) {
        // Both known values only null-check the result; any other value given to the public
        // constructor makes each call throw NullPointerException.
        switch (value) {
            case 1:
                Intrinsics.checkNotNullParameter(result, "it");
                return;

            case 0:
                Intrinsics.checkNotNullParameter(result, "it");
                return;
            default:
                throw null;
        }
    }

    public SilentResultListener(int i) {
        this.value = i;
    }

}
