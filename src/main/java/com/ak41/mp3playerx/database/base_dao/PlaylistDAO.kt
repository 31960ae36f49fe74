/*
 * Room access to playlist rows: lookup by id, listing, and deletion of one playlist or of all of
 * them.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.room.Dao
import androidx.room.Query
import com.ak41.mp3playerx.database.base_dao.data_obj.PlaylistData

@Dao
abstract class PlaylistDAO : BaseDAO<PlaylistData?> {
    @Query("SELECT * FROM playlist_data_table WHERE playlistId LIKE :playlistId LIMIT 1")
    abstract fun getPlaylistDataById(playlistId: String?): PlaylistData?

    @Query("SELECT * FROM playlist_data_table")
    abstract fun getAllPlaylist(): MutableList<PlaylistData>?

    @Query("DELETE FROM playlist_data_table WHERE playlistId LIKE :playlistId")
    abstract fun deletePlaylistById(playlistId: String?)

    /**
     * Empties the playlist table only; song_in_playlist_table rows are removed separately through
     * SongInPlaylistDAO.
     */
    @Query("DELETE FROM playlist_data_table")
    abstract fun clear()
}
