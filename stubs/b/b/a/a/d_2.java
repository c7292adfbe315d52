// Stand-in for Google Play Billing: the billing client itself. The app's own code binds it to the
// Play Store's billing service; where none resolves the client stays disconnected, so every call
// answers "service disconnected" and no purchase is ever known (unpaid).
package b.b.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class d_2 extends c {
    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int a;
    public final String b_4 = "stand-in";
    public final x d;
    public final Context e;
    public a g;
    public boolean o;

    /**
     * enablePendingPurchases and listener are ignored, so purchase updates never reach the
     * listener; the library keeps the listener to report them.
     */
    public d_2(boolean enablePendingPurchases, Context context, i_2 listener) {
        this.e = context.getApplicationContext();
        this.d = new x(this.e);
    }

    // Whether the client is connected to the billing service.
    public boolean b() {
        return a == 2;
    }

    // Runs a call on the billing service; there is no service here to run it.
    public Future<?> e(Callable<?> task, long timeoutMs, Runnable onTimeout) {
        return null;
    }

    // The result given when a call could not be started.
    public g_2 g() {
        return v.l;
    }

    @Override
    public void a(b.b.a.a.a params, b_2 listener) {
        listener.a(v.l);
    }

    @Override
    public h_2.a c(String skuType) {
        // Gives an empty list with no result code for any type, connected or not; the library's
        // result also carries a response code.
        return new h_2.a(new ArrayList<h_2>());
    }

    // Connection to the Play Store's billing service: this stand-in speaks no billing protocol,
    // so a bound service still reports billing unavailable.
    public final class a implements ServiceConnection {
        public final e_2 listener;

        public a(e_2 listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            d_2.this.a = 0;
            listener.a(v.c);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            d_2.this.a = 0;
            listener.b();
        }
    }
}
