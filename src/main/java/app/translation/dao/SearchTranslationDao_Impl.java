package app.translation.dao;

import app.translation.entity.HistoryEntity;

import f.v.j;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the insert and clear-all statements for SearchTranslationTable, each built once per
 * instance from the same __db.
 */
public final class SearchTranslationDao_Impl implements SearchTranslationDao {
  public final f.v.g_2 __db;

  public final f.v.b_2 __insertionAdapterOfHistoryEntity_1;

  public final j __preparedStmtOfDeleteAllNotes;

  public SearchTranslationDao_Impl(f.v.g_2 __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__insertionAdapterOfHistoryEntity_1 = new f.v.b_2(__db) {
      @Override
      public String b() {
        // nullif turns a bound id of 0 into NULL: id 0 inserts NULL, id 12 inserts 12. OR REPLACE
        // makes a row that clashes on a unique key replace the existing row instead of failing.
        return "INSERT OR REPLACE INTO `SearchTranslationTable`(`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`imagePath`,`dates`,`isfav`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Indices 1 to 11 follow the column list order in b(); adding or moving a column means
      // renumbering every bind.
      @Override
      public void d(f.x.a.f.e_2 statement, Object obj) {
        final HistoryEntity value = (HistoryEntity) obj;
        // Values are bound on the underlying SQLite statement
        statement.e.bindLong(1, value.id);
        if (value.inputLanguage == null) {
          statement.e.bindNull(2);
        } else {
          statement.e.bindString(2, value.inputLanguage);
        }
        if (value.outputLanguage == null) {
          statement.e.bindNull(3);
        } else {
          statement.e.bindString(3, value.outputLanguage);
        }
        if (value.inputStr == null) {
          statement.e.bindNull(4);
        } else {
          statement.e.bindString(4, value.inputStr);
        }
        if (value.outputStr == null) {
          statement.e.bindNull(5);
        } else {
          statement.e.bindString(5, value.outputStr);
        }
        if (value.imagePath == null) {
          statement.e.bindNull(6);
        } else {
          statement.e.bindString(6, value.imagePath);
        }
        if (value.dates == null) {
          statement.e.bindNull(7);
        } else {
          statement.e.bindString(7, value.dates);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the reader maps any nonzero value back to true.
        _tmp = value.isfav ? 1 : 0;
        statement.e.bindLong(8, _tmp);
        if (value.sourceLanCode == null) {
          statement.e.bindNull(9);
        } else {
          statement.e.bindString(9, value.sourceLanCode);
        }
        if (value.destLanCode == null) {
          statement.e.bindNull(10);
        } else {
          statement.e.bindString(10, value.destLanCode);
        }
        final int _tmp_1;
        _tmp_1 = value.isChek ? 1 : 0;
        statement.e.bindLong(11, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAllNotes = new j(__db) {
      @Override
      public String b() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "DELETE FROM SearchTranslationTable";
        return _query;
      }
    };
  }
}
