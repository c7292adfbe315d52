/*
 * Keeps a list of TranslationEntity rows for one fixed query and recomputes it after
 * TranslationTable changes. compute() runs on the executor supplied to the constructor; on its
 * first run it registers a TranslationTableObserver with the database's invalidation tracker, and
 * that observer runs invalidationRunnable on the main thread, which asks for another compute. Each
 * run executes queryStatement on the dao's database and copies each row into a new
 * TranslationEntity before closing the cursor.
 */
package app.translation.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import app.translation.entity.TranslationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TranslationLiveData extends ComputableLiveData {
    /**
     * Supplies __db, used both for the query and for the invalidation tracker.
     */
    public final TranslationDao_Impl dao;

    /**
     * Bound by the caller and re-executed on every compute(); finalize() is the only place in this
     * class that releases it.
     */
    public final RoomSQLiteQuery queryStatement;

    /**
     * Set on the first compute(); this field keeps the observer strongly reachable, since the
     * tracker sees it only through a WeakObserver.
     */
    public InvalidationTracker.Observer observer;

    /**
     * Runs only when the garbage collector reaches this object, so release() on the statement happens at
     * no set time.
     */
    @Override
    public void finalize() {
      this.queryStatement.release();
    }

    public TranslationLiveData(TranslationDao_Impl dao, Executor executor, RoomSQLiteQuery queryStatement) {
      super(executor);
      this.dao = dao;
      this.queryStatement = queryStatement;
    }

    @Override
    public Object compute() {
      // Registration happens once; any later recompute goes to the else branch, which only
      // re-queries.
      if (this.observer == null) {
        this.observer = new TranslationTableObserver(this, "TranslationTable");
        InvalidationTracker tracker = this.dao.__db.getInvalidationTracker();
        // The WeakObserver stops the tracker from keeping the observer reachable; after the
        // observer is collected, the tracker removes the dead registration.
        tracker.addObserver(new InvalidationTracker.WeakObserver(tracker, this.observer));
        // Querying after registering means a change made once registration is done still leads to
        // a fresh computation.
        Cursor _cursor = dao.__db.query(queryStatement);

        List<TranslationEntity> items;
        try {
          // Index lookups by column name throw if the query omits any of the eleven columns, so
          // the SELECT must return all of them.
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
          // Capacity matches the row count; zero rows gives an empty list.
          List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());


          while(_cursor.moveToNext()) {
            TranslationEntity _item = new TranslationEntity();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.inputLanguage = _cursor.getString(_cursorIndexOfInputLanguage);
            _item.outputLanguage = _cursor.getString(_cursorIndexOfOutputLanguage);
            _item.inputStr = _cursor.getString(_cursorIndexOfInputStr);
            _item.outputStr = _cursor.getString(_cursorIndexOfOutputStr);
            _item.imagePath = _cursor.getString(_cursorIndexOfImagePath);
            _item.dates = _cursor.getString(_cursorIndexOfDates);
            final int isfavAsInt;
            isfavAsInt = _cursor.getInt(_cursorIndexOfIsfav);
            // Stored integers become booleans by testing against zero, so 1 maps to true and 0
            // maps to false.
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
          // Runs on both normal and exceptional exit, so a throwing column lookup still closes the
          // cursor.
          _cursor.close();
        }

        return items;
      } else {
        // Repeats the mapping of the first branch without registering again; a column change has
        // to be made in both branches.
        Cursor _cursor = dao.__db.query(queryStatement);

        List<TranslationEntity> items;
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
          List<TranslationEntity> _result = new ArrayList<TranslationEntity>(_cursor.getCount());


          while(_cursor.moveToNext()) {
            TranslationEntity _item = new TranslationEntity();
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
