/*
 * Opens the shared playlist database and, on every open, makes sure two tables with the same song
 * columns exist: the one named when the helper was built and DEFAULT_FAVORITE. Helpers built with
 * different table names all share the one database file.
 */
package com.ak41.mp3playerx.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// one table per playlist (table name = playlist id), all in one database file
public class SongListSqliteHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "PLAYLIST_SONG_DB";
    public String TABLE_NAME;
    public String SQL_QUERRY = "INDEX_POSITION";

    public SongListSqliteHelper(Context context, String tableName) {
        super(context, DB_NAME, null, 1);
        TABLE_NAME = tableName;
    }

    public String getTABLE_NAME() {
        return TABLE_NAME;
    }

    public String getSQL_QUERRY() {
        return SQL_QUERRY;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Creation sits in onOpen because onCreate runs only when the file is first made; a helper
        // for a table added later still gets that table on its first open.
        for (String table : new String[]{TABLE_NAME, "DEFAULT_FAVORITE"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + "(SONG_ID INTEGER PRIMARY KEY, TITLE TEXT,"
                    + " SONG_PATH TEXT NOT NULL, ARTIST TEXT, ALBULM TEXT, TRACK_NUMBER INTEGER, ALBUM_ID TEXT,"
                    + " GENRE TEXT, YEAR TEXT, LYRICS TEXT, ARTIST_ID TEXT, DURATION TEXT, INDEX_POSITION INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
