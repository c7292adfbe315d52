package com.ixtetor.example.document.cameratranslation.database;

import android.content.Context;

import app.translation.dao.SearchTranslationDao;
import app.translation.dao.SearchTranslationDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SearchTranslationDb_Impl extends SearchTranslationDb {
  public volatile SearchTranslationDao _searchTranslationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the callback must equal the identity_hash inserted in createAllTables(). If the
    // CREATE TABLE or the column list in validateMigration() changes, both copies must change with it.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `imagePath` TEXT, `dates` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"428f757bb71408534312b841eba02553\")");
      }

      // dropAllTables() drops only SearchTranslationTable and every row in it. room_master_table is left in
      // place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `SearchTranslationTable`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (SearchTranslationDb_Impl.this.mCallbacks != null) {
          // _size is read once, so entries added to mCallbacks while the loop runs are not checked.
          for (int _i = 0, _size = SearchTranslationDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks have no work to do on create; each entry must still be non-null.
            if (SearchTranslationDb_Impl.this.mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker(_db) and before any entry of
        // mCallbacks is called, so all of them see the opened database in mDatabase.
        SearchTranslationDb_Impl.this.mDatabase = _db;
        SearchTranslationDb_Impl.this.internalInitInvalidationTracker(_db);
        if (SearchTranslationDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchTranslationDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Entries are called in list order, and a null entry throws NullPointerException here.
            SearchTranslationDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 11 matches the eleven columns in the CREATE TABLE statement in createAllTables().
        final HashMap<String, TableInfo.Column> _columnsSearchTranslationTable = new HashMap<String, TableInfo.Column>(11);
        // The boolean mirrors NOT NULL in the CREATE TABLE and is true only for id, isfav and
        // isChek. The last argument is 1 only for id, the PRIMARY KEY column.
        _columnsSearchTranslationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchTranslationTable.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("dates", new TableInfo.Column("dates", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0));
        _columnsSearchTranslationTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0));
        _columnsSearchTranslationTable.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0));
        // Both sets stay empty because the CREATE TABLE declares no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTranslationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchTranslationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchTranslationTable = new TableInfo("SearchTranslationTable", _columnsSearchTranslationTable, _foreignKeysSearchTranslationTable, _indicesSearchTranslationTable);
        final TableInfo _existingSearchTranslationTable = TableInfo.read(_db, "SearchTranslationTable");
        // Any difference between the expected description and the one read from _db throws
        // IllegalStateException with both printed. Editing a column here without the same edit in
        // createAllTables() fails at this point.
        if (! _infoSearchTranslationTable.equals(_existingSearchTranslationTable)) {
          throw new IllegalStateException("Migration didn't properly handle SearchTranslationTable(com.ixtetor.example.document.cameratranslation.database.entity.SearchTranslationTable).\n"
                  + " Expected:\n" + _infoSearchTranslationTable + "\n"
                  + " Found:\n" + _existingSearchTranslationTable);
        }
      }
    }, "428f757bb71408534312b841eba02553", "3601957f76380bfe7ef91f2ff4fd09ad");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Only the context is checked. _name is passed on as it is, including null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"SearchTranslationTable"});
  }

  @Override
  public void clearAllTables() {
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `SearchTranslationTable`");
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
