// Stand-in for Firebase ML Kit's usage-log event builder (shrunk name b.c.b.a.i.h.p6).
package b.c.b.a.i.h;

public final class p6 {
    private p6() {
    }

    public static p6 m() {
        return new p6();
    }
}
