/*
 * Implements ChordDao on a RoomDatabase by mapping Chord objects to rows of chord_table and back.
 * The constructor prepares three reusable statements: an upsert, a delete keyed on chordId, and a
 * delete of every row. The write methods run these inside database transactions. getAllChords
 * returns LiveData whose query the database's invalidation tracker reruns when chord_table
 * changes, rebuilding Chord objects from each cursor row. The Boolean isFavourite is stored as
 * INTEGER 1 or 0, and nulls in any column pass through as SQL NULL.
 */
package com.velbebex.guitarchords.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.velbebex.guitarchords.models.Chord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ChordDao_Impl implements ChordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chord> __insertionAdapterOfChord;

  private final androidx.room.EntityDeletionOrUpdateAdapter<Chord> __deletionAdapterOfChord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChord = new EntityInsertionAdapter<Chord>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes insert an upsert, so a Chord whose chordId already exists overwrites
        // that row. A null chordId binds NULL, so SQLite assigns a new id to the INTEGER PRIMARY
        // KEY AUTOINCREMENT column.
        return "INSERT OR REPLACE INTO `chord_table` (`chordId`,`chordName`,`chordSound`,`chordImgUrl`,`isFavourite`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chord value) {
        // Bind indices 1 to 5 follow the column list in the query above, so reordering either side
        // breaks the mapping.
        if (value.getChordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getChordId());
        }
        if (value.getChordName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChordName());
        }
        if (value.getChordSound() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChordSound());
        }
        if (value.getChordImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChordImgUrl());
        }
        final Integer _tmp;
        // Converts a nullable Boolean to a nullable integer: true binds 1, false binds 0 and null
        // binds SQL NULL.
        _tmp = value.isFavourite() == null ? null : (value.isFavourite() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfChord = new androidx.room.EntityDeletionOrUpdateAdapter<Chord>(__db) {
      @Override
      public String createQuery() {
        // Only the primary key is matched and the other fields of the passed Chord are ignored; a
        // null chordId binds NULL, which equals no row, so nothing is deleted.
        return "DELETE FROM `chord_table` WHERE `chordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chord value) {
        if (value.getChordId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getChordId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no bind arguments, so one compiled statement can be shared and reused across calls.
        final String _query = "DELETE FROM chord_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Chord chord) {
    // Each write runs inside a transaction that is committed by setTransactionSuccessful() and
    // always ended by endTransaction() in the finally block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfChord.insert(chord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it returns for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final Chord chord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this void method discards, so matching
      // zero rows is not an error.
      __deletionAdapterOfChord.handle(chord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Chord>> getAllChords() {
    final String _sql = "SELECT * FROM chord_table ORDER BY chordId";
    // Takes zero bind arguments. The query object lives as long as the LiveData instead of being
    // released after one run, because the callable may run many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks the query as not run inside a transaction; the tracker reruns the callable when
    // it reports a change to chord_table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"chord_table"}, false, new Callable<List<Chord>>() {
      @Override
      public List<Chord> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order returned by SELECT * does not
          // matter, and a missing column throws.
          final int _cursorIndexOfChordId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chordId");
          final int _cursorIndexOfChordName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chordName");
          final int _cursorIndexOfChordSound = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chordSound");
          final int _cursorIndexOfChordImgUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "chordImgUrl");
          final int _cursorIndexOfIsFavourite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isFavourite");
          // The list is presized to the row count; for example, 12 rows give an initial capacity
          // of 12.
          final List<Chord> _result = new ArrayList<Chord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Chord _item;
            final Long _tmpChordId;
            if (_cursor.isNull(_cursorIndexOfChordId)) {
              _tmpChordId = null;
            } else {
              _tmpChordId = _cursor.getLong(_cursorIndexOfChordId);
            }
            final String _tmpChordName;
            _tmpChordName = _cursor.getString(_cursorIndexOfChordName);
            final String _tmpChordSound;
            _tmpChordSound = _cursor.getString(_cursorIndexOfChordSound);
            final String _tmpChordImgUrl;
            _tmpChordImgUrl = _cursor.getString(_cursorIndexOfChordImgUrl);
            final Boolean _tmpIsFavourite;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsFavourite)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsFavourite);
            }
            // Any nonzero stored value reads as true, so 1 gives true, 0 gives false and NULL
            // stays null.
            _tmpIsFavourite = _tmp == null ? null : _tmp != 0;
            _item = new Chord(_tmpChordId,_tmpChordName,_tmpChordSound,_tmpChordImgUrl,_tmpIsFavourite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if building a Chord throws, so no rerun leaves an open
          // cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query is released only when this callable is garbage collected, because later
        // reruns still need it.
        _statement.release();
      }
    });
  }
}
