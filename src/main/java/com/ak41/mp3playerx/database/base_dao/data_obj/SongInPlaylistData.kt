/*
 * Room entity holding one playlist song entry with its path and metadata.
 */
package com.ak41.mp3playerx.database.base_dao.data_obj

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "song_in_playlist_table")
data class SongInPlaylistData(
    @PrimaryKey
    val objId: String,
    val playlistId: String,
    val songPath: String,
    val albumId: Long,
    val songName: String,
    val artist: String,
    val durationMs: Long,
    val dateAdded: Long,
    val album: String
)
