// Stand-in for Play services' OnFailureListener (shrunk name b.c.b.a.n.e_2).
package b.c.b.a.n;

public interface e_2 {
    void d(Exception exception);
}
