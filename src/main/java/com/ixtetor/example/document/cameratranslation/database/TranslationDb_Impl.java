package com.ixtetor.example.document.cameratranslation.database;

import android.content.Context;

import app.translation.dao.TranslationDao;
import app.translation.dao.TranslationDao_Impl;

import f.v.e_2;
import f.v.h_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class TranslationDb_Impl extends TranslationDb {
  public volatile TranslationDao _translationDao;

  @Override
  public f.x.a.c f(f.v.a configuration) {
    // The first string after the callback must match the identity_hash written in a(). Change both
    // together whenever the table or the columns checked in g() change.
    final h_2 _openCallback = new h_2(configuration, new h_2.a(5) {
      @Override
      public void a(f.x.a.b_2 _db) {
        ((f.x.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `TranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `imagePath` TEXT, `dates` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        ((f.x.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((f.x.a.f.a) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"245d7daaee7bf8a573ae82cac90f7a96\")");
      }

      // Dropping TranslationDb's table discards all saved translations. room_master_table is not
      // dropped.
      @Override
      public void b(f.x.a.b_2 _db) {
        ((f.x.a.f.a) _db).e.execSQL("DROP TABLE IF EXISTS `TranslationTable`");
      }

      @Override
      public void c(f.x.a.b_2 _db) {
        if (TranslationDb_Impl.this.g != null) {
          // The size is fixed before the loop, so entries added to g during it go unchecked.
          for (int _i = 0, _size = TranslationDb_Impl.this.g.size(); _i < _size; _i++) {
            // Callbacks have no work to do on create; each entry must still be non-null.
            if (TranslationDb_Impl.this.g.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void d(f.x.a.b_2 _db) {
        // a_4 is assigned before i(_db) and before the entries of g run, so each of them finds the
        // open database there.
        TranslationDb_Impl.this.a_4 = _db;
        TranslationDb_Impl.this.i(_db);
        if (TranslationDb_Impl.this.g != null) {
          for (int _i = 0, _size = TranslationDb_Impl.this.g.size(); _i < _size; _i++) {
            // Entries run in list order, and a null entry throws NullPointerException.
            TranslationDb_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void g(f.x.a.b_2 _db) {
        // Eleven entries, one for each column of TranslationTable in a().
        final HashMap<String, f.v.l.b_2.a> _columnsTranslationTable = new HashMap<String, f.v.l.b_2.a>(11);
        // true marks NOT NULL columns (id, isfav, isChek), as in the CREATE TABLE. Only id, the
        // PRIMARY KEY, has 1 as the last argument.
        _columnsTranslationTable.put("id", new f.v.l.b_2.a("id", "INTEGER", true, 1));
        _columnsTranslationTable.put("inputLanguage", new f.v.l.b_2.a("inputLanguage", "TEXT", false, 0));
        _columnsTranslationTable.put("outputLanguage", new f.v.l.b_2.a("outputLanguage", "TEXT", false, 0));
        _columnsTranslationTable.put("inputStr", new f.v.l.b_2.a("inputStr", "TEXT", false, 0));
        _columnsTranslationTable.put("outputStr", new f.v.l.b_2.a("outputStr", "TEXT", false, 0));
        _columnsTranslationTable.put("imagePath", new f.v.l.b_2.a("imagePath", "TEXT", false, 0));
        _columnsTranslationTable.put("dates", new f.v.l.b_2.a("dates", "TEXT", false, 0));
        _columnsTranslationTable.put("isfav", new f.v.l.b_2.a("isfav", "INTEGER", true, 0));
        _columnsTranslationTable.put("sourceLanCode", new f.v.l.b_2.a("sourceLanCode", "TEXT", false, 0));
        _columnsTranslationTable.put("destLanCode", new f.v.l.b_2.a("destLanCode", "TEXT", false, 0));
        _columnsTranslationTable.put("isChek", new f.v.l.b_2.a("isChek", "INTEGER", true, 0));
        // No foreign keys or indices are declared in a(), so both sets are empty.
        final HashSet<f.v.l.b_2.b_3> _foreignKeysTranslationTable = new HashSet<f.v.l.b_2.b_3>(0);
        final HashSet<f.v.l.b_2.d_2> _indicesTranslationTable = new HashSet<f.v.l.b_2.d_2>(0);
        final f.v.l.b_2 _infoTranslationTable = new f.v.l.b_2("TranslationTable", _columnsTranslationTable, _foreignKeysTranslationTable, _indicesTranslationTable);
        final f.v.l.b_2 _existingTranslationTable = f.v.l.b_2.a(_db, "TranslationTable");
        // A mismatch with the table read from _db throws IllegalStateException listing both
        // descriptions. Keep this list and a() in step.
        if (! _infoTranslationTable.equals(_existingTranslationTable)) {
          throw new IllegalStateException("Migration didn't properly handle TranslationTable(com.ixtetor.example.document.cameratranslation.database.entity.TranslationTable).\n"
                  + " Expected:\n" + _infoTranslationTable + "\n"
                  + " Found:\n" + _existingTranslationTable);
        }
      }
    }, "245d7daaee7bf8a573ae82cac90f7a96", "d614bbd4ca7964f1c428dc2d99dbfc48");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only the context is required. A null _name is passed through unchanged.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final f.x.a.c.b_2 _sqliteConfig = new f.x.a.c.b_2(_context, _name, _openCallback);
    final f.x.a.c _helper = ((f.x.a.f.c) configuration.a).a(_sqliteConfig);
    return _helper;
  }

  @Override
  public e_2 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new e_2(this, _shadowTablesMap, _viewTables, new String[]{"TranslationTable"});
  }

  @Override
  public TranslationDao getTranslationDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the
    // recheck inside the lock keeps it to one instance.
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        if(_translationDao == null) {
          _translationDao = new TranslationDao_Impl(this);
        }
        return _translationDao;
      }
    }
  }
}
