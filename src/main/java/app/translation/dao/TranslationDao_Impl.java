/*
 * Runs writes against TranslationTable through statements built once from a RoomDatabase.
 * updateIsFav and deleteById each acquire their shared statement, bind arguments by position,
 * execute inside a transaction and release the statement afterwards. An insert-or-replace adapter
 * and a delete-all statement are also prepared, and the public __db field lets TranslationLiveData
 * query the same database.
 */
package app.translation.dao;

import app.translation.entity.TranslationEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TranslationDao_Impl implements TranslationDao {
  public final RoomDatabase __db;

  /**
   * Holds the plain UPDATE statement that updateIsFav acquires and releases.
   */
  public final SharedSQLiteStatement __updateAdapterOfTranslationEntity;

  public final SharedSQLiteStatement __deletionAdapterOfTranslationEntity;

  public final EntityInsertionAdapter __insertionAdapterOfTranslationEntity_1;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public TranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__updateAdapterOfTranslationEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new isfav value and placeholder 2 is the row id; updateIsFav binds
        // them in that order.
        return "update TranslationTable set isfav=? where id=?";
      }
    };
    this.__deletionAdapterOfTranslationEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the rows whose id equals the single bound value, which deleteById supplies.
        return "delete  from TranslationTable  where id=?";
      }
    };
    this.__insertionAdapterOfTranslationEntity_1 = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Same column order and nullif(?, 0) handling as the history insert: an id of 0 is bound
        // as NULL rather than as key 0.
        return "INSERT OR REPLACE INTO `TranslationTable`(`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`imagePath`,`dates`,`isfav`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        final TranslationEntity value = (TranslationEntity) entity;
        // Values are bound on the underlying SQLite statement
        statement.bindLong(1, value.id);
        if (value.inputLanguage == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.inputLanguage);
        }
        if (value.outputLanguage == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.outputLanguage);
        }
        if (value.inputStr == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.inputStr);
        }
        if (value.outputStr == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.outputStr);
        }
        if (value.imagePath == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.imagePath);
        }
        if (value.dates == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.dates);
        }
        final int isfavAsInt;
        isfavAsInt = value.isfav ? 1 : 0;
        // isfav and isChek are stored as integers, true as 1 and false as 0, matching how
        // updateIsFav encodes the flag.
        statement.bindLong(8, isfavAsInt);
        if (value.sourceLanCode == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.sourceLanCode);
        }
        if (value.destLanCode == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.destLanCode);
        }
        final int isChekAsInt;
        isChekAsInt = value.isChek ? 1 : 0;
        statement.bindLong(11, isChekAsInt);
      }
    };
    // Parameterless statement that empties TranslationTable.
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TranslationTable";
        return _query;
      }
    };
  }

  /**
   * Example: updateIsFav(true, 5) binds 1 then 5 and sets isfav to 1 on the row with id 5; an id
   * with no matching row changes nothing.
   */
  public void updateIsFav(final boolean isfav, final int id) {
    final SupportSQLiteStatement _stmt = __updateAdapterOfTranslationEntity.acquire();
    // The update commits only if setTransactionSuccessful() is reached; an exception before that
    // makes endTransaction() roll back.
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      int isfavAsInt;
      isfavAsInt = isfav ? 1 : 0;
      _stmt.bindLong(_argIndex, isfavAsInt);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction() and release(_stmt) run even if binding or execution throws; release(_stmt)
      // pairs with the acquire() call that produced the statement.
      __db.endTransaction();
      __updateAdapterOfTranslationEntity.release(_stmt);
    }
  }

  /**
   * Same acquire, transaction and release sequence as updateIsFav, with one bound argument;
   * deleting an id that is not present affects zero rows.
   */
  public void deleteById(final int id) {
    final SupportSQLiteStatement _stmt = __deletionAdapterOfTranslationEntity.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement so the next deleteById can acquire it again; this runs after
      // endTransaction in the finally block.
      __deletionAdapterOfTranslationEntity.release(_stmt);
    }
  }

}
