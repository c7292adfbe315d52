package app.translation.dao;

import app.translation.entity.TranslationEntity;

import f.v.j;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the TranslationTable statements for favourite update, single-row delete, insert and
 * clear-all, each built once from __db.
 */
public final class TranslationDao_Impl implements TranslationDao {
  public final f.v.g_2 __db;

  public final j __updateAdapterOfTranslationEntity;

  public final j __deletionAdapterOfTranslationEntity;

  public final f.v.b_2 __insertionAdapterOfTranslationEntity_1;

  public final j __preparedStmtOfDeleteAllNotes;

  public TranslationDao_Impl(f.v.g_2 __db) {
    this.__db = __db;
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    new AtomicBoolean(false);
    this.__updateAdapterOfTranslationEntity = new j(__db) {
      @Override
      public String b() {
        // Placeholders are bound in order: isfav first as 1 or 0, then id.
        return "update TranslationTable set isfav=? where id=?";
      }
    };
    this.__deletionAdapterOfTranslationEntity = new j(__db) {
      @Override
      public String b() {
        // Removes rows whose id equals the bound value; an id with no row deletes nothing.
        return "delete  from TranslationTable  where id=?";
      }
    };
    this.__insertionAdapterOfTranslationEntity_1 = new f.v.b_2(__db) {
      @Override
      public String b() {
        // nullif stores a bound id of 0 as NULL, so id 0 inserts NULL and id 7 inserts 7. OR
        // REPLACE swaps out a row clashing on a unique key.
        return "INSERT OR REPLACE INTO `TranslationTable`(`id`,`inputLanguage`,`outputLanguage`,`inputStr`,`outputStr`,`imagePath`,`dates`,`isfav`,`sourceLanCode`,`destLanCode`,`isChek`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f.x.a.f.e_2 statement, Object obj) {
        final TranslationEntity value = (TranslationEntity) obj;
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
        // Booleans are stored as 1 or 0 and read back as nonzero meaning true.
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
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM TranslationTable";
        return _query;
      }
    };
  }

  /**
   * Sets isfav on rows with the given id; for example (true, 5) binds 1 and then 5.
   */
  public void updateIsFav(final boolean isfav, final int id) {
    final f.x.a.f.e_2 _stmt = __updateAdapterOfTranslationEntity.a();
    __db.c();
    try {
      int _argIndex = 1;
      int _tmp;
      _tmp = isfav ? 1 : 0;
      _stmt.e.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.e.bindLong(_argIndex, id);
      _stmt.a();
      __db.l();
    } finally {
      // g() and c(_stmt) run even if binding or execution throws; c(_stmt) pairs with the a() call
      // that produced the statement.
      __db.g();
      __updateAdapterOfTranslationEntity.c(_stmt);
    }
  }

  public void deleteById(final int id) {
    final f.x.a.f.e_2 _stmt = __deletionAdapterOfTranslationEntity.a();
    __db.c();
    try {
      int _argIndex = 1;
      // The id fills the only placeholder in the delete query.
      _stmt.e.bindLong(_argIndex, id);
      _stmt.a();
      __db.l();
    } finally {
      __db.g();
      __deletionAdapterOfTranslationEntity.c(_stmt);
    }
  }

}
