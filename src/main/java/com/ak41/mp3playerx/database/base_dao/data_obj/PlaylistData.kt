/*
 * Holds one playlist row: its id, editable name, sort order, song count and cover image path.
 */
package com.ak41.mp3playerx.database.base_dao.data_obj

data class PlaylistData(
    val playlistId: Int,
    var playlistName: String,
    val sortOrder: Int,
    var numberSong: Int,
    val coverImagePath: String
)
