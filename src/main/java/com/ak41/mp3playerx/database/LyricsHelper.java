/*
 * Opens the lyrics database at version 1 and, when the file is first made, creates one table whose
 * rows hold a song's name, path, lyric text and an integer type; the public constants are the
 * column names callers read and write by.
 */
package com.ak41.mp3playerx.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LyricsHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "LYRICS_DB";
    public static final String TABLE_NAME = "LYRICS";
    public static final String NAME_SONG = "NAME_SONG";
    public static final String PATH_SONG = "PATH_SONG";
    public static final String LYRIC_DATA = "LYRIC_DATA";
    public static final String TYPE_LYRIC = "TYPE_LYRIC";

    public LyricsHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The path is the primary key, so one song path holds at most one lyric row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + PATH_SONG + " TEXT PRIMARY KEY, "
                + NAME_SONG + " TEXT, " + LYRIC_DATA + " TEXT, " + TYPE_LYRIC + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
