// Stand-in for Firebase ML Kit's FirebaseMLException (shrunk name b.c.d.m.a.a): a message and a code.
package b.c.d.m.a;

public class a extends Exception {
    public final int code;

    public a(String message, int code) {
        super(message);
        this.code = code;
    }
}
