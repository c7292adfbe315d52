/*
 * Concrete Room database behind TranslationDb, holding TranslationTable plus Room's
 * room_master_table. createOpenHelper wraps a version 5 RoomOpenHelper delegate that creates,
 * drops, opens and validates the table, then passes it to the configured SQLite open-helper
 * factory. On open, the delegate stores the handle in mDatabase and hands it to the invalidation
 * tracker built by createInvalidationTracker, which watches only TranslationTable.
 * getTranslationDao builds at most one TranslationDao_Impl per database, and clearAllTables
 * empties the table but keeps its schema.
 */
package com.ixtetor.example.document.cameratranslation.database;

import android.content.Context;

import app.translation.dao.TranslationDao;
import app.translation.dao.TranslationDao_Impl;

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

public final class TranslationDb_Impl extends TranslationDb {
  /**
   * Volatile so the unlocked read in getTranslationDao sees a fully built DAO that was written
   * inside the synchronized block.
   */
  public volatile TranslationDao _translationDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string after the callback must match the identity_hash written in createAllTables(). Change both
    // together whenever the table or the columns checked in validateMigration() change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // RoomOpenHelper calls this for a new database and after dropAllTables; IF NOT EXISTS keeps
      // a repeat run from failing on tables already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows; isfav and isChek are
        // NOT NULL, matching their true notNull flags in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TranslationTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `inputLanguage` TEXT, `outputLanguage` TEXT, `inputStr` TEXT, `outputStr` TEXT, `imagePath` TEXT, `dates` TEXT, `isfav` INTEGER NOT NULL, `sourceLanCode` TEXT, `destLanCode` TEXT, `isChek` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // RoomOpenHelper compares row 42 with the hash given to its constructor when the database
        // opens, so this value and that argument must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"245d7daaee7bf8a573ae82cac90f7a96\")");
      }

      // Used on destructive migration before createAllTables rebuilds the table; room_master_table
      // is kept and its row is overwritten.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TranslationTable`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (TranslationDb_Impl.this.mCallbacks != null) {
          // The size is fixed before the loop, so entries added to mCallbacks during it go unchecked.
          for (int _i = 0, _size = TranslationDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks have no work to do on create; each entry must still be non-null.
            if (TranslationDb_Impl.this.mCallbacks.get(_i) == null) {
              throw new NullPointerException();
            }
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before internalInitInvalidationTracker(_db) and before the entries of
        // mCallbacks run, so each of them finds the open database there.
        TranslationDb_Impl.this.mDatabase = _db;
        TranslationDb_Impl.this.internalInitInvalidationTracker(_db);
        // Callbacks run in list order after the tracker is set up; an exception from one stops the
        // ones after it.
        if (TranslationDb_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = TranslationDb_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            TranslationDb_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // RoomOpenHelper runs this after a migration to compare the resulting table with the shape
      // this code expects.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Eleven entries, one for each column of TranslationTable in createAllTables().
        final HashMap<String, TableInfo.Column> _columnsTranslationTable = new HashMap<String, TableInfo.Column>(11);
        // Arguments are name, SQLite type, notNull and primary-key position: id is key column 1,
        // and every other column uses 0.
        _columnsTranslationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTranslationTable.put("inputLanguage", new TableInfo.Column("inputLanguage", "TEXT", false, 0));
        _columnsTranslationTable.put("outputLanguage", new TableInfo.Column("outputLanguage", "TEXT", false, 0));
        _columnsTranslationTable.put("inputStr", new TableInfo.Column("inputStr", "TEXT", false, 0));
        _columnsTranslationTable.put("outputStr", new TableInfo.Column("outputStr", "TEXT", false, 0));
        _columnsTranslationTable.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsTranslationTable.put("dates", new TableInfo.Column("dates", "TEXT", false, 0));
        _columnsTranslationTable.put("isfav", new TableInfo.Column("isfav", "INTEGER", true, 0));
        _columnsTranslationTable.put("sourceLanCode", new TableInfo.Column("sourceLanCode", "TEXT", false, 0));
        _columnsTranslationTable.put("destLanCode", new TableInfo.Column("destLanCode", "TEXT", false, 0));
        _columnsTranslationTable.put("isChek", new TableInfo.Column("isChek", "INTEGER", true, 0));
        // No foreign keys or indices are declared in createAllTables(), so both sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTranslationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTranslationTable = new TableInfo("TranslationTable", _columnsTranslationTable, _foreignKeysTranslationTable, _indicesTranslationTable);
        // Read from the live schema of _db, so this reflects whatever the migration actually
        // produced.
        final TableInfo _existingTranslationTable = TableInfo.read(_db, "TranslationTable");
        // A mismatch with the table read from _db throws IllegalStateException listing both
        // descriptions. Keep this list and createAllTables() in step.
        if (! _infoTranslationTable.equals(_existingTranslationTable)) {
          throw new IllegalStateException("Migration didn't properly handle TranslationTable(com.ixtetor.example.document.cameratranslation.database.entity.TranslationTable).\n"
                  + " Expected:\n" + _infoTranslationTable + "\n"
                  + " Found:\n" + _existingTranslationTable);
        }
      }
    }, "245d7daaee7bf8a573ae82cac90f7a96", "d614bbd4ca7964f1c428dc2d99dbfc48");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Only the context is checked; the name is passed on as given.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The RoomOpenHelper built above becomes the SQLite callback, so the delegate methods run
    // through it on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>();
    Map<String, Set<String>> _viewTables = Collections.emptyMap();
    // With no shadow tables or views, the tracker follows only this one table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"TranslationTable"});
  }

  @Override
  public void clearAllTables() {
    // Removes every row but keeps the table and room_master_table; getWritableDatabase may first
    // open the database, which runs onOpen.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `TranslationTable`");
  }

  @Override
  public TranslationDao getTranslationDao() {
    if (_translationDao != null) {
      return _translationDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a DAO.
        if(_translationDao == null) {
          _translationDao = new TranslationDao_Impl(this);
        }
        return _translationDao;
      }
    }
  }
}
