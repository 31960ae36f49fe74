/*
 * Keeps album rows (id, cover and name) in a local SQLite database, one row per ALBUM_ID. The
 * insert, update and delete methods each open the writable connection and close it when done.
 * checkSongAvatarExits and getAlbumTags do not query by key: they load the whole table through
 * getAllAlbumTags and scan it in Kotlin, so their cost grows with the number of rows.
 */
package com.ak41.mp3playerx.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.ak41.mp3playerx.data.model.AlbumTags

/**
 * The schema version is fixed at 1, so onCreate runs only when the database file does not exist
 * yet.
 */
class AlbumTagsHelper(context: Context) :
        SQLiteOpenHelper(
                context, DB_NAME, null,
                1
        ) {

    private val TAG = "MyDatabaseHelper"

    companion object {
        const val DB_NAME = "TAG_ALBUM_DB"
        const val TABLE_NAME = "TAG_ALBUM"
        const val ALBUM_ID = "ALBUM_ID"
        const val ALBUM_COVER = "ALBUM_COVER"
        const val ALBUM_NAME = "ALBUM_NAME"
        /**
         * Passed as the ORDER BY clause, so every full read returns rows sorted by ALBUM_ID text
         * in ascending order.
         */
        const val SQL_QUERRY = "$ALBUM_ID ASC "
    }

    override fun onCreate(db: SQLiteDatabase) {
        // ALBUM_ID is the primary key, so a second insert with the same id fails instead of adding
        // a duplicate row.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS "
                        + TABLE_NAME + "("
                        + ALBUM_ID + " NVARCHAR PRIMARY KEY NOT NULL,"
                        + ALBUM_COVER + " NVARCHAR,"
                        + ALBUM_NAME + " NVARCHAR" + ")"
        )
    }

    /**
     * The version never rises above 1, so this never runs and an existing table is never altered.
     */
    override fun onUpgrade(db: SQLiteDatabase, arg1: Int, arg2: Int) {

    }

    // Adding new album tags
    fun addAlbumTags(album_id: String, albumCover: String, albumName: String): Long {

        val db = this.writableDatabase

        val values = ContentValues()
        values.put(ALBUM_ID, album_id) // id
        values.put(ALBUM_COVER, albumCover) // album cover
        values.put(ALBUM_NAME, albumName) // album name

        // Inserting Row
        val savedrecord = db.insert(TABLE_NAME, null, values)
        // This closes the helper's shared connection; the next writableDatabase access opens it
        // again.
        db.close() // Closing database connection

        Log.i(TAG, "MyDatabaseHelper.addAlbumTags ... $album_id" + "___" + savedrecord)

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
        // when album_id is already stored.
        return savedrecord
    }

    // check album avatar exits
    fun checkSongAvatarExits(id: String): Boolean {

        val lstAlbum = getAllAlbumTags()

        // Takes a new full read on every call, returns true at the first row whose id equals id,
        // and returns false for an empty table.
        for (song in lstAlbum) {
            if (song.albumID == id) {
                return true
            }
        }

        return false
    }

    // get album tags
    fun getAlbumTags(album_id: String): AlbumTags? {

        val lstAlbum = getAllAlbumTags()

        for (song in lstAlbum) {
            if (song.albumID == album_id) {
                return song
            }
        }

        // Reached when no row carries album_id, including when the table is empty.
        return null
    }

    // Getting All album tags
    fun getAllAlbumTags(): ArrayList<AlbumTags> {
        val albumTagsList = ArrayList<AlbumTags>()

        val column = arrayOf(ALBUM_ID, ALBUM_COVER, ALBUM_NAME)

        // The query is DISTINCT over all three columns, but ALBUM_ID is unique, so no rows are
        // dropped; the writable connection stays open after the cursor closes.
        val cursor = writableDatabase.query(
                true,
                // Select distinct
                TABLE_NAME,
                column,
                null, null,
                null, null,
                SQL_QUERRY,
                null
        )

        // moveToFirst is false on an empty table, which leaves the list empty; indices 0 to 2
        // follow the order of column above.
        if (cursor.moveToFirst()) {
            do {
                val albumTag = AlbumTags(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2)
                )

                // Adding tag to list
                albumTagsList.add(albumTag)
            } while (cursor.moveToNext())
        }

        cursor.close()

        Log.i(TAG, "MyDatabaseHelper.getAllAlbumTags ... " + albumTagsList)

        return albumTagsList
    }

    // Updating album tags
    fun updateAlbumTags(album_id: String, albumCover: String, albumName: String) {
        Log.i(TAG, "MyDatabaseHelper.updateAlbumTags ... " + albumCover + " _____ " + albumName)

        val db = this.writableDatabase

        // updating row
        val values = ContentValues()

        // Only the cover and name are set, so the ALBUM_ID key keeps its value; if no row matches
        // album_id, nothing changes and the affected-row count is dropped.
        values.put(ALBUM_COVER, albumCover)
        values.put(ALBUM_NAME, albumName)

        // updating row
        db.update(TABLE_NAME, values, "$ALBUM_ID = ?", arrayOf(album_id))
        db.close() // Closing database connection
    }

    // delete album tags
    fun deleteAlbumTags(path: String) {
        // The path argument is matched against ALBUM_ID, and an id that is not stored deletes
        // nothing.
        val db = this.writableDatabase

        // deleting row
        db.delete(TABLE_NAME, "$ALBUM_ID = ?", arrayOf(path))
        db.close() // Closing database connection
    }

    // Getting albums Count
    fun getGetAlbumTagsCount(): Int {
        val countQuery = "SELECT  * FROM $TABLE_NAME"
        val db = this.readableDatabase
        val cursor = db.rawQuery(countQuery, null)
        // The count is the number of rows in a cursor over SELECT *, not the result of a COUNT
        // query.
        val count = cursor.count
        cursor.close()

        Log.i(TAG, "MyDatabaseHelper.AlbumTagsCount ... $count")

        return count
    }

}
