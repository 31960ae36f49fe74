/*
 * Stores, deletes and looks up lyric text keyed by a song's file path in song_lyric_data_table,
 * using Room's insertion and deletion adapters and one shared delete statement built in the
 * constructor. Each write runs in its own transaction that commits only once
 * setTransactionSuccessful is reached, so an exception rolls the change back when the finally
 * block ends it. The lookup binds the path to a pooled query, maps the matching row into a
 * LyricSongData, then closes the cursor and releases the query.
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

import com.ak41.mp3playerx.data.model.LyricSongData;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LyricSongDAO_Impl extends LyricSongDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LyricSongData> __insertionAdapterOfLyricSongData;

  private final EntityDeletionOrUpdateAdapter<LyricSongData> __deletionAdapterOfLyricSongData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLyricByPath;

  public LyricSongDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Path goes to parameter 1 and lyric to parameter 2; under OR REPLACE, a row conflicting on a
    // unique constraint is replaced instead of the insert failing.
    this.__insertionAdapterOfLyricSongData = new EntityInsertionAdapter<LyricSongData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `song_lyric_data_table` (`songPath`,`songLyric`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LyricSongData value) {
        if (value.getSongPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongPath());
        }
        if (value.getSongLyric() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSongLyric());
        }
      }
    };
    // Deletion matches on songPath alone, so the lyric held by the passed object plays no part.
    this.__deletionAdapterOfLyricSongData = new EntityDeletionOrUpdateAdapter<LyricSongData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `song_lyric_data_table` WHERE `songPath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LyricSongData value) {
        if (value.getSongPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongPath());
        }
      }
    };
    // One compiled statement reused across calls, so every acquire must be paired with a release.
    this.__preparedStmtOfDeleteLyricByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete  from song_lyric_data_table where songPath = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final LyricSongData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the inserted or replacing row.
      long _result = __insertionAdapterOfLyricSongData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends LyricSongData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so an exception partway leaves none of its
      // rows.
      __insertionAdapterOfLyricSongData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LyricSongData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLyricSongData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLyricByPath(final String songPath) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is handed back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLyricByPath.acquire();
    int _argIndex = 1;
    // A null path binds NULL, and because NULL = NULL is not true in SQL, no row is deleted.
    if (songPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, songPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteLyricByPath.release(_stmt);
    }
  }

  @Override
  public LyricSongData getLyricDataByPath(final String songPath) {
    final String _sql = "select * from song_lyric_data_table where songPath = ?";
    // Pooled query sized for one argument; it is released only after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (songPath == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, songPath);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Fails fast if either column is missing rather than reading from a wrong index.
      final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
      final int _cursorIndexOfSongLyric = CursorUtil.getColumnIndexOrThrow(_cursor, "songLyric");
      final LyricSongData _result;
      // Only the first matching row is mapped; with no match the method returns null, so callers
      // must handle a missing lyric.
      if(_cursor.moveToFirst()) {
        final String _tmpSongPath;
        if (_cursor.isNull(_cursorIndexOfSongPath)) {
          _tmpSongPath = null;
        } else {
          _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
        }
        final String _tmpSongLyric;
        if (_cursor.isNull(_cursorIndexOfSongLyric)) {
          _tmpSongLyric = null;
        } else {
          _tmpSongLyric = _cursor.getString(_cursorIndexOfSongLyric);
        }
        _result = new LyricSongData(_tmpSongPath,_tmpSongLyric);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
