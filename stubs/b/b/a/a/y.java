// Stand-in for Google Play Billing: the receiver of the store's purchase broadcasts (registered as
// c.b once, b_4 telling whether it is). No store sends them here.
package b.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class y extends BroadcastReceiver {
    public boolean b_4;
    public final x c;

    public y(x holder) {
        this.c = holder;
    }

    /**
     * Empty; the library's receiver forwards purchases to listeners.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
