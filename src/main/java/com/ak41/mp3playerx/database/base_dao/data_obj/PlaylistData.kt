/*
 * Room entity for one playlist row; with autoGenerate, inserting playlistId 0 lets Room assign the
 * key.
 */
package com.ak41.mp3playerx.database.base_dao.data_obj

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "playlist_data_table")
data class PlaylistData(
    @PrimaryKey(autoGenerate = true)
    val playlistId: Int,
    var playlistName: String,
    val sortOrder: Int,
    var numberSong: Int,
    val coverImagePath: String
)
