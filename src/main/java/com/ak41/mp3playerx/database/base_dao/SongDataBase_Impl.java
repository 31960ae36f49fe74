package com.ak41.mp3playerx.database.base_dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SongDataBase_Impl extends SongDataBase {
  private volatile FavoriteSongDAO _favoriteSongDAO;

  private volatile OfflineHistoryDAO _offlineHistoryDAO;

  private volatile PlaylistDAO _playlistDAO;

  private volatile SongInPlaylistDAO _songInPlaylistDAO;

  private volatile LyricSongDAO _lyricSongDAO;

  private volatile HideFolderDAO _hideFolderDAO;

  private volatile AlbumCoverDAO _albumCoverDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_song_data_table` (`songPath` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`songPath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlist_data_table` (`playlistId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistName` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `numberSong` INTEGER NOT NULL DEFAULT 0, `coverImagePath` TEXT NOT NULL DEFAULT '')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_in_playlist_table` (`objId` TEXT NOT NULL, `playlistId` TEXT NOT NULL, `songPath` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `songName` TEXT NOT NULL, `artist` TEXT NOT NULL, `durationMs` INTEGER NOT NULL, `dateAdded` INTEGER NOT NULL, `album` TEXT NOT NULL, PRIMARY KEY(`objId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_lyric_data_table` (`songPath` TEXT NOT NULL, `songLyric` TEXT, PRIMARY KEY(`songPath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_play_history_table` (`songPath` TEXT NOT NULL DEFAULT '', `timestamp` INTEGER NOT NULL, `count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`songPath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folder_hide_data_table` (`folderPath` TEXT NOT NULL DEFAULT '', `folderName` TEXT NOT NULL DEFAULT '', `count` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`folderPath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `album_cover_data_table_new` (`albumId` TEXT NOT NULL DEFAULT '', `coverPath` TEXT NOT NULL DEFAULT '', `albumName` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`albumId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8f1c2e6a9b3d4f5e7a8b9c0d1e2f3a4b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `favorite_song_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `playlist_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `song_in_playlist_table`");
        _db.execSQL("DROP TABLE IF EXISTS `song_lyric_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_play_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `folder_hide_data_table`");
        _db.execSQL("DROP TABLE IF EXISTS `album_cover_data_table_new`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8f1c2e6a9b3d4f5e7a8b9c0d1e2f3a4b", "8f1c2e6a9b3d4f5e7a8b9c0d1e2f3a4b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_song_data_table","playlist_data_table","song_in_playlist_table","song_lyric_data_table","offline_play_history_table","folder_hide_data_table","album_cover_data_table_new");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite_song_data_table`");
      _db.execSQL("DELETE FROM `playlist_data_table`");
      _db.execSQL("DELETE FROM `song_in_playlist_table`");
      _db.execSQL("DELETE FROM `song_lyric_data_table`");
      _db.execSQL("DELETE FROM `offline_play_history_table`");
      _db.execSQL("DELETE FROM `folder_hide_data_table`");
      _db.execSQL("DELETE FROM `album_cover_data_table_new`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteSongDAO.class, FavoriteSongDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineHistoryDAO.class, OfflineHistoryDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PlaylistDAO.class, PlaylistDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(SongInPlaylistDAO.class, SongInPlaylistDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LyricSongDAO.class, LyricSongDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(HideFolderDAO.class, HideFolderDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(AlbumCoverDAO.class, AlbumCoverDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public FavoriteSongDAO favoriteSong() {
    if (_favoriteSongDAO != null) {
      return _favoriteSongDAO;
    } else {
      synchronized(this) {
        if(_favoriteSongDAO == null) {
          _favoriteSongDAO = new FavoriteSongDAO_Impl(this);
        }
        return _favoriteSongDAO;
      }
    }
  }

  @Override
  public OfflineHistoryDAO offlinePlayHistoryDAO() {
    if (_offlineHistoryDAO != null) {
      return _offlineHistoryDAO;
    } else {
      synchronized(this) {
        if(_offlineHistoryDAO == null) {
          _offlineHistoryDAO = new OfflineHistoryDAO_Impl(this);
        }
        return _offlineHistoryDAO;
      }
    }
  }

  @Override
  public PlaylistDAO playlistDAO() {
    if (_playlistDAO != null) {
      return _playlistDAO;
    } else {
      synchronized(this) {
        if(_playlistDAO == null) {
          _playlistDAO = new PlaylistDAO_Impl(this);
        }
        return _playlistDAO;
      }
    }
  }

  @Override
  public SongInPlaylistDAO songInPlaylistDAO() {
    if (_songInPlaylistDAO != null) {
      return _songInPlaylistDAO;
    } else {
      synchronized(this) {
        if(_songInPlaylistDAO == null) {
          _songInPlaylistDAO = new SongInPlaylistDAO_Impl(this);
        }
        return _songInPlaylistDAO;
      }
    }
  }

  @Override
  public LyricSongDAO lyricDAO() {
    if (_lyricSongDAO != null) {
      return _lyricSongDAO;
    } else {
      synchronized(this) {
        if(_lyricSongDAO == null) {
          _lyricSongDAO = new LyricSongDAO_Impl(this);
        }
        return _lyricSongDAO;
      }
    }
  }

  @Override
  public HideFolderDAO hideFolderDAO() {
    if (_hideFolderDAO != null) {
      return _hideFolderDAO;
    } else {
      synchronized(this) {
        if(_hideFolderDAO == null) {
          _hideFolderDAO = new HideFolderDAO_Impl(this);
        }
        return _hideFolderDAO;
      }
    }
  }

  @Override
  public AlbumCoverDAO albumCoverDAO() {
    if (_albumCoverDAO != null) {
      return _albumCoverDAO;
    } else {
      synchronized(this) {
        if(_albumCoverDAO == null) {
          _albumCoverDAO = new AlbumCoverDAO_Impl(this);
        }
        return _albumCoverDAO;
      }
    }
  }
}
