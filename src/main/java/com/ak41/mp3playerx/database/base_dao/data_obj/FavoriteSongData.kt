/*
 * Room entity whose only column, the song path, is the primary key, so each song appears at most
 * once.
 */
package com.ak41.mp3playerx.database.base_dao.data_obj

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_songs_table")
data class FavoriteSongData(
    @PrimaryKey
    @ColumnInfo(defaultValue = "")
    val songPath: String
)
