// Stand-in for Firebase ML Kit's on-device recognition request (shrunk name b.c.b.a.i.h.fb): the
// image and the vision frame built from it.
package b.c.b.a.i.h;

public final class fb {
    public final b.c.d.m.b.e a;
    public final b.c.b.a.o.b_2 b;

    public fb(b.c.d.m.b.e image, b.c.b.a.o.b_2 frame) {
        a = image;
        b = frame;
    }
}
