package billing.purchase;

import b.b.a.a.g_2;

public final class SilentResultListener implements b.b.a.a.b_2 {
    public static final SilentResultListener inappInstance = new SilentResultListener(1);
    public static final SilentResultListener subsInstance = new SilentResultListener(0);

    public final int value;

    @Override
    public final void a(g_2 result) {
        switch (value) {
            case 1:
                g.k.b.d_2.f(result, "it");
                return;

            case 0:
                g.k.b.d_2.f(result, "it");
                return;
            default:
                throw null;
        }
    }

    public SilentResultListener(int i) {
        this.value = i;
    }

}
