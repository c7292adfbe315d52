// Stand-in for Google Play Billing: listener for the result of an acknowledge call.
package b.b.a.a;

public interface b_2 {
    void a(g_2 result);
}
