/*
 * Stores and reads per-song play history rows (song path, timestamp, play count) in
 * `offline_play_history_table` through Room's SQLite helpers. The constructor builds three
 * reusable statement helpers on the shared database: an insert-or-replace adapter, a
 * delete-by-path adapter and a shared delete statement. The write methods run these inside a
 * transaction that commits only if `setTransactionSuccessful` is reached before `endTransaction`.
 * The read methods bind a pooled query, map cursor columns by name into `OfflinePlayHistoryData`
 * objects, and close the cursor and release the query in `finally` blocks.
 */
package com.ak41.mp3playerx.database.base_dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ak41.mp3playerx.database.base_dao.data_obj.OfflinePlayHistoryData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineHistoryDAO_Impl extends OfflineHistoryDAO {
  // Database handle shared by all three adapters; every transaction and query in this class goes
  // through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<OfflinePlayHistoryData> __insertionAdapterOfOfflinePlayHistoryData;

  private final EntityDeletionOrUpdateAdapter<OfflinePlayHistoryData> __deletionAdapterOfOfflinePlayHistoryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSongByPath;

  public OfflineHistoryDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflinePlayHistoryData = new EntityInsertionAdapter<OfflinePlayHistoryData>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, OR REPLACE removes the existing row and writes this one
        // instead of failing, so re-inserting a song's history overwrites its old timestamp and
        // count.
        return "INSERT OR REPLACE INTO `offline_play_history_table` (`songPath`,`timestamp`,`count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflinePlayHistoryData value) {
        // Placeholders are 1-based and follow the column list: 1 is songPath, 2 is timestamp, 3 is
        // count. A null path is bound as SQL NULL rather than passed to `bindString`.
        if (value.getSongPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongPath());
        }
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getCount());
      }
    };
    this.__deletionAdapterOfOfflinePlayHistoryData = new EntityDeletionOrUpdateAdapter<OfflinePlayHistoryData>(__db) {
      @Override
      public String createQuery() {
        // Matching is on songPath alone; the timestamp and count of the object passed in play no
        // part in the delete.
        return "DELETE FROM `offline_play_history_table` WHERE `songPath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflinePlayHistoryData value) {
        // In SQL, `songPath = NULL` is never true, so deleting an object with a null path removes
        // no row.
        if (value.getSongPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongPath());
        }
      }
    };
    // This statement is compiled once and reused; each use must pair `acquire` with `release`.
    this.__preparedStmtOfDeleteSongByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from offline_play_history_table where songPath = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final OfflinePlayHistoryData obj) {
    // Each public method starts with this check, which rejects calls made while a suspending
    // transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOfflinePlayHistoryData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends OfflinePlayHistoryData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception part way through rolls back
      // every row of the batch.
      __insertionAdapterOfOfflinePlayHistoryData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final OfflinePlayHistoryData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of rows removed, but this method discards that count.
      __deletionAdapterOfOfflinePlayHistoryData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSongByPath(final String inPath) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared. It is released in the `finally` block below, after
    // `endTransaction`, so another caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSongByPath.acquire();
    int _argIndex = 1;
    if (inPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inPath);
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSongByPath.release(_stmt);
    }
  }

  @Override
  public List<OfflinePlayHistoryData> getAllHistorySongs() {
    // Orders rows newest first, so the most recently played song is at index 0.
    final String _sql = "select * from offline_play_history_table order by timestamp desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // Sizes the list to the cursor's row count up front; an empty table gives an empty list, not
      // null.
      final List<OfflinePlayHistoryData> _result = new ArrayList<OfflinePlayHistoryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OfflinePlayHistoryData _item;
        final String _tmpSongPath;
        // songPath is read as nullable, so a NULL stored path becomes a null field instead of a
        // string.
        if (_cursor.isNull(_cursorIndexOfSongPath)) {
          _tmpSongPath = null;
        } else {
          _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new OfflinePlayHistoryData(_tmpSongPath,_tmpTimestamp,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OfflinePlayHistoryData getOfflineHistoryDataByPath(final String inPath) {
    final String _sql = "select * from offline_play_history_table where songPath = ?";
    // The `1` is the number of `?` arguments the query will hold, and it matches the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final OfflinePlayHistoryData _result;
      // Only the first row is mapped. If two rows shared a path, the second would be ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpSongPath;
        if (_cursor.isNull(_cursorIndexOfSongPath)) {
          _tmpSongPath = null;
        } else {
          _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _result = new OfflinePlayHistoryData(_tmpSongPath,_tmpTimestamp,_tmpCount);
      } else {
        // When no row matches, or `inPath` is null, the result is null, so callers must check for
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps directly to a String, long or int, so no type
  // converters are required.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
