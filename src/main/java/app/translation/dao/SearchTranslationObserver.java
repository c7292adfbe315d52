package app.translation.dao;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Passes every change notification for its registered table to the owner's invalidationRunnable; the tables
 * set is ignored.
 */
public class SearchTranslationObserver extends InvalidationTracker.Observer {
    public final SearchTranslationLiveData owner;

    public SearchTranslationObserver(SearchTranslationLiveData owner, String table, String... tables) {
      super(table, tables);
      this.owner = owner;
    }

    @Override
    public void onInvalidated(Set<String> tables) {
      ArchTaskExecutor executor = ArchTaskExecutor.getInstance();
      Runnable invalidation = this.owner.invalidationRunnable;
      // Runs the invalidation on the main thread, posting it there when called from another thread
      if (executor.isMainThread()) {
        invalidation.run();
      } else {
        executor.postToMainThread(invalidation);
      }
    }
}
