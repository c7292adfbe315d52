/*
 * Produces the current list of HistoryEntity rows for a fixed query and recomputes it when
 * SearchTranslationTable changes. ComputableLiveData calls compute() on the executor passed in;
 * the first call registers a SearchTranslationObserver with the database's invalidation tracker,
 * and that observer later runs invalidationRunnable on the main thread to request another compute.
 * Every call runs the same queryStatement through the dao's database and copies each cursor row
 * into a new HistoryEntity, closing the cursor before returning the list.
 */
package app.translation.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.translation.entity.HistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public  class SearchTranslationLiveData extends ComputableLiveData {
    public final SearchTranslationDao_Impl dao;

    /**
     * Reused by every compute() call; the only release() call in this class is in finalize().
     */
    public final RoomSQLiteQuery queryStatement;

    /**
     * Null until the first compute(); this strong reference keeps the observer alive, because the
     * tracker holds it only through a WeakObserver.
     */
    public InvalidationTracker.Observer observer;

    /**
     * Runs only when the garbage collector reaches this object, so release() on the statement has no
     * fixed timing.
     */
    @Override
    public void finalize() {
      this.queryStatement.release();
    }

    public SearchTranslationLiveData(SearchTranslationDao_Impl dao, Executor executor, RoomSQLiteQuery queryStatement) {
      super(executor);
      this.dao = dao;
      this.queryStatement = queryStatement;
    }

    @Override
    public Object compute() {
      // The observer is created and registered on the first computation only; later calls take the
      // else branch and just re-run the query.
      if (this.observer == null) {
        this.observer = new SearchTranslationObserver(this, "SearchTranslationTable");
        InvalidationTracker tracker = this.dao.__db.getInvalidationTracker();
        // Wrapping in WeakObserver means the tracker does not keep the observer reachable; once it
        // is collected the tracker drops the registration.
        tracker.addObserver(new InvalidationTracker.WeakObserver(tracker, this.observer));
        // The query runs after registration, so a write to the table that lands after this point
        // still triggers a later recompute.
        Cursor _cursor = dao.__db.query(queryStatement);

        List<HistoryEntity> items;
        try {
          // Columns are looked up by name, so the query must return all eleven columns; a missing
          // one makes getColumnIndexOrThrow throw and no list is returned.
          int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          int _cursorIndexOfInputLanguage = _cursor.getColumnIndexOrThrow("inputLanguage");
          int _cursorIndexOfOutputLanguage = _cursor.getColumnIndexOrThrow("outputLanguage");
          int _cursorIndexOfInputStr = _cursor.getColumnIndexOrThrow("inputStr");
          int _cursorIndexOfOutputStr = _cursor.getColumnIndexOrThrow("outputStr");
          int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          int _cursorIndexOfDates = _cursor.getColumnIndexOrThrow("dates");
          int _cursorIndexOfIsfav = _cursor.getColumnIndexOrThrow("isfav");
          int _cursorIndexOfSourceLanCode = _cursor.getColumnIndexOrThrow("sourceLanCode");
          int _cursorIndexOfDestLanCode = _cursor.getColumnIndexOrThrow("destLanCode");
          int _cursorIndexOfIsChek = _cursor.getColumnIndexOrThrow("isChek");
          // Sized to the row count; a query with no rows yields an empty list, not null.
          List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());


          while(_cursor.moveToNext()) {
            HistoryEntity _item = new HistoryEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
            _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
            _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
            _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
            _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.dates = _cursor.getString(_cursorIndexOfDates);
            final int isfavAsInt;
            isfavAsInt = _cursor.getInt(_cursorIndexOfIsfav);
            // Integer flags map back to booleans: 1 gives true, 0 gives false, and any other
            // nonzero value also gives true.
            _item.isfav = isfavAsInt != 0;
            _item.sourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
            _item.destLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
            final int isChekAsInt;
            isChekAsInt = _cursor.getInt(_cursorIndexOfIsChek);
            _item.isChek = isChekAsInt != 0;
            _result.add(_item);
          }


          items = _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or row read throws.
          _cursor.close();
        }

        return items;
      } else {
        // Same mapping as the first branch without the registration step; when a column changes,
        // both branches must be updated together.
        Cursor _cursor = dao.__db.query(queryStatement);

        List<HistoryEntity> items;
        try {
          int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          int _cursorIndexOfInputLanguage = _cursor.getColumnIndexOrThrow("inputLanguage");
          int _cursorIndexOfOutputLanguage = _cursor.getColumnIndexOrThrow("outputLanguage");
          int _cursorIndexOfInputStr = _cursor.getColumnIndexOrThrow("inputStr");
          int _cursorIndexOfOutputStr = _cursor.getColumnIndexOrThrow("outputStr");
          int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagePath");
          int _cursorIndexOfDates = _cursor.getColumnIndexOrThrow("dates");
          int _cursorIndexOfIsfav = _cursor.getColumnIndexOrThrow("isfav");
          int _cursorIndexOfSourceLanCode = _cursor.getColumnIndexOrThrow("sourceLanCode");
          int _cursorIndexOfDestLanCode = _cursor.getColumnIndexOrThrow("destLanCode");
          int _cursorIndexOfIsChek = _cursor.getColumnIndexOrThrow("isChek");
          List<HistoryEntity> _result = new ArrayList<HistoryEntity>(_cursor.getCount());


          while(_cursor.moveToNext()) {
            HistoryEntity _item = new HistoryEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
            _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
            _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
            _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
            _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.dates = _cursor.getString(_cursorIndexOfDates);
            final int isfavAsInt;
            isfavAsInt = _cursor.getInt(_cursorIndexOfIsfav);
            _item.isfav = isfavAsInt != 0;
            _item.sourceLanCode = _cursor.getString(_cursorIndexOfSourceLanCode);
            _item.destLanCode = _cursor.getString(_cursorIndexOfDestLanCode);
            final int isChekAsInt;
            isChekAsInt = _cursor.getInt(_cursorIndexOfIsChek);
            _item.isChek = isChekAsInt != 0;
            _result.add(_item);
          }


          items = _result;
        } finally {
          _cursor.close();
        }

        return items;
      }
    }
}
