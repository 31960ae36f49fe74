package com.ak41.mp3playerx.database.base_dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ak41.mp3playerx.database.base_dao.data_obj.SongInPlaylistData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SongInPlaylistDAO_Impl extends SongInPlaylistDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SongInPlaylistData> __insertionAdapterOfSongInPlaylistData;

  private final EntityDeletionOrUpdateAdapter<SongInPlaylistData> __deletionAdapterOfSongInPlaylistData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSongFromAllPlaylist;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSongFromPlaylist;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlaylist;

  public SongInPlaylistDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSongInPlaylistData = new EntityInsertionAdapter<SongInPlaylistData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `song_in_playlist_table` (`objId`,`playlistId`,`songPath`,`albumId`,`songName`,`artist`,`durationMs`,`dateAdded`,`album`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongInPlaylistData value) {
        if (value.getObjId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjId());
        }
        if (value.getPlaylistId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPlaylistId());
        }
        if (value.getSongPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSongPath());
        }
        stmt.bindLong(4, value.getAlbumId());
        if (value.getSongName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSongName());
        }
        if (value.getArtist() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getArtist());
        }
        stmt.bindLong(7, value.getDurationMs());
        stmt.bindLong(8, value.getDateAdded());
        if (value.getAlbum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlbum());
        }
      }
    };
    this.__deletionAdapterOfSongInPlaylistData = new EntityDeletionOrUpdateAdapter<SongInPlaylistData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `song_in_playlist_table` WHERE `objId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongInPlaylistData value) {
        if (value.getObjId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObjId());
        }
      }
    };
    this.__preparedStmtOfDeleteSongFromAllPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM song_in_playlist_table WHERE songPath LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSongFromPlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM song_in_playlist_table WHERE playlistId LIKE ? AND songPath LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePlaylist = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM song_in_playlist_table WHERE playlistId LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SongInPlaylistData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSongInPlaylistData.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends SongInPlaylistData> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSongInPlaylistData.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SongInPlaylistData obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSongInPlaylistData.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSongFromAllPlaylist(final String songPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSongFromAllPlaylist.acquire();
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
      __preparedStmtOfDeleteSongFromAllPlaylist.release(_stmt);
    }
  }

  @Override
  public void deleteSongFromPlaylist(final String playlistId, final String songPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSongFromPlaylist.acquire();
    int _argIndex = 1;
    if (playlistId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, playlistId);
    }
    _argIndex = 2;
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
      __preparedStmtOfDeleteSongFromPlaylist.release(_stmt);
    }
  }

  @Override
  public void deletePlaylist(final String playlistId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaylist.acquire();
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
      __preparedStmtOfDeletePlaylist.release(_stmt);
    }
  }

  @Override
  public List<SongInPlaylistData> getAllSongInPlaylistData(final int playlistId) {
    final String _sql = "SELECT * FROM song_in_playlist_table WHERE playlistId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, playlistId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = __db.query(_statement, null);
    try {
      final int _cursorIndexOfObjId = CursorUtil.getColumnIndexOrThrow(_cursor, "objId");
      final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlistId");
      final int _cursorIndexOfSongPath = CursorUtil.getColumnIndexOrThrow(_cursor, "songPath");
      final int _cursorIndexOfAlbumId = CursorUtil.getColumnIndexOrThrow(_cursor, "albumId");
      final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "songName");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "durationMs");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfAlbum = CursorUtil.getColumnIndexOrThrow(_cursor, "album");
      final List<SongInPlaylistData> _result = new ArrayList<SongInPlaylistData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SongInPlaylistData _item;
        final String _tmpObjId;
        if (_cursor.isNull(_cursorIndexOfObjId)) {
          _tmpObjId = null;
        } else {
          _tmpObjId = _cursor.getString(_cursorIndexOfObjId);
        }
        final String _tmpPlaylistId;
        if (_cursor.isNull(_cursorIndexOfPlaylistId)) {
          _tmpPlaylistId = null;
        } else {
          _tmpPlaylistId = _cursor.getString(_cursorIndexOfPlaylistId);
        }
        final String _tmpSongPath;
        if (_cursor.isNull(_cursorIndexOfSongPath)) {
          _tmpSongPath = null;
        } else {
          _tmpSongPath = _cursor.getString(_cursorIndexOfSongPath);
        }
        final long _tmpAlbumId;
        _tmpAlbumId = _cursor.getLong(_cursorIndexOfAlbumId);
        final String _tmpSongName;
        if (_cursor.isNull(_cursorIndexOfSongName)) {
          _tmpSongName = null;
        } else {
          _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
        }
        final String _tmpArtist;
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _tmpArtist = null;
        } else {
          _tmpArtist = _cursor.getString(_cursorIndexOfArtist);
        }
        final long _tmpDurationMs;
        _tmpDurationMs = _cursor.getLong(_cursorIndexOfDurationMs);
        final long _tmpDateAdded;
        _tmpDateAdded = _cursor.getLong(_cursorIndexOfDateAdded);
        final String _tmpAlbum;
        if (_cursor.isNull(_cursorIndexOfAlbum)) {
          _tmpAlbum = null;
        } else {
          _tmpAlbum = _cursor.getString(_cursorIndexOfAlbum);
        }
        _item = new SongInPlaylistData(_tmpObjId,_tmpPlaylistId,_tmpSongPath,_tmpAlbumId,_tmpSongName,_tmpArtist,_tmpDurationMs,_tmpDateAdded,_tmpAlbum);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
