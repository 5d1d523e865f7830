package com.velbebex.guitarchords.database;

import androidx.room.g_2;
import androidx.room.l;
import androidx.room.t.e_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class ChordDatabase_Impl extends ChordDatabase {
  private volatile ChordDao _chordDao;

  @Override
  protected b.p.a.c_2 a(androidx.room.a_2 config) {
    // Schema version is 1; changing the table definition needs a version bump and matching hash
    // values.
    final l _openHelper = new l(config, new l.a_2(1) {
      @Override
      public void a(b.p.a.b_2 db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `chord_table` (`chordId` INTEGER PRIMARY KEY AUTOINCREMENT, `chordName` TEXT, `chordSound` TEXT, `chordImgUrl` TEXT, `isFavourite` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash of this schema so a later open can detect a database written by
        // a different schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c87050a222e702d594b43b4272d1994')");
      }

      @Override
      public void b(b.p.a.b_2 db) {
        // Drops the only table and then notifies every registered callback with the same db.
        db.execSQL("DROP TABLE IF EXISTS `chord_table`");
        if (ChordDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ChordDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ChordDatabase_Impl.this.h.get(_i).b(db);
          }
        }
      }

      @Override
      protected void c(b.p.a.b_2 db) {
        if (ChordDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ChordDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ChordDatabase_Impl.this.h.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(b.p.a.b_2 db) {
        // The open database is stored before the callbacks run, so callbacks see it as already
        // set.
        ChordDatabase_Impl.this.a = db;
        ChordDatabase_Impl.this.a(db);
        if (ChordDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ChordDatabase_Impl.this.h.size(); _i < _size; _i++) {
            ChordDatabase_Impl.this.h.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(b.p.a.b_2 db) {
      }

      @Override
      public void f(b.p.a.b_2 db) {
        // Runs before creation and migration on the same db.
        androidx.room.t.c_2.a(db);
      }

      @Override
      protected l.b_2 g(b.p.a.b_2 db) {
        final HashMap<String, e_2.a_2> _columnsChord = new HashMap<String, e_2.a_2>(5);
        // chordId is the only primary-key column, at position 1; the other columns have position
        // 0.
        _columnsChord.put("chordId", new e_2.a_2("chordId", "INTEGER", false, 1, null, 1));
        _columnsChord.put("chordName", new e_2.a_2("chordName", "TEXT", false, 0, null, 1));
        _columnsChord.put("chordSound", new e_2.a_2("chordSound", "TEXT", false, 0, null, 1));
        _columnsChord.put("chordImgUrl", new e_2.a_2("chordImgUrl", "TEXT", false, 0, null, 1));
        _columnsChord.put("isFavourite", new e_2.a_2("isFavourite", "INTEGER", false, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysChord = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesChord = new HashSet<e_2.d_2>(0);
        final e_2 _infoChord = new e_2("chord_table", _columnsChord, _foreignKeysChord, _indicesChord);
        final e_2 _existingChord = e_2.a(db, "chord_table");
        // Any difference between the expected and actual chord_table layout reports failure with
        // both descriptions in the message.
        if (!_infoChord.equals(_existingChord)) {
          return new l.b_2(false, "chord_table(com.velbebex.guitarchords.models.Chord).\n"
                  + " Expected:\n" + _infoChord + "\n"
                  + " Found:\n" + _existingChord);
        }
        return new l.b_2(true, null);
      }
    }, "9c87050a222e702d594b43b4272d1994", "ff7483bc599e467992fe0f5750d4ae59");
    final b.p.a.c_2.b_2.a_2 _sqliteConfigBuilder = b.p.a.c_2.b_2.a(config.b);
    _sqliteConfigBuilder.a(config.c);
    _sqliteConfigBuilder.a(_openHelper);
    final b.p.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    // The helper is made by the configured factory, using the name and context taken from config.
    final b.p.a.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected g_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // chord_table is the only table whose changes this tracker watches.
    return new g_2(this, _shadowTablesMap, _viewTables, "chord_table");
  }

  @Override
  public ChordDao chordDao() {
    // Double-checked lazy creation; the volatile field lets the unsynchronized fast path see a
    // fully built DAO.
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
