// Stand-in for Firebase ML Kit's usage logger (shrunk name b.c.b.a.i.h.ha): logs locally only.
package b.c.b.a.i.h;

import android.util.Log;

public final class ha {
    private static final ha INSTANCE = new ha();

    private ha() {
    }

    public static ha a(Object app, int kind) {
        return INSTANCE;
    }

    public void b(p6 event, w8 feature) {
        Log.d("MLKit", "text recognition: " + feature);
    }
}
