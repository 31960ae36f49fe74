/*
 * Stores artist rows (id, cover and name) in their own SQLite database, keyed by Artist_ID. Writes
 * open the writable connection and close it after one insert, update or delete.
 * checkSongAvatarExits and getArtistTags find a single artist by reading every row through
 * getAllArtistTags and comparing ids in a loop.
 */
package com.ak41.mp3playerx.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.ak41.mp3playerx.data.model.ArtistTags

/**
 * The version stays at 1, so onCreate builds the table only when the database file is first
 * created.
 */
class ArtistTagsHelper(context: Context) :
        SQLiteOpenHelper(
                context, DB_NAME, null,
                1
        ) {

    private val TAG = "MyDatabaseHelper"

    companion object {
        const val DB_NAME = "TAG_Artist_DB"
        const val TABLE_NAME = "TAG_Artist"
        const val ARTIST_ID = "Artist_ID"
        const val ARTIST_COVER = "Artist_COVER"
        const val ARTIST_NAME = "Artist_NAME"
        /**
         * Used as ORDER BY, so reads list artists by Artist_ID in ascending text order.
         */
        const val SQL_QUERRY = "$ARTIST_ID ASC "
    }

    override fun onCreate(db: SQLiteDatabase) {
        // Artist_ID is a non-null primary key, so each artist id can occupy only one row.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS "
                        + TABLE_NAME + "("
                        + ARTIST_ID + " NVARCHAR PRIMARY KEY NOT NULL,"
                        + ARTIST_COVER + " NVARCHAR,"
                        + ARTIST_NAME + " NVARCHAR" + ")"
        )
    }

    /**
     * The body is empty; because the version is 1, this is not called.
     */
    override fun onUpgrade(db: SQLiteDatabase, arg1: Int, arg2: Int) {

    }

    // Adding new artist tags
    fun addArtistTags(album_id: String, albumCover: String, artistName: String): Long {

        val db = this.writableDatabase

        val values = ContentValues()
        // album_id and albumCover are stored as the artist id and the artist cover.
        values.put(ARTIST_ID, album_id) // id
        values.put(ARTIST_COVER, albumCover) // artist cover
        values.put(ARTIST_NAME, artistName) // artist name

        // Inserting Row
        val savedrecord = db.insert(TABLE_NAME, null, values)
        // Closing drops the shared connection, which writableDatabase reopens on its next use.
        db.close() // Closing database connection

        Log.i(TAG, "MyDatabaseHelper.addArtistTags ... " + album_id + "___" + savedrecord)

        // The row id of the new row, or -1 if insert failed, for example because of a duplicate
        // Artist_ID.
        return savedrecord
    }

    // check Artist avatar exits
    fun checkSongAvatarExits(path: String): Boolean {

        val lstAlbum = getAllArtistTags()

        // The path argument is compared with each artistID, and the loop stops at the first equal
        // one.
        for (song in lstAlbum) {
            if (song.artistID == path) {
                return true
            }
        }

        return false
    }

    // get Artist tags
    fun getArtistTags(artist_id: String): ArtistTags? {

        val lstAlbum = getAllArtistTags()

        for (song in lstAlbum) {
            if (song.artistID == artist_id) {
                return song
            }
        }

        // null is returned when no artist matches, and also when the table is empty.
        return null
    }

    // Getting All Artist tags
    fun getAllArtistTags(): ArrayList<ArtistTags> {
        val artistTagsList = ArrayList<ArtistTags>()

        val column = arrayOf(ARTIST_ID, ARTIST_COVER, ARTIST_NAME)

        // This is a DISTINCT read of every row through the writable connection, which is not
        // closed here; no filter is applied.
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

        // An empty cursor skips the loop, so an empty list is returned; cursor columns 0 to 2 are
        // id, cover and name, in the order of column.
        if (cursor.moveToFirst()) {
            do {
                val albumTag =
                    ArtistTags(
                            cursor.getString(0),
                            cursor.getString(1),
                            cursor.getString(2)
                    )

                // Adding tag to list
                artistTagsList.add(albumTag)
            } while (cursor.moveToNext())
        }

        cursor.close()

        Log.i(TAG, "MyDatabaseHelper.getAllArtistTags ... " + artistTagsList)

        return artistTagsList
    }

    // Updating Artist tags
    fun updateArtistTags(artist_id: String, albumCover: String, artistName: String) {
        Log.i(TAG, "MyDatabaseHelper.updateArtistTags ... " + albumCover + " _____ $")

        val db = this.writableDatabase

        // updating row
        val values = ContentValues()

        // Only cover and name are written; a missing artist_id updates zero rows, and that count
        // is not returned.
        values.put(ARTIST_COVER, albumCover)
        values.put(ARTIST_NAME, artistName)

        // updating row
        db.update(TABLE_NAME, values, "$ARTIST_ID = ?", arrayOf(artist_id))
        db.close() // Closing database connection
    }

    // delete Artist tags
    fun deleteArtistTags(path: String) {
        // Rows are matched on Artist_ID, so path must hold an artist id.
        val db = this.writableDatabase

        // deleting row
        db.delete(TABLE_NAME, "$ARTIST_ID = ?", arrayOf(path))
        db.close() // Closing database connection
    }

    // Getting artists Count
    fun getGetArtistTagsCount(): Int {
        val countQuery = "SELECT  * FROM $TABLE_NAME"
        val db = this.readableDatabase
        val cursor = db.rawQuery(countQuery, null)
        // The count is taken from a cursor over every row rather than from a COUNT query.
        val count = cursor.count
        cursor.close()

        Log.i(TAG, "MyDatabaseHelper.ArtistTagsCount ... $count")

        return count
    }

}
