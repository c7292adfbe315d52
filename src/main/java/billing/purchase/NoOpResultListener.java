package billing.purchase;

import b.b.a.a.g_2;

public final class NoOpResultListener implements b.b.a.a.b_2 {
    public static final NoOpResultListener INSTANCE = new NoOpResultListener();

    @Override
    public final void a(g_2 it) {
        g.k.b.d_2.f(it, "it");
    }

}
