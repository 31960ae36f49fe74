/*
 * Room queries over offline_play_history_table that find one entry by song path, list all entries
 * newest-first by timestamp, and delete entries by path.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.room.Dao
import androidx.room.Query
import com.ak41.mp3playerx.database.base_dao.data_obj.OfflinePlayHistoryData

@Dao
abstract class OfflineHistoryDAO : BaseDAO<OfflinePlayHistoryData> {
    /**
     * LIMIT 1 returns a single row even when several paths match the LIKE pattern, and with no
     * ORDER BY which row comes back is not fixed.
     */
    @Query("SELECT * FROM offline_play_history_table WHERE songPath LIKE :songPath LIMIT 1")
    abstract fun getOfflineHistoryDataByPath(songPath: String): OfflinePlayHistoryData?

    @Query("SELECT * FROM offline_play_history_table ORDER BY timestamp DESC")
    abstract fun getAllHistorySongs(): List<OfflinePlayHistoryData>

    @Query("DELETE FROM offline_play_history_table WHERE songPath LIKE :songPath")
    abstract fun deleteSongByPath(songPath: String)
}
