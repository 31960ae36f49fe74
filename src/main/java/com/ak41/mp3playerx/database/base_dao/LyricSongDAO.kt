/*
 * Room access to stored lyric rows keyed by song path; lookup returns null when no row matches,
 * through LIMIT 1 and a nullable result.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.room.Dao
import androidx.room.Query
import com.ak41.mp3playerx.data.model.LyricSongData

@Dao
abstract class LyricSongDAO : BaseDAO<LyricSongData?> {
    @Query("SELECT * FROM lyrics_data_table WHERE songPath LIKE :songPath LIMIT 1")
    abstract fun getLyricDataByPath(songPath: String?): LyricSongData?

    @Query("DELETE FROM lyrics_data_table WHERE songPath LIKE :songPath")
    abstract fun deleteLyricByPath(songPath: String?)
}
