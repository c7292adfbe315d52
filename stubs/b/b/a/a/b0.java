// Stand-in for Google Play Billing: the task run when a SKU details query times out.
package b.b.a.a;

public final class b0 implements Runnable {
    public final k listener;

    public b0(k listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(v.l, null);
    }
}
