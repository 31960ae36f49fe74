/*
 * Reads and writes rows of the video table through YoutubeVideoHelper and maps them to and from
 * VideoYT objects. The constructor copies the table name and the ORDER BY fragment from the
 * helper, so the helper's sort order must be chosen before the DAO is built. Each method opens the
 * database through the helper and stores it in the shared sqLiteDatabase field, and only
 * getAllVideoYoutube closes it afterwards. Reads are distinct and capped at 30 rows.
 */
package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ak41.mp3playerx.data.model.VideoYT;

import java.util.ArrayList;

public class YoutubeVideoDao {
    private YoutubeVideoHelper database;
    private SQLiteDatabase sqLiteDatabase;
    /**
     * Both read methods fetch these columns, and getAllVideoYoutube looks each one up by name, so
     * every column it reads must stay in this list.
     */
    private String[] datacol = new String[]{
            YoutubeVideoHelper.VIDEO_ID,
            YoutubeVideoHelper.VIDEO_NAME,
            YoutubeVideoHelper.VIDEO_URL,
            YoutubeVideoHelper.DURATION,
            YoutubeVideoHelper.CHANNEL,
            YoutubeVideoHelper.THUMBNAIL,
            YoutubeVideoHelper.TIME_PLAY,
            YoutubeVideoHelper.COUNT_PLAYED
    };
    private String where = "";
    private String SQL_QUERRY;
    private String TABLE_NAME;
    /**
     * Passed as the LIMIT argument, so a read never returns more than 30 rows.
     */
    private String limit = " 30";

    public YoutubeVideoDao(YoutubeVideoHelper database) {
        this.database = database;
        this.TABLE_NAME = database.getTABLE_NAME();
        // Copied only once, so calling setQueryLastPlaying or setQueryMostPlaying on the helper
        // after this does not change this DAO's order.
        this.SQL_QUERRY = database.getSQL_QUERRY();
    }

    public long insertVideo(VideoYT videoYT) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(YoutubeVideoHelper.VIDEO_ID, videoYT.getVideoID());
        values.put(YoutubeVideoHelper.VIDEO_NAME, videoYT.getVideoName());
        values.put(YoutubeVideoHelper.VIDEO_URL, videoYT.getVideoUrl());
        values.put(YoutubeVideoHelper.THUMBNAIL, videoYT.getThumbVideo());
        values.put(YoutubeVideoHelper.COUNT_PLAYED, videoYT.getCountPlayed());
        values.put(YoutubeVideoHelper.CHANNEL, videoYT.getChannel());
        values.put(YoutubeVideoHelper.DURATION, videoYT.getDuration());
        values.put(YoutubeVideoHelper.TIME_PLAY, videoYT.getTimePlay());
        // Returns the new row id, or -1 if the insert fails, for example when a row with the same
        // video_id already exists.
        return sqLiteDatabase.insert(TABLE_NAME, null, values);
    }

    public int getVideoCount() {
        sqLiteDatabase = database.getReadableDatabase();
        // Counts the rows that the capped query returns, so with 45 stored videos the result is
        // 30, not 45.
        Cursor cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, where, null, null, null, SQL_QUERRY, this.limit);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public ArrayList<VideoYT> getAllVideoYoutube() {
        ArrayList<VideoYT> listYoutube = new ArrayList<>();
        sqLiteDatabase = database.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, where, null, null, null, SQL_QUERRY, this.limit);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(YoutubeVideoHelper.VIDEO_ID));
                    String thumbnail = cursor.getString(cursor.getColumnIndex(YoutubeVideoHelper.THUMBNAIL));
                    String url = cursor.getString(cursor.getColumnIndex(YoutubeVideoHelper.VIDEO_URL));
                    String title = cursor.getString(cursor.getColumnIndex(YoutubeVideoHelper.VIDEO_NAME));
                    String channel = cursor.getString(cursor.getColumnIndex(YoutubeVideoHelper.CHANNEL));
                    int count = cursor.getInt(cursor.getColumnIndex(YoutubeVideoHelper.COUNT_PLAYED));
                    long duration = cursor.getLong(cursor.getColumnIndex(YoutubeVideoHelper.DURATION));
                    long playedTime = cursor.getLong(cursor.getColumnIndex(YoutubeVideoHelper.TIME_PLAY));

                    // The constructor takes the url before the title and the count last, which
                    // differs from the column order in datacol.
                    listYoutube.add(new VideoYT(id, url, title, thumbnail, channel, duration, playedTime, count));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // After this close the database must be reopened before the next use, and every method
            // here does that through the helper.
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
            }
        }

        return listYoutube;
    }

    public int updateVideo(VideoYT videoYT) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(YoutubeVideoHelper.TIME_PLAY, videoYT.getTimePlay());
        // Only the play time and the count change. The row is matched on video_id, and the result
        // is the number of rows updated, which is 0 when no video has that id.
        values.put(YoutubeVideoHelper.COUNT_PLAYED, videoYT.getCountPlayed());
        // updating row
        return sqLiteDatabase.update(TABLE_NAME, values,
                YoutubeVideoHelper.VIDEO_ID + " = ?", new String[]{String.valueOf(videoYT.getVideoID())});
    }

    public long deleteVideo(VideoYT videoYT) {
        sqLiteDatabase = database.getWritableDatabase();
        // Returns the number of rows deleted, which is 0 or 1 because video_id is the primary key.
        return sqLiteDatabase.delete(TABLE_NAME,
                YoutubeVideoHelper.VIDEO_ID + " = ?",
                new String[]{videoYT.getVideoID()});
    }

}
