// Stand-in for Play services' TaskExecutors (shrunk name b.c.b.a.n.j): a is the main thread.
package b.c.b.a.n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);

    private j() {
    }
}
