/*
 * Holds the write statements for SearchTranslationTable, all built once in the constructor from
 * the given RoomDatabase. The insertion adapter maps each HistoryEntity field to one of eleven
 * placeholders and writes with INSERT OR REPLACE, while the shared statement clears the whole
 * table. The database handle is public so SearchTranslationLiveData can run its read query and
 * register for change notifications on the same instance.
 */
package app.translation.dao;

import app.translation.entity.HistoryEntity;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SearchTranslationDao_Impl implements SearchTranslationDao {
  /**
   * Shared with SearchTranslationLiveData, which queries through it and gets its invalidation
   * tracker from it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfHistoryEntity_1;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllNotes;

  public SearchTranslationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__insertionAdapterOfHistoryEntity_1 = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is not stored
        // with 0 as its key; a nonzero id that conflicts with an existing row causes that row to
        // be replaced.
        return "INSERT OR REPLACE INTO `SearchTranslationTable`(`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`imagePath`,`dates`,`isfav`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Indices 1 to 11 follow the column list order in createQuery(); adding or moving a column means
      // renumbering every bind.
      @Override
      public void bind(SupportSQLiteStatement statement, Object entity) {
        final HistoryEntity value = (HistoryEntity) entity;
        // Values are bound on the underlying SQLite statement
        statement.bindLong(1, value.id);
        // A null field is bound as SQL NULL; bindString is only reached for non-null values.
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
        // SQLite has no boolean type, so the flag is stored as an integer: true binds 1 and false
        // binds 0.
        isfavAsInt = value.isfav ? 1 : 0;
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
    // Built like the insert statement but with no placeholders; when executed it removes every row
    // of SearchTranslationTable.
    this.__preparedStmtOfDeleteAllNotes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SearchTranslationTable";
        return _query;
      }
    };
  }
}
