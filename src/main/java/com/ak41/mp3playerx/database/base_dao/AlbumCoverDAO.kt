/*
 * Room queries over album_cover_data_table that look up one cover by album id, list every cover
 * row, and delete rows by album id.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.room.Dao
import androidx.room.Query
import com.ak41.mp3playerx.database.base_dao.data_obj.AlbumCoverData

@Dao
abstract class AlbumCoverDAO : BaseDAO<AlbumCoverData> {
    /**
     * LIKE compares ASCII letters case-insensitively and treats % or _ in albumId as wildcards,
     * and null is returned when no row matches.
     */
    @Query("SELECT * FROM album_cover_data_table WHERE albumId LIKE :albumId")
    abstract fun getAlbumCoverByAlbumId(albumId: String): AlbumCoverData?

    @Query("SELECT * FROM album_cover_data_table")
    abstract fun getAllAlbumCoverData(): List<AlbumCoverData>

    @Query("DELETE FROM album_cover_data_table WHERE albumId LIKE :albumId")
    abstract fun removeAlbumById(albumId: String)
}
