// Stand-in for the log Google Play Billing writes through (b.c.b.a.i.l.b_2 as the app calls it):
// e informs, h warns.
package b.c.b.a.i.l;

import android.util.Log;

public final class b_2 {
    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void h(String tag, String msg) {
        Log.w(tag, msg);
    }
}
