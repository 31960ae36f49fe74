/*
 * Persists playlists in playlist_data_table through Room: an insertion adapter and a deletion
 * adapter copy PlaylistData fields into statement parameters, and two shared statements handle
 * delete-by-id and clearing the table. Every write runs inside its own transaction that commits
 * only once setTransactionSuccessful is reached; the finally block ends it and hands back any
 * shared statement. Reads bind their arguments to a pooled RoomSQLiteQuery, map each cursor row
 * column by column into a PlaylistData, then close the cursor and release the query.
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

import com.ak41.mp3playerx.database.base_dao.data_obj.PlaylistData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaylistDAO_Impl extends PlaylistDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaylistData> __insertionAdapterOfPlaylistData;

  private final EntityDeletionOrUpdateAdapter<PlaylistData> __deletionAdapterOfPlaylistData;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlaylistById;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public PlaylistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaylistData = new EntityInsertionAdapter<PlaylistData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches SQLite, while any other id,
        // say 7, is written as 7; OR REPLACE then lets a row conflicting on a unique constraint be
        // overwritten instead of failing the insert.
        return "INSERT OR REPLACE INTO `playlist_data_table` (`playlistId`,`playlistName`,`sortOrder`,`numberSong`,`coverImagePath`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistData value) {
        // Id, sort order and song count are primitive ints bound as longs with no null check; only
        // the name and cover path can be bound as NULL.
        stmt.bindLong(1, value.getPlaylistId());
        if (value.getPlaylistName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylistName());
        }
        stmt.bindLong(3, value.getSortOrder());
        stmt.bindLong(4, value.getNumberSong());
        if (value.getCoverImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverImagePath());
        }
      }
    };
    this.__deletionAdapterOfPlaylistData = new EntityDeletionOrUpdateAdapter<PlaylistData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `playlist_data_table` WHERE `playlistId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaylistData value) {
        // Deletion matches on playlistId alone; the name, counts and cover path of the passed
        // object play no part.
        stmt.bindLong(1, value.getPlaylistId());
      }
    };
    this.__preparedStmtOfDeletePlaylistById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from playlist_data_table where playlistId = ?";
        return _query;
      }
    };
    // Statement with no parameters, so clear binds nothing before executing it.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from playlist_data_table";
        return _query;
      }
    };
  }

  @Override
  public long insert(final PlaylistData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the written row.
      long _result = __insertionAdapterOfPlaylistData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PlaylistData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list: either every playlist is written or, on an
      // exception, none are.
      __insertionAdapterOfPlaylistData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PlaylistData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlaylistData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePlaylistById(final String playlistId) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaylistById.acquire();
    int _argIndex = 1;
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlaylistById.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<PlaylistData> getAllPlaylist() {
    final String _sql = "select * from playlist_data_table";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfNumberSong = CursorUtil.getColumnIndexOrThrow(_cursor, "numberSong");
      final int _cursorIndexOfCoverImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImagePath");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<PlaylistData> _result = new ArrayList<PlaylistData>(_cursor.getCount());
      // The query has no ORDER BY, so rows come back in whatever order SQLite returns them;
      // sortOrder is only copied into each object and does not order the list.
      while(_cursor.moveToNext()) {
        final PlaylistData _item;
        final int _tmpPlaylistId;
        // Integer columns are read with getInt and no null check, unlike the two string columns,
        // which map SQL NULL to a Java null.
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpNumberSong;
        _tmpNumberSong = _cursor.getInt(_cursorIndexOfNumberSong);
        final String _tmpCoverImagePath;
        if (_cursor.isNull(_cursorIndexOfCoverImagePath)) {
          _tmpCoverImagePath = null;
        } else {
          _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
        }
        _item = new PlaylistData(_tmpPlaylistId,_tmpPlaylistName,_tmpSortOrder,_tmpNumberSong,_tmpCoverImagePath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public PlaylistData getPlaylistDataById(final String playlistId) {
    // Uses the same column mapping as getAllPlaylist, but reads at most one row.
    final String _sql = "select * from playlist_data_table where playlistId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (playlistId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playlistId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfPlaylistName = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistName");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfNumberSong = CursorUtil.getColumnIndexOrThrow(_cursor, "numberSong");
      final int _cursorIndexOfCoverImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverImagePath");
      final PlaylistData _result;
      // Only the first matching row is mapped; with no match the method returns null, so callers
      // must check before use.
      if(_cursor.moveToFirst()) {
        final int _tmpPlaylistId;
        _tmpPlaylistId = _cursor.getInt(_cursorIndexOfPlaylistId);
        final String _tmpPlaylistName;
        if (_cursor.isNull(_cursorIndexOfPlaylistName)) {
          _tmpPlaylistName = null;
        } else {
          _tmpPlaylistName = _cursor.getString(_cursorIndexOfPlaylistName);
        }
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final int _tmpNumberSong;
        _tmpNumberSong = _cursor.getInt(_cursorIndexOfNumberSong);
        final String _tmpCoverImagePath;
        if (_cursor.isNull(_cursorIndexOfCoverImagePath)) {
          _tmpCoverImagePath = null;
        } else {
          _tmpCoverImagePath = _cursor.getString(_cursorIndexOfCoverImagePath);
        }
        _result = new PlaylistData(_tmpPlaylistId,_tmpPlaylistName,_tmpSortOrder,_tmpNumberSong,_tmpCoverImagePath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to an int or a String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
