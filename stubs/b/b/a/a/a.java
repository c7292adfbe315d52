// Stand-in for Google Play Billing: the parameters of an acknowledge call (b.b.a.a.a as the app calls it).
package b.b.a.a;

public final class a {
    public static a_2 a() {
        return new a_2();
    }

    // Builder: the app sets the purchase token in a and builds with a().
    public static final class a_2 {
        public String a;

        public b.b.a.a.a a() {
            // The built params drop the token set in a; the library's params carry it.
            return new b.b.a.a.a();
        }
    }
}
