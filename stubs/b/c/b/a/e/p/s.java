// Stand-in for Play services' Preconditions (shrunk name b.c.b.a.e.p.s).
package b.c.b.a.e.p;

public final class s {
    private s() {
    }

    /** Argument check without a message. */
    public static void c(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Argument check with a message. */
    public static void d(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Null check with a message; returns the reference. */
    public static <T> T q(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
