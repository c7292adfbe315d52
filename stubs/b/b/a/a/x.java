// Stand-in for Google Play Billing: holds the context and the receiver of purchase broadcasts.
package b.b.a.a;

import android.content.Context;

public final class x {
    public final Context a;
    public final y b;

    public x(Context context) {
        this.a = context;
        this.b = new y(this);
    }
}
