// Stand-in for Play services' task implementation (shrunk name b.c.b.a.n.c0): completed once with a
// result or an exception (k); listeners added before or after completion run once it is complete.
package b.c.b.a.n;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class c0<TResult> extends h_2<TResult> {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    public void setResult(TResult result) {
        complete(result, null);
    }

    /** Fails the task with the exception. */
    public void k(Exception exception) {
        complete(null, exception);
    }

    @Override
    public h_2<TResult> d(Executor executor, f_2<? super TResult> listener) {
        return whenComplete(() -> {
            if (exception == null) {
                executor.execute(() -> listener.a(result));
            }
        });
    }

    @Override
    public h_2<TResult> c(Executor executor, e_2 listener) {
        return whenComplete(() -> {
            if (exception != null) {
                executor.execute(() -> listener.d(exception));
            }
        });
    }

    private void complete(TResult result, Exception exception) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : run) {
            runnable.run();
        }
    }

    private h_2<TResult> whenComplete(Runnable runnable) {
        synchronized (this) {
            if (!complete) {
                waiting.add(runnable);
                return this;
            }
        }
        runnable.run();
        return this;
    }
}
