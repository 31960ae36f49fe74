/*
 * Room entity holding one play history row per song path; timestamp drives the newest-first
 * listing and count is stored alongside.
 */
package com.ak41.mp3playerx.database.base_dao.data_obj

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_play_history_table")
data class OfflinePlayHistoryData(
    @PrimaryKey
    @ColumnInfo(defaultValue = "")
    val songPath: String,
    @ColumnInfo(defaultValue = "")
    val timestamp: Long,
    @ColumnInfo(defaultValue = "0")
    val count: Int
)
