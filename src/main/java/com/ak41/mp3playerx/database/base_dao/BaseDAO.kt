/*
 * Shared Room insert and delete for each DAO's entity type; inserts use REPLACE, so a row with the
 * same primary key is overwritten.
 */
package com.ak41.mp3playerx.database.base_dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface BaseDAO<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: List<T?>?)

    @Delete
    fun delete(data: T)
}
