/*
 * Read-only facade over the SongDataBase singleton that turns each DAO listing into a non-null
 * list. Every method opens the database through SongDataBase.getInstance, takes the relevant DAO,
 * runs one query and puts an empty list in place of any null result. Room by default rejects
 * queries on the main thread, so callers must invoke these methods from a background thread.
 */
package com.ak41.mp3playerx.database.base_dao

import android.content.Context

import com.ak41.mp3playerx.database.base_dao.data_obj.AlbumCoverData
import com.ak41.mp3playerx.database.base_dao.data_obj.FavoriteSongData
import com.ak41.mp3playerx.database.base_dao.data_obj.HideFolderData
import com.ak41.mp3playerx.database.base_dao.data_obj.OfflinePlayHistoryData
import com.ak41.mp3playerx.database.base_dao.data_obj.PlaylistData
import com.ak41.mp3playerx.database.base_dao.data_obj.SongInPlaylistData

class MainDataBaseHelper {
    /**
     * Steps through database, DAO and result in turn; any null along the way yields an empty list
     * instead.
     */
    fun getFavoriteSongsPathList(context: Context): List<FavoriteSongData> {
        val songDataBase = SongDataBase.getInstance(context)
        if (songDataBase != null) {
            val favoriteSongDAO = songDataBase.favoriteSong()
            if (favoriteSongDAO != null) {
                val list = favoriteSongDAO.getAllFavoriteSongs()
                if (list != null) {
                    return list
                }
            }
        }
        return emptyList()
    }

    fun getAllHideFolderData(context: Context): List<HideFolderData> {
        val data = SongDataBase.getInstance(context).hideFolderDAO().getAllHideFolderData()
        return data ?: emptyList<Nothing>()
    }

    fun getAllPlaylistData(context: Context): List<PlaylistData> {
        val songDataBase = SongDataBase.getInstance(context)
        if (songDataBase != null) {
            val playlistDAO = songDataBase.playlistDAO()
            if (playlistDAO != null) {
                val allPlaylist: List<PlaylistData>? = playlistDAO.getAllPlaylist()
                if (allPlaylist != null) {
                    return allPlaylist
                }
            }
        }
        return emptyList()
    }

    /**
     * Returns only rows whose playlistId matches the given id; a null DAO result becomes an empty
     * list.
     */
    fun getAllSongInPlaylistById(context: Context, playlistId: Int): List<SongInPlaylistData> {
        val data: List<SongInPlaylistData>? = SongDataBase.getInstance(context).songInPlaylistDAO()
            .getAllSongInPlaylistData(playlistId)
        return data ?: emptyList<SongInPlaylistData>()
    }

    fun getAllAlbumData(context: Context): List<AlbumCoverData> {
        val data = SongDataBase.getInstance(context).albumCoverDAO().getAllAlbumCoverData()
        return data ?: emptyList<Nothing>()
    }

    /**
     * Rows come newest first because the DAO sorts by timestamp descending; the fallback is a
     * fresh mutable ArrayList rather than emptyList.
     */
    fun getAllDataInHistory(context: Context): List<OfflinePlayHistoryData> {
        val songDataBase = SongDataBase.getInstance(context)
        if (songDataBase != null) {
            val offlineHistoryDAO = songDataBase.offlinePlayHistoryDAO()
            if (offlineHistoryDAO != null) {
                val allHistorySongs = offlineHistoryDAO.getAllHistorySongs()
                if (allHistorySongs != null) {
                    return allHistorySongs
                }
            }
        }
        return ArrayList<OfflinePlayHistoryData>()
    }

    companion object {
        private var mInstance: MainDataBaseHelper? = null

        /**
         * Creates the helper on first call and reuses it afterwards; it holds no state of its own.
         */
        fun getInstance(): MainDataBaseHelper {
            if (mInstance == null) {
                mInstance = MainDataBaseHelper()
            }
            return mInstance!!
        }
    }
}
