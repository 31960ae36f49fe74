/*
 * Stores favourite songs as single-column rows keyed by songPath in favorite_song_data_table,
 * converting between those rows and FavoriteSongData objects through the RoomDatabase in __db. The
 * constructor builds an insert adapter, a delete-by-entity adapter and two shared delete-by-path
 * statements whose SQL differs only in spacing. Writes open a transaction, run their statement and
 * mark success only once it returns, so a failure leaves the table unchanged. Reads take a pooled
 * query, copy each songPath into a new object, and free the cursor and query in a finally block.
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

import com.ak41.mp3playerx.database.base_dao.data_obj.FavoriteSongData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FavoriteSongDAO_Impl extends FavoriteSongDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteSongData> __insertionAdapterOfFavoriteSongData;

  private final EntityDeletionOrUpdateAdapter<FavoriteSongData> __deletionAdapterOfFavoriteSongData;

  /**
   * Each of the two shared statements is reused only by its own method, so acquiring one never
   * affects callers of the other.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSongByPath;

  private final SharedSQLiteStatement __preparedStmtOfRemoveFavoriteSongByPath;

  public FavoriteSongDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteSongData = new EntityInsertionAdapter<FavoriteSongData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means adding a path that clashes with a stored row on a uniqueness
        // constraint replaces that row, so marking a song as favourite twice does not throw.
        return "INSERT OR REPLACE INTO `favorite_song_data_table` (`songPath`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSongData value) {
        if (value.getSongPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongPath());
        }
      }
    };
    this.__deletionAdapterOfFavoriteSongData = new EntityDeletionOrUpdateAdapter<FavoriteSongData>(__db) {
      @Override
      public String createQuery() {
        // Only songPath is bound, so the delete removes whichever row holds that exact path.
        return "DELETE FROM `favorite_song_data_table` WHERE `songPath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSongData value) {
        if (value.getSongPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSongPath());
        }
      }
    };
    this.__preparedStmtOfDeleteSongByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The double space in this SQL changes nothing; it deletes the same rows as the statement
        // prepared below.
        final String _query = "delete  from favorite_song_data_table where songPath = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveFavoriteSongByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from favorite_song_data_table where songPath = ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteSongByPath(final String inPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSongByPath.acquire();
    int _argIndex = 1;
    if (inPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is released, and both sit in finally so a failed
      // delete still rolls back and frees the shared statement.
      __db.endTransaction();
      __preparedStmtOfDeleteSongByPath.release(_stmt);
    }
  }

  @Override
  public List<FavoriteSongData> getAllFavoriteSongs() {
    final String _sql = "select * from favorite_song_data_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
      // Sized to the row count up front; with no favourites the result is an empty list rather
      // than null.
      final List<FavoriteSongData> _result = new ArrayList<FavoriteSongData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteSongData _item;
        final String _tmpSongPath;
        if (_cursor.isNull(_cursorIndexOfSongPath)) {
          _tmpSongPath = null;
        } else {
          _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
        }
        _item = new FavoriteSongData(_tmpSongPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteSongData getFavoriteSongByPath(final String inPath) {
    final String _sql = "select * from favorite_song_data_table where songPath = ?";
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
      final FavoriteSongData _result;
      // Only the first matching row is used, and null comes back when the path is not stored, so a
      // caller can test whether a song is a favourite by checking for null.
      if(_cursor.moveToFirst()) {
        final String _tmpSongPath;
        if (_cursor.isNull(_cursorIndexOfSongPath)) {
          _tmpSongPath = null;
        } else {
          _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
        }
        _result = new FavoriteSongData(_tmpSongPath);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeFavoriteSongByPath(final String songPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveFavoriteSongByPath.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfRemoveFavoriteSongByPath.release(_stmt);
    }
  }

  @Override
  public void delete(final FavoriteSongData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteSongData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final FavoriteSongData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the inserted row, which after a replace belongs to
      // the new row.
      long _result = __insertionAdapterOfFavoriteSongData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends FavoriteSongData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in a single transaction, so an exception on any item discards
      // every insert in the call.
      __insertionAdapterOfFavoriteSongData.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The only column is a String, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
