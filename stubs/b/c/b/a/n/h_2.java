// Stand-in for Play services' Task (shrunk name b.c.b.a.n.h_2): a result that arrives later, with
// success and failure listeners run on the executor they were added with.
package b.c.b.a.n;

import java.util.concurrent.Executor;

public abstract class h_2<TResult> {
    /** Adds a success listener. */
    public abstract h_2<TResult> d(Executor executor, f_2<? super TResult> listener);

    /** Adds a failure listener. */
    public abstract h_2<TResult> c(Executor executor, e_2 listener);
}
