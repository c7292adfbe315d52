package app.translation.dao;

import java.util.Set;

/**
 * Passes every change notification for its registered table to the owner's f runnable; the tables
 * set is ignored.
 */
public class SearchTranslationObserver extends f.v.e_2.c {
    public final SearchTranslationLiveData owner;

    public SearchTranslationObserver(SearchTranslationLiveData owner, String table, String... tables) {
      super(table, tables);
      this.owner = owner;
    }

    @Override
    public void b(Set<String> tables) {
      f.c.a.a.a executor = f.c.a.a.a.d();
      Runnable invalidation = this.owner.f;
      // Runs the invalidation on the main thread, posting it there when called from another thread
      if (executor.b()) {
        invalidation.run();
      } else {
        executor.a_4.c(invalidation);
      }
    }
}
