// Stand-in for Google Play Billing: the fixed results the client gives.
package b.b.a.a;

public final class v {
    // billing unavailable on the device
    public static final g_2 c = new g_2(3);
    // already connecting
    public static final g_2 d = new g_2(5);
    // SKU type empty
    public static final g_2 g = new g_2(5);
    // ok
    public static final g_2 k = new g_2(0);
    // service disconnected (or the client closed)
    public static final g_2 l = new g_2(-1);
}
