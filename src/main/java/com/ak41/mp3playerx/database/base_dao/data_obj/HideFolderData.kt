package com.ak41.mp3playerx.database.base_dao.data_obj

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "folder_hide_data_table")
data class HideFolderData(
    @PrimaryKey
    @ColumnInfo(defaultValue = "")
    val folderPath: String,
    @ColumnInfo(defaultValue = "")
    val folderName: String,
    @ColumnInfo(defaultValue = "0")
    var count: Int// NOTE - this is used to change the number song in hidden folder
)
