/*
 * Keeps the list of hidden folders in folder_hide_data_table, one row per folderPath with its
 * folderName and an integer count, and maps those rows to and from HideFolderData objects using
 * the RoomDatabase in __db. The constructor prepares an insert adapter, a delete-by-entity adapter
 * and a shared delete-by-path statement. Each write runs in its own transaction that is committed
 * only after the statement returns. The one read loads the whole table into a list and frees its
 * cursor and pooled query in a finally block.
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

import com.ak41.mp3playerx.database.base_dao.data_obj.HideFolderData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HideFolderDAO_Impl extends HideFolderDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HideFolderData> __insertionAdapterOfHideFolderData;

  private final EntityDeletionOrUpdateAdapter<HideFolderData> __deletionAdapterOfHideFolderData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveHiddenFolderData;

  public HideFolderDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHideFolderData = new EntityInsertionAdapter<HideFolderData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means hiding a folder that clashes with a stored row on a uniqueness
        // constraint overwrites its name and count instead of failing.
        return "INSERT OR REPLACE INTO `folder_hide_data_table` (`folderPath`,`folderName`,`count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideFolderData value) {
        if (value.getFolderPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFolderPath());
        }
        if (value.getFolderName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFolderName());
        }
        // count comes back as a primitive int, so it is always bound as a number and, unlike the
        // two string columns, has no null branch.
        stmt.bindLong(3, value.getCount());
      }
    };
    this.__deletionAdapterOfHideFolderData = new EntityDeletionOrUpdateAdapter<HideFolderData>(__db) {
      @Override
      public String createQuery() {
        // Only folderPath is bound, so deleting by object ignores its folderName and count.
        return "DELETE FROM `folder_hide_data_table` WHERE `folderPath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HideFolderData value) {
        if (value.getFolderPath() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFolderPath());
        }
      }
    };
    this.__preparedStmtOfRemoveHiddenFolderData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Compares folderPath for exact equality with the bound value, so a path stored with
        // different spelling or a trailing separator does not match.
        final String _query = "delete from folder_hide_data_table where folderPath=?";
        return _query;
      }
    };
  }

  @Override
  public List<HideFolderData> getAllHideFolderData() {
    final String _sql = "select * from folder_hide_data_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folderPath");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      // Capacity is the row count; with no hidden folders the method returns an empty list, never
      // null.
      final List<HideFolderData> _result = new ArrayList<HideFolderData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HideFolderData _item;
        final String _tmpFolderPath;
        if (_cursor.isNull(_cursorIndexOfFolderPath)) {
          _tmpFolderPath = null;
        } else {
          _tmpFolderPath = _cursor.getString(_cursorIndexOfFolderPath);
        }
        final String _tmpFolderName;
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _tmpFolderName = null;
        } else {
          _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpCount;
        // Read without an isNull check, matching the primitive int field it fills.
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item = new HideFolderData(_tmpFolderPath,_tmpFolderName,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeHiddenFolderData(final String inFolderPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveHiddenFolderData.acquire();
    int _argIndex = 1;
    // A null path is bound as NULL, and since NULL = NULL is not true in SQL, nothing is deleted.
    if (inFolderPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inFolderPath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction and release both run in finally, so the shared statement is handed back
      // even when the delete throws and the transaction rolls back.
      __db.endTransaction();
      __preparedStmtOfRemoveHiddenFolderData.release(_stmt);
    }
  }

  @Override
  public void delete(final HideFolderData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHideFolderData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final HideFolderData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite gives the newly inserted row.
      long _result = __insertionAdapterOfHideFolderData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends HideFolderData> obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All folders in the list are inserted under one transaction, so one failure rolls back the
      // whole batch.
      __insertionAdapterOfHideFolderData.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Columns map to String and int only, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
