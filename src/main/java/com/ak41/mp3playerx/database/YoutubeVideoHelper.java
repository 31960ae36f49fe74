/*
 * Creates and opens the video database, whose table holds one row per video, keyed by its text
 * video_id, with a play count and a last play time. It also holds the ORDER BY fragment that
 * YoutubeVideoDao copies when it is constructed.
 */
package com.ak41.mp3playerx.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class YoutubeVideoHelper extends SQLiteOpenHelper {
    private String TAG = "MyDatabaseHelper";
    public static final String VIDEO_ID = "video_id";
    public static final String VIDEO_NAME = "video_name";
    public static final String VIDEO_URL = "video_url";
    public static final String THUMBNAIL = "thumbnail";
    public static final String DURATION = "duration";
    public static final String CHANNEL = "channel";
    public static final String COUNT_PLAYED = "count_played";
    public static final String TIME_PLAY = "time_play";
    public static final String TABLE_NAME = "YOUTUBE";
    public static final String DB_NAME = "YOUTUBE_DB";
    /**
     * Stays null until a setQuery method runs; YoutubeVideoDao reads it only in its constructor.
     */
    public String SQL_QUERRY = null;


    public YoutubeVideoHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public String getSQL_QUERRY() {
        return SQL_QUERRY;
    }

    public String getTABLE_NAME() {
        return TABLE_NAME;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // This runs only when the database file is first created, so with version 1 and an empty
        // onUpgrade, changes here do not reach a database that already exists.
        String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                VIDEO_ID + " NVARCHAR PRIMARY KEY" + " NOT NULL," +
                VIDEO_NAME + " NVARCHAR," + VIDEO_URL + " NVARCHAR," +
                THUMBNAIL + " NVARCHAR," +
                DURATION + " NVARCHAR," + CHANNEL + " NVARCHAR," +
                COUNT_PLAYED + " INTEGER," + TIME_PLAY + " TEXT" +")";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void setQueryLastPlaying() {
        // With no direction given, SQL sorts in ascending order, so the earliest time_play comes
        // first.
        this.SQL_QUERRY = TIME_PLAY;
    }

    public void setQueryMostPlaying() {
        this.SQL_QUERRY = COUNT_PLAYED + " DESC ";
    }

}
