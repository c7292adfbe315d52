// Stand-in for Firebase ML Kit's FirebaseVision (shrunk name b.c.d.m.b.a): a() is the instance for
// the default app, a_4.
package b.c.d.m.b;

public final class a {
    private static final a INSTANCE = new a();

    /** The default Firebase app (only handed on, never looked into). */
    public final Object a_4 = new Object();

    private a() {
    }

    public static a a() {
        return INSTANCE;
    }
}
