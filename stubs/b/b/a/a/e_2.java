// Stand-in for Google Play Billing: listener for the end of the client's setup (a) and for a lost
// connection (b).
package b.b.a.a;

public interface e_2 {
    void a(g_2 result);

    void b();
}
