/*
 * Reads and writes album cover rows in album_cover_data_table_new through the RoomDatabase in
 * __db, turning each row's albumId, coverPath and albumName columns into an AlbumCoverData object
 * and back. The constructor prepares an insert adapter, a delete-by-entity adapter and a shared
 * delete-by-id statement, all tied to that one database. Each write runs in its own transaction
 * and marks it successful only after the statement returns, so a thrown exception rolls the change
 * back. Reads take a pooled query, copy cursor values into new objects, and close the cursor and
 * release the query in a finally block.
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

import com.ak41.mp3playerx.database.base_dao.data_obj.AlbumCoverData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AlbumCoverDAO_Impl extends AlbumCoverDAO {
  /**
   * Every adapter, shared statement and query in this class runs against this instance, and the
   * transactions begun here are on it too.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AlbumCoverData> __insertionAdapterOfAlbumCoverData;

  private final EntityDeletionOrUpdateAdapter<AlbumCoverData> __deletionAdapterOfAlbumCoverData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAlbumById;

  public AlbumCoverDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds albumId, coverPath and albumName to placeholders 1 to 3 in that order; a null field is
    // bound as SQL NULL rather than skipped, so all three placeholders are always filled.
    this.__insertionAdapterOfAlbumCoverData = new EntityInsertionAdapter<AlbumCoverData>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that clashes with a stored one on a uniqueness
        // constraint removes the old row first, so saving a cover for an album already present
        // overwrites its path and name instead of failing.
        return "INSERT OR REPLACE INTO `album_cover_data_table_new` (`albumId`,`coverPath`,`albumName`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumCoverData value) {
        if (value.getAlbumId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlbumId());
        }
        if (value.getCoverPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCoverPath());
        }
        if (value.getAlbumName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAlbumName());
        }
      }
    };
    // Matches on albumId alone, so only the key of the object passed to delete matters and its
    // coverPath and albumName are ignored.
    this.__deletionAdapterOfAlbumCoverData = new EntityDeletionOrUpdateAdapter<AlbumCoverData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `album_cover_data_table_new` WHERE `albumId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AlbumCoverData value) {
        // A null albumId is bound as NULL, and since NULL = NULL is not true in SQL, the delete
        // then matches no row.
        if (value.getAlbumId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAlbumId());
        }
      }
    };
    // One compiled statement serves every removeAlbumById call; each acquire must be paired with a
    // release so the next caller can reuse it.
    this.__preparedStmtOfRemoveAlbumById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from album_cover_data_table_new where albumId = ?";
        return _query;
      }
    };
  }

  @Override
  public AlbumCoverData getAlbumCoverByAlbumId(final String inAlbumID) {
    final String _sql = "select * from album_cover_data_table_new where albumId = ?";
    // Takes a pooled query object sized for one argument; it is handed back by release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (inAlbumID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inAlbumID);
    }
    __db.assertNotSuspendingTransaction();
    // Passing null as the cancellation signal means this query cannot be cancelled once started.
    final Cursor _cursor = __db.query(_statement, null);
    try {
      // Columns are looked up by name, throwing if one is missing, so the mapping does not depend
      // on the column order returned by select *.
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverPath");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
      final AlbumCoverData _result;
      // Only the first row is read; when no row matches the method returns null, so callers must
      // handle an album with no stored cover.
      if(_cursor.moveToFirst()) {
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpCoverPath;
        if (_cursor.isNull(_cursorIndexOfCoverPath)) {
          _tmpCoverPath = null;
        } else {
          _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
        }
        final String _tmpAlbumName;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbumName = null;
        } else {
          _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        }
        _result = new AlbumCoverData(_tmpAlbumId,_tmpCoverPath,_tmpAlbumName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both steps run even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AlbumCoverData> getAllAlbumCoverData() {
    final String _sql = "select * from album_cover_data_table_new";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfCoverPath = CursorUtil.getColumnIndexOrThrow(_cursor, "coverPath");
      final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
      // Sized up front to the row count; an empty table yields an empty list, never null.
      final List<AlbumCoverData> _result = new ArrayList<AlbumCoverData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AlbumCoverData _item;
        final String _tmpAlbumId;
        if (_cursor.isNull(_cursorIndexOfAlbumId)) {
          _tmpAlbumId = null;
        } else {
          _tmpAlbumId = _cursor.getString(_cursorIndexOfAlbumId);
        }
        final String _tmpCoverPath;
        if (_cursor.isNull(_cursorIndexOfCoverPath)) {
          _tmpCoverPath = null;
        } else {
          _tmpCoverPath = _cursor.getString(_cursorIndexOfCoverPath);
        }
        final String _tmpAlbumName;
        if (_cursor.isNull(_cursorIndexOfAlbumName)) {
          _tmpAlbumName = null;
        } else {
          _tmpAlbumName = _cursor.getString(_cursorIndexOfAlbumName);
        }
        _item = new AlbumCoverData(_tmpAlbumId,_tmpCoverPath,_tmpAlbumName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAlbumById(final String inAlbumID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAlbumById.acquire();
    int _argIndex = 1;
    if (inAlbumID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inAlbumID);
    }
    // Binding happens before the transaction starts, and the release after endTransaction sits in
    // finally, so the shared statement is freed even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAlbumById.release(_stmt);
    }
  }

  @Override
  public void delete(final AlbumCoverData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's albumId and runs the delete; the number of affected rows it
      // reports is not used here.
      __deletionAdapterOfAlbumCoverData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final AlbumCoverData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the inserted row; after a replace this is the id of
      // the new row, not the removed one.
      long _result = __insertionAdapterOfAlbumCoverData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AlbumCoverData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every list item is inserted under one transaction, so if any insert throws, none of the
      // rows are kept.
      __insertionAdapterOfAlbumCoverData.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All three columns are plain Strings, so no type converters are needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
