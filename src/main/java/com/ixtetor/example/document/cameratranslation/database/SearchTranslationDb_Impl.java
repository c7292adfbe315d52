package com.ixtetor.example.document.cameratranslation.database;

import android.content.Context;

import app.translation.dao.SearchTranslationDao;
import app.translation.dao.SearchTranslationDao_Impl;

import f.v.e_2;
import f.v.h_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SearchTranslationDb_Impl extends SearchTranslationDb {
  public volatile SearchTranslationDao _searchTranslationDao;

  @Override
  public f.x.a.c f(f.v.a configuration) {
    // The first string after the callback must equal the identity_hash inserted in a(). If the
    // CREATE TABLE or the column list in g() changes, both copies must change with it.
    final h_2 _openCallback = new h_2(configuration, new h_2.a(5) {
      @Override
      public void a(f.x.a.b_2 _db) {
        ((f.x.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS `SearchTranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `imagePath` TEXT, `dates` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        ((f.x.a.f.a) _db).e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((f.x.a.f.a) _db).e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"428f757bb71408534312b841eba02553\")");
      }

      // b() drops only SearchTranslationTable and every row in it. room_master_table is left in
      // place.
      @Override
      public void b(f.x.a.b_2 _db) {
        ((f.x.a.f.a) _db).e.execSQL("DROP TABLE IF EXISTS `SearchTranslationTable`");
      }

      @Override
      public void c(f.x.a.b_2 _db) {
        if (SearchTranslationDb_Impl.this.g != null) {
          // _size is read once, so entries added to g while the loop runs are not checked.
          for (int _i = 0, _size = SearchTranslationDb_Impl.this.g.size(); _i < _size; _i++) {
            // Callbacks have no work to do on create; each entry must still be non-null.
            if (SearchTranslationDb_Impl.this.g.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void d(f.x.a.b_2 _db) {
        // a_4 is set before i(_db) and before any entry of g is called, so all of them see the
        // opened database in a_4.
        SearchTranslationDb_Impl.this.a_4 = _db;
        SearchTranslationDb_Impl.this.i(_db);
        if (SearchTranslationDb_Impl.this.g != null) {
          for (int _i = 0, _size = SearchTranslationDb_Impl.this.g.size(); _i < _size; _i++) {
            // Entries are called in list order, and a null entry throws NullPointerException here.
            SearchTranslationDb_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void g(f.x.a.b_2 _db) {
        // Capacity 11 matches the eleven columns in the CREATE TABLE statement in a().
        final HashMap<String, f.v.l.b_2.a> _columnsSearchTranslationTable = new HashMap<String, f.v.l.b_2.a>(11);
        // The boolean mirrors NOT NULL in the CREATE TABLE and is true only for id, isfav and
        // isChek. The last argument is 1 only for id, the PRIMARY KEY column.
        _columnsSearchTranslationTable.put("id", new f.v.l.b_2.a("id", "INTEGER", true, 1));
        _columnsSearchTranslationTable.put("inputLanguage", new f.v.l.b_2.a("inputLanguage", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("outputLanguage", new f.v.l.b_2.a("outputLanguage", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("inputStr", new f.v.l.b_2.a("inputStr", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("outputStr", new f.v.l.b_2.a("outputStr", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("imagePath", new f.v.l.b_2.a("imagePath", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("dates", new f.v.l.b_2.a("dates", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("isfav", new f.v.l.b_2.a("isfav", "INTEGER", true, 0));
        _columnsSearchTranslationTable.put("sourceLanCode", new f.v.l.b_2.a("sourceLanCode", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("destLanCode", new f.v.l.b_2.a("destLanCode", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("isChek", new f.v.l.b_2.a("isChek", "INTEGER", true, 0));
        // Both sets stay empty because the CREATE TABLE declares no foreign keys or indices.
        final HashSet<f.v.l.b_2.b_3> _foreignKeysSearchTranslationTable = new HashSet<f.v.l.b_2.b_3>(0);
        final HashSet<f.v.l.b_2.d_2> _indicesSearchTranslationTable = new HashSet<f.v.l.b_2.d_2>(0);
        final f.v.l.b_2 _infoSearchTranslationTable = new f.v.l.b_2("SearchTranslationTable", _columnsSearchTranslationTable, _foreignKeysSearchTranslationTable, _indicesSearchTranslationTable);
        final f.v.l.b_2 _existingSearchTranslationTable = f.v.l.b_2.a(_db, "SearchTranslationTable");
        // Any difference between the expected description and the one read from _db throws
        // IllegalStateException with both printed. Editing a column here without the same edit in
        // a() fails at this point.
        if (! _infoSearchTranslationTable.equals(_existingSearchTranslationTable)) {
          throw new IllegalStateException("Migration didn't properly handle SearchTranslationTable(com.ixtetor.example.document.cameratranslation.database.entity.SearchTranslationTable).\n"
                  + " Expected:\n" + _infoSearchTranslationTable + "\n"
                  + " Found:\n" + _existingSearchTranslationTable);
        }
      }
    }, "428f757bb71408534312b841eba02553", "3601957f76380bfe7ef91f2ff4fd09ad");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Only the context is checked. _name is passed on as it is, including null.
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
    return new e_2(this, _shadowTablesMap, _viewTables, new String[]{"SearchTranslationTable"});
  }

  @Override
  public SearchTranslationDao getSearchDao() {
    // The volatile field lets this unlocked read see a fully built DAO. The second null check
    // under the lock stops two threads from each creating an instance.
    if (_searchTranslationDao != null) {
      return _searchTranslationDao;
    } else {
      synchronized(this) {
        if(_searchTranslationDao == null) {
          _searchTranslationDao = new SearchTranslationDao_Impl(this);
        }
        return _searchTranslationDao;
      }
    }
  }
}
