/*
 * Stores edited tags for a song (title, album, artist and the two ids) in a SQLite table keyed by
 * the song's file path. addSongTags writes a full row, and updateSongTags overwrites only the
 * fields given as non-empty strings. checkSongExits answers by reading every row through
 * getAllSongTags and comparing paths. Each write opens the writable connection and closes it
 * afterwards.
 */
package com.ak41.mp3playerx.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.ak41.mp3playerx.data.model.SongTags

/**
 * The version is constant at 1, so the table is created only when the database file does not exist
 * yet.
 */
class SongTagsHelper(context: Context) :
        SQLiteOpenHelper(
                context, DB_NAME, null,
                1
        ) {

    private val TAG = "MyDatabaseHelper"

    companion object {
        const val DB_NAME = "TAG_SONG_DB"
        const val TABLE_NAME = "TAG_SONG"
        const val PATH_SONG = "PATH_SONG"
        const val SONG_TITLE = "SONG_TITLE"
        const val SONG_ALBUM = "SONG_ALBUM"
        /**
         * The constant's value is PATH_ARTIST, so the artist name is stored in a column with that
         * name.
         */
        const val SONG_ARTIST = "PATH_ARTIST"
        const val ALBUM_ID = "ALBUM_ID"
        const val ARTIST_ID = "ARTIST_ID"
        /**
         * Used as ORDER BY, so full reads come back sorted by song path.
         */
        const val SQL_QUERRY = "$PATH_SONG ASC "
    }

    override fun onCreate(db: SQLiteDatabase) {
        // PATH_SONG is the only key; the album and artist id columns are plain text with no
        // constraint.
        db.execSQL(
                "CREATE TABLE IF NOT EXISTS "
                        + TABLE_NAME + "("
                        + PATH_SONG + " NVARCHAR PRIMARY KEY NOT NULL,"
                        + SONG_TITLE + " NVARCHAR,"
                        + SONG_ALBUM + " NVARCHAR,"
                        + SONG_ARTIST + " NVARCHAR,"
                        + ALBUM_ID + " NVARCHAR,"
                        + ARTIST_ID + " NVARCHAR" + ")"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, arg1: Int, arg2: Int) {

    }

    // Adding new song tags
    fun addSongTags(songTags: SongTags): Long {

        val db = this.writableDatabase

        val values = ContentValues()
        // All six fields of songTags fill one row.
        values.put(PATH_SONG, songTags.songPath) // song path
        values.put(SONG_TITLE, songTags.songTitle) // song title
        values.put(SONG_ALBUM, songTags.albumName) // song album
        values.put(SONG_ARTIST, songTags.artistName) // song artist
        values.put(ALBUM_ID, songTags.albumID) // albumid
        values.put(ARTIST_ID, songTags.artistID) // artistid

        // Inserting Row
        val savedrecord = db.insert(TABLE_NAME, null, values)
        db.close() // Closing database connection

        Log.i(TAG, "MyDatabaseHelper.addSongTags ... \$ songTags.songPath___" + savedrecord)

        return savedrecord
    }

    // check song exits
    fun checkSongExits(path: String): Boolean {

        val lstSong = getAllSongTags()

        // Rereads the whole table on each call and returns true at the first row whose path
        // matches.
        for (song in lstSong) {
            if (song.songPath == path) {
                return true
            }
        }

        return false
    }

    // Getting All song tags
    fun getAllSongTags(): ArrayList<SongTags> {
        val songTagsList = ArrayList<SongTags>()

        // This order, not the table's, sets the cursor indices: 0 is path, 1 is title, 2 is album
        // id, 3 is album name, 4 is artist id and 5 is artist name.
        val column = arrayOf(
                PATH_SONG,
                SONG_TITLE,
                ALBUM_ID,
                SONG_ALBUM,
                ARTIST_ID,
                SONG_ARTIST
        )

        // A DISTINCT read over the writable connection, which stays open; because paths are
        // unique, no rows are dropped.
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

        // The six strings are passed to SongTags in the column order above, and an empty table
        // gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                val songTag = SongTags(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5)
                )

                // Adding tag to list
                songTagsList.add(songTag)
            } while (cursor.moveToNext())
        }

        cursor.close()

        Log.i(TAG, "MyDatabaseHelper.getAllSongTags ... $songTagsList")

        return songTagsList
    }

    // Updating Song tags
    fun updateSongTags(path: String, songTitle: String, songAlbum: String, songArtist: String) {
        Log.i(TAG, "MyDatabaseHelper.updateSongTags ... " + path + " _____ " + songTitle)

        val db = this.writableDatabase

        // updating row
        val values = ContentValues()

        // Empty strings mean "keep the stored value". For example, ("p", "New", "", "") writes
        // only SONG_TITLE. If all three are empty, values is empty and SQLiteDatabase.update
        // throws IllegalArgumentException.
        if (songTitle.length > 0) {
            values.put(SONG_TITLE, songTitle)
        }
        if (songAlbum.length > 0) {
            values.put(SONG_ALBUM, songAlbum)
        }
        if (songArtist.length > 0) {
            values.put(SONG_ARTIST, songArtist)
        }

        // updating row
        db.update(TABLE_NAME, values, "$PATH_SONG = ?", arrayOf(path))
        db.close() // Closing database connection
    }

    // delete song tags
    fun deleteSongTags(path: String) {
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
        // The count comes from a cursor over every row, not from a COUNT query.
        val count = cursor.count
        cursor.close()

        Log.i(TAG, "MyDatabaseHelper.songTagsCount ... $count")

        return count
    }
}
