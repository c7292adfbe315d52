// Stand-in for Play services' OnSuccessListener (shrunk name b.c.b.a.n.f_2).
package b.c.b.a.n;

public interface f_2<TResult> {
    void a(TResult result);
}
