/*
 * Maps a song file path to a cover path in a separate SQLite table, one row per PATH_SONG. Add,
 * update and delete each open the writable connection and close it. Unlike the other read methods,
 * getAllSongAvatar closes the connection it read from, and checkSongAvatarExits calls it to scan
 * every row for one path.
 */
package com.ak41.mp3playerx.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.ak41.mp3playerx.data.model.SongAvatar

/**
 * Fixed at version 1, so onCreate runs only once, when the database is first created.
 */
class SongAvatarHelper(context: Context) :
        SQLiteOpenHelper(
                context, DB_NAME, null,
                1
        ) {

    private val TAG = "SongAvatarHelper"

    companion object {
        const val DB_NAME = "TAG_SONG_AVATAR_DB"
        const val TABLE_NAME = "TAG_SONG_AVATAR"
        const val PATH_SONG = "PATH_SONG"
        const val PATH_COVER = "PATH_COVER"
        const val SQL_QUERRY = "$PATH_SONG ASC "
    }

    override fun onCreate(db: SQLiteDatabase) {
        // PATH_SONG is the primary key, so one song path holds at most one cover.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS "
                        + TABLE_NAME + "("
                        + PATH_SONG + " NVARCHAR PRIMARY KEY NOT NULL,"
                        + PATH_COVER + " NVARCHAR" + ")"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, arg1: Int, arg2: Int) {
    }

    // Adding new song avatar
    fun addSongAvatar(path: String, pathCover: String): Long {

        val db = this.writableDatabase

        val values = ContentValues()
        values.put(PATH_SONG, path) // song path
        values.put(PATH_COVER, pathCover) // song cover path

        // Inserting Row
        val savedrecord = db.insert(TABLE_NAME, null, values)
        // The next writableDatabase access reopens the connection closed here.
        db.close() // Closing database connection

        Log.i(TAG, "MyDatabaseHelper.addSongTags ... $path" + "___" + savedrecord)

        // Returns the new row id, or -1 when insert fails, for example because the path already
        // has a row.
        return savedrecord
    }

    // check song avatar exits
    fun checkSongAvatarExits(path: String): Boolean {

        val lstSong = getAllSongAvatar()

        // Each call rereads the whole table; the result is true at the first equal songPath and
        // false when nothing matches.
        for (song in lstSong) {
            if (song.songPath == path) {
                return true
            }
        }

        return false
    }

    // Getting All song avatars
    fun getAllSongAvatar(): ArrayList<SongAvatar> {
        Log.i(TAG, "MyDatabaseHelper.getAllSongTags ... \$ startload")
        val songTagsList = ArrayList<SongAvatar>()
        val column = arrayOf(PATH_SONG, PATH_COVER)
        val db: SQLiteDatabase = readableDatabase
        // The query runs outside the try block, so an exception it throws reaches the caller.
        val cursor = db.query(
                true,
                // Select distinct
                TABLE_NAME,
                column,
                null, null,
                null, null,
                SQL_QUERRY,
                null
        )
        // If reading a row throws, the stack trace is printed and the rows read so far are
        // returned; finally closes both the cursor and the connection.
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Index 0 is the song path and index 1 is the cover path, matching column.
                    val songTag = SongAvatar(
                            cursor.getString(0),
                            cursor.getString(1)
                    )
                    // Adding avatar to list
                    songTagsList.add(songTag)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor.close()
            db.close()
        }
        Log.i(TAG, "MyDatabaseHelper.getAllSongTags load done = ... $songTagsList")
        return songTagsList
    }

    // Updating song avatar
    fun updateSongAvatar(path: String, pathCover: String) {
        Log.i(TAG, "MyDatabaseHelper.updateSongTags ... " + path + " _____ " + pathCover)

        val db = this.writableDatabase

        // updating row
        val values = ContentValues()
        // Only the cover changes; the path selects the row and is left as it is, and an unknown
        // path updates nothing.
        values.put(PATH_COVER, pathCover)
        // updating row
        db.update(TABLE_NAME, values, "$PATH_SONG = ?", arrayOf(path))
        db.close() // Closing database connection
    }

    // delete song avatar
    fun deleteSongAvatar(path: String) {
        val db = this.writableDatabase

        // deleting row
        db.delete(TABLE_NAME, "$PATH_SONG = ?", arrayOf(path))
        db.close() // Closing database connection
    }

    // Getting songs Count
    fun getSongTagsCount(): Int {
        val countQuery = "SELECT  * FROM $TABLE_NAME"
        val db = this.readableDatabase
        val cursor = db.rawQuery(countQuery, null)
        // This is the number of rows in a SELECT * cursor, so the whole table is read to count it.
        val count = cursor.count
        cursor.close()
        Log.i(TAG, "MyDatabaseHelper.songTagsCount ... $count")
        return count
    }

}
