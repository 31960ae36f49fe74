/*
 * Defines the SQLite database and table for song play records: song metadata plus a play count and
 * a last play time. The constructor builds the CREATE TABLE statement, and onCreate runs it when
 * the database is first created. Callers choose a sort order and a row limit with the setQuery and
 * setLimit30 methods, then read those ORDER BY and LIMIT fragments back through the getters.
 */
package com.ak41.mp3playerx.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SongListPlayedSatusSqliteHelper extends SQLiteOpenHelper {
    private String CREATE_TABLE;
    public static final String TITLE = "TITLE";
    public static final String SONG_ID = "SONG_ID";
    public static final String SONG_PATH = "SONG_PATH";
    public static final String ARTIST = "ARTIST";
    public static final String ALBULM = "ALBULM";
    public static final String TRACK_NUMBER = "TRACK_NUMBER";
    public static final String ALBUM_ID = "ALBUM_ID";
    public static final String GENRE = "GENRE";
    public static final String YEAR = "YEAR";
    public static final String LYRICS = "LYRICS";
    public static final String ARTIST_ID = "ARTIST_ID";
    public static final String DURATION = "DURATION";
    public static final String COUNT_PLAYED = "COUNT";
    public static final String TIME_PLAYED = "TIME";
    /**
     * This field is not static, so it must be initialised before the constructor calls
     * setCREATE_TABLE; if it is changed later, setCREATE_TABLE must be called again before the
     * database is created.
     */
    public String TABLE_NAME = "PLAYLISTSONGPLAY";
    public static final String DB_NAME = "PLAYLISTSONGPLAYNEW_DB";
    /**
     * Stays null until a setQuery method runs, which leaves the query without an ORDER BY clause.
     */
    public String SQL_QUERRY = null;
    public String LIMIT = null;

    public SongListPlayedSatusSqliteHelper(Context context) {
        super(context, DB_NAME, null, 1);
        setCREATE_TABLE();
    }

    public void setCREATE_TABLE() {
        // SONG_ID is an INTEGER PRIMARY KEY, so SQLite uses it as the row id and rejects a second
        // row with the same id.
        this.CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                "(" + SONG_ID + " INTEGER PRIMARY KEY," +
                TITLE + " TEXT," + SONG_PATH + " TEXT" + "  NOT NULL," +
                ARTIST + " TEXT," + ALBULM + " TEXT," +
                TRACK_NUMBER + " INTEGER," + ALBUM_ID + " TEXT," +
                GENRE + " TEXT," + YEAR + " TEXT," +
                LYRICS + " TEXT," +
                ARTIST_ID + " TEXT," + DURATION + " TEXT," +
                COUNT_PLAYED + " INTEGER,"
                +
                TIME_PLAYED + " TEXT)";
    }

    public void setQueryMostPlaying() {
        SQL_QUERRY = COUNT_PLAYED + " DESC ";
    }

    public String getTABLE_NAME() {
        return TABLE_NAME;
    }

    public void setQueryLastPlaying() {
        SQL_QUERRY = TIME_PLAYED + " DESC ";
    }

    public String getSQL_QUERRY() {
        return SQL_QUERRY;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    /**
     * With version 1 and an empty upgrade method, a database that already exists keeps its old
     * schema even if CREATE_TABLE changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void setLimit30() {
        LIMIT = " 30";
    }

    public String getLIMIT() {
        return LIMIT;
    }
}
