/*
 * Room access to the rows that link songs to playlists, matched by playlistId and songPath.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.room.Dao
import androidx.room.Query
import com.ak41.mp3playerx.database.base_dao.data_obj.SongInPlaylistData

@Dao
abstract class SongInPlaylistDAO : BaseDAO<SongInPlaylistData?> {
    @Query("SELECT * FROM song_in_playlist_table WHERE playlistId LIKE :playlistId")
    abstract fun getAllSongInPlaylistData(playlistId: Int): MutableList<SongInPlaylistData>?

    @Query("DELETE FROM song_in_playlist_table WHERE songPath LIKE :songPath")
    abstract fun deleteSongFromAllPlaylist(songPath: String?)

    /**
     * Removes a song from one playlist only; deleteSongFromAllPlaylist removes the path from every
     * playlist instead.
     */
    @Query("DELETE FROM song_in_playlist_table WHERE playlistId LIKE :playlistId AND songPath LIKE :songPath")
    abstract fun deleteSongFromPlaylist(playlistId: String?, songPath: String?)

    /**
     * Drops every song row of one playlist; the playlist row itself stays in playlist_data_table.
     */
    @Query("DELETE FROM song_in_playlist_table WHERE playlistId LIKE :playlistId")
    abstract fun deletePlaylist(playlistId: String?)
}
