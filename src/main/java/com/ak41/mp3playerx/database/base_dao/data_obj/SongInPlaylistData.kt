/*
 * One song's path and metadata, tied to a playlist id that is stored as a String.
 */
package com.ak41.mp3playerx.database.base_dao.data_obj

data class SongInPlaylistData(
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
