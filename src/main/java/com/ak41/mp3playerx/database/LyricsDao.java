/*
 * Reads and writes lyric rows in LyricsHelper's table, looked up by song path. Each method fetches
 * a database handle into the shared field before use. findLyric and getAllLyric both go through
 * query, which turns rows into LyricsOnline objects.
 */
package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class LyricsDao {
    private LyricsHelper database;
    private SQLiteDatabase sqLiteDatabase;

    public LyricsDao(LyricsHelper database) {
        this.database = database;
    }

    public long insertLyric(LyricsOnline lyric) {
        sqLiteDatabase = database.getWritableDatabase();
        // Returns the new row id, or -1 on failure. Nothing checks for an existing row with the
        // same path.
        return sqLiteDatabase.insert(LyricsHelper.TABLE_NAME, null, values(lyric));
    }

    public long updateLyric(LyricsOnline lyric) {
        sqLiteDatabase = database.getWritableDatabase();
        // Returns the number of rows changed, 0 when no row has this path. All four columns are
        // rewritten, the path with its own value.
        return sqLiteDatabase.update(LyricsHelper.TABLE_NAME, values(lyric), LyricsHelper.PATH_SONG + " = ?",
                new String[]{lyric.pathSong});
    }

    public LyricsOnline findLyric(String songPath) {
        // A null path returns null without touching the database.
        if (songPath == null) {
            return null;
        }
        ArrayList<LyricsOnline> list = query(LyricsHelper.PATH_SONG + " = ?", new String[]{songPath});
        // When several rows share a path, only the first row returned is used.
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean isContain(String songPath) {
        return findLyric(songPath) != null;
    }

    public ArrayList<LyricsOnline> getAllLyric() {
        // A null selection with null arguments selects every row.
        return query(null, null);
    }

    private ArrayList<LyricsOnline> query(String where, String[] args) {
        ArrayList<LyricsOnline> list = new ArrayList<>();
        sqLiteDatabase = database.getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.query(LyricsHelper.TABLE_NAME, null, where, args, null, null, null)) {
            while (cursor.moveToNext()) {
                LyricsOnline lyric = new LyricsOnline();
                // Columns are found by name, so a missing column throws IllegalArgumentException.
                lyric.nameSong = cursor.getString(cursor.getColumnIndexOrThrow(LyricsHelper.NAME_SONG));
                lyric.pathSong = cursor.getString(cursor.getColumnIndexOrThrow(LyricsHelper.PATH_SONG));
                lyric.lyricData = cursor.getString(cursor.getColumnIndexOrThrow(LyricsHelper.LYRIC_DATA));
                lyric.typeLyric = cursor.getInt(cursor.getColumnIndexOrThrow(LyricsHelper.TYPE_LYRIC));
                list.add(lyric);
            }
        }
        return list;
    }

    private ContentValues values(LyricsOnline lyric) {
        ContentValues values = new ContentValues();
        values.put(LyricsHelper.NAME_SONG, lyric.nameSong);
        values.put(LyricsHelper.PATH_SONG, lyric.pathSong);
        values.put(LyricsHelper.LYRIC_DATA, lyric.lyricData);
        values.put(LyricsHelper.TYPE_LYRIC, lyric.typeLyric);
        return values;
    }
}
