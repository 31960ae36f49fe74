/*
 * Room entity for album_cover_data_table, one row per album id, pointing to a cover image path and
 * carrying the album name.
 */
package com.ak41.mp3playerx.database.base_dao.data_obj

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "album_cover_data_table")
data class AlbumCoverData(
    @PrimaryKey
    @ColumnInfo(defaultValue = "")
    val albumId : String,

    @ColumnInfo(defaultValue = "")
    val coverPath : String,

    @ColumnInfo(defaultValue = "")
    val albumName: String
)
