// Stand-in for Google Play Billing: the result of a billing call; a is the response code.
package b.b.a.a;

public final class g_2 {
    public final int a;

    public g_2(int responseCode) {
        this.a = responseCode;
    }
}
