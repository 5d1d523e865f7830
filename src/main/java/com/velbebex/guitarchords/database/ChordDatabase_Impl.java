/*
 * Supplies the concrete ChordDatabase by building the SQLite open helper, the invalidation tracker
 * and the ChordDao for schema version 1. The open helper delegate creates chord_table plus a
 * room_master_table row holding the identity hash. It also validates an existing chord_table
 * against the expected column layout and drops tables during destructive migration. onOpen stores
 * the opened database and starts the invalidation tracker, which the LiveData queries in
 * ChordDao_Impl rely on to rerun when chord_table changes.
 */
package com.velbebex.guitarchords.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ChordDatabase_Impl extends ChordDatabase {
  /**
   * The field is volatile so that the double-checked lazy creation in chordDao publishes a fully
   * built DAO to other threads.
   */
  private volatile ChordDao _chordDao;

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `chord_table` (`chordId` INTEGER PRIMARY KEY AUTOINCREMENT, `chordName` TEXT, `chordSound` TEXT, `chordImgUrl` TEXT, `isFavourite` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same hash string that is passed as the first hash argument to RoomOpenHelper
        // below, which compares the two when opening an existing file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c87050a222e702d594b43b4272d1994')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Drops only chord_table, then tells each registered callback that a destructive migration
        // happened.
        db.execSQL("DROP TABLE IF EXISTS `chord_table`");
        if (ChordDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChordDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ChordDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (ChordDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChordDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ChordDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The database is stored and the tracker set up before any registered onOpen callback
        // runs.
        ChordDatabase_Impl.this.mDatabase = db;
        ChordDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ChordDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ChordDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ChordDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsChord = new HashMap<String, TableInfo.Column>(5);
        // Column arguments include the name, the type, a not-null flag (false for all five), the
        // primary key position (1 only for chordId) and the default value (none).
        _columnsChord.put("chordId", new TableInfo.Column("chordId", "INTEGER", false, 1, null, 1));
        _columnsChord.put("chordName", new TableInfo.Column("chordName", "TEXT", false, 0, null, 1));
        _columnsChord.put("chordSound", new TableInfo.Column("chordSound", "TEXT", false, 0, null, 1));
        _columnsChord.put("chordImgUrl", new TableInfo.Column("chordImgUrl", "TEXT", false, 0, null, 1));
        _columnsChord.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChord = new TableInfo("chord_table", _columnsChord, _foreignKeysChord, _indicesChord);
        // Reads the actual layout from the file; any difference yields an invalid result whose
        // message shows both layouts.
        final TableInfo _existingChord = TableInfo.read(db, "chord_table");
        if (!_infoChord.equals(_existingChord)) {
          return new RoomOpenHelper.ValidationResult(false, "chord_table(com.velbebex.guitarchords.models.Chord).\n"
                  + " Expected:\n" + _infoChord + "\n"
                  + " Found:\n" + _existingChord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9c87050a222e702d594b43b4272d1994", "ff7483bc599e467992fe0f5750d4ae59");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openHelper);
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches only chord_table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "chord_table");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `chord_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes it into the main file, and the
      // cursor the checkpoint returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while a transaction is still open on this connection, because SQLite
      // refuses to vacuum inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChordDao chordDao() {
    // Fast path without locking once the DAO exists; the recheck inside the lock stops two threads
    // from each creating one.
    if (_chordDao != null) {
      return _chordDao;
    } else {
      synchronized(this) {
        if(_chordDao == null) {
          _chordDao = new ChordDao_Impl(this);
        }
        return _chordDao;
      }
    }
  }
}
