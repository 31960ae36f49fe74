/*
 * Room queries for favorite songs, where each row is one song path: lookup, listing and deletion
 * by path.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.room.Dao
import androidx.room.Query
import com.ak41.mp3playerx.database.base_dao.data_obj.FavoriteSongData

@Dao
abstract class FavoriteSongDAO : BaseDAO<FavoriteSongData?> {
    /**
     * LIMIT 1 with a nullable return gives null when the path is not among the favorites.
     */
    @Query("SELECT * FROM favorite_songs_table WHERE songPath LIKE :songPath LIMIT 1")
    abstract fun getFavoriteSongByPath(songPath: String?): FavoriteSongData?

    @Query("SELECT * FROM favorite_songs_table")
    abstract fun getAllFavoriteSongs(): MutableList<FavoriteSongData>?

    @Query("DELETE FROM favorite_songs_table WHERE songPath LIKE :songPath")
    abstract fun removeFavoriteSongByPath(songPath: String?)

    @Query("DELETE FROM favorite_songs_table WHERE songPath LIKE :songPath")
    abstract fun deleteSongByPath(songPath: String?)
}
