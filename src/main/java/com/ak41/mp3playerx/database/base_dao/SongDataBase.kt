/*
 * Declares the Room database over seven entity tables and hands out one lazily built shared
 * instance. Room generates implementations for the abstract DAO getters, and callers such as
 * MainDataBaseHelper reach every table through getInstance.
 */
package com.ak41.mp3playerx.database.base_dao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ak41.mp3playerx.data.model.LyricSongData
import com.ak41.mp3playerx.database.base_dao.data_obj.AlbumCoverData
import com.ak41.mp3playerx.database.base_dao.data_obj.FavoriteSongData
import com.ak41.mp3playerx.database.base_dao.data_obj.HideFolderData
import com.ak41.mp3playerx.database.base_dao.data_obj.OfflinePlayHistoryData
import com.ak41.mp3playerx.database.base_dao.data_obj.PlaylistData
import com.ak41.mp3playerx.database.base_dao.data_obj.SongInPlaylistData

/**
 * Raising the version tells Room the schema changed; upgrading a version 17 file needs the steps
 * in MigrationUtils.migration17_18 to keep existing data.
 */
@Database(
    entities = [
        FavoriteSongData::class,
        PlaylistData::class,
        SongInPlaylistData::class,
        LyricSongData::class,
        OfflinePlayHistoryData::class,
        HideFolderData::class,
        AlbumCoverData::class
    ],
    version = 18, // DATABASE VERSION
    exportSchema = false,
    autoMigrations = [
    ]
)
abstract class SongDataBase : RoomDatabase() {
    abstract fun favoriteSong(): FavoriteSongDAO?
    abstract fun offlinePlayHistoryDAO(): OfflineHistoryDAO?
    abstract fun playlistDAO(): PlaylistDAO?
    abstract fun songInPlaylistDAO(): SongInPlaylistDAO
    abstract fun lyricDAO(): LyricSongDAO?
    abstract fun hideFolderDAO(): HideFolderDAO
    abstract fun albumCoverDAO(): AlbumCoverDAO

    companion object {
        private var instance: SongDataBase? = null
        /**
         * Builds the database file SongDataBase.db on the first call and returns the same object
         * afterwards; Room rejects main-thread queries with this builder.
         */
        fun getInstance(context: Context): SongDataBase {
            if (instance == null) {
                instance =
                    Room.databaseBuilder(context, SongDataBase::class.java, "SongDataBase.db").build()
            }
            return instance!!
        }
    }
}
