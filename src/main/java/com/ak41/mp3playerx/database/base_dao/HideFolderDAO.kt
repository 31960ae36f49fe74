/*
 * Room access to hidden folder rows: list all of them and delete by folder path. Inserts and row
 * deletes are inherited from BaseDAO.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.room.Dao
import androidx.room.Query
import com.ak41.mp3playerx.database.base_dao.data_obj.HideFolderData

@Dao
abstract class HideFolderDAO : BaseDAO<HideFolderData> {
    @Query("SELECT * FROM folder_hide_data_table")
    abstract fun getAllHideFolderData(): List<HideFolderData>

    @Query("DELETE FROM folder_hide_data_table WHERE folderPath LIKE :folderPath")
    abstract fun removeHiddenFolderData(folderPath: String)
}
