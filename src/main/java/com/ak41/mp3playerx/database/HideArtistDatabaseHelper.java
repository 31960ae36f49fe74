/*
 * SQLite store of hidden entries, keyed by id, with album and artist text. Each write opens the
 * writable database and closes it afterwards. Reads return every row as a HideFile.
 */
package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ak41.mp3playerx.data.model.HideFile;

import java.util.ArrayList;

public class HideArtistDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "HIDE_ARTIST_MANAGER";
    private static final String TABLE_NAME = "HIDE_ARTISTS";
    private static final String COLUMN_ID = "ID";
    private static final String COLUMN_ALBUM = "ALBUM";
    private static final String COLUMN_ARTIST = "ARTIST";

    public HideArtistDatabaseHelper(Context context) {
        // The version is 1 and onUpgrade is empty, so raising the version keeps the existing table
        // unchanged.
        super(context, DATABASE_NAME, null, 1);
    }

    public void addHideAlbumArtist(HideFile file) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, file.getId());
        values.put(COLUMN_ALBUM, file.getAlbum());
        values.put(COLUMN_ARTIST, file.getArtist());
        // ID is the primary key, so inserting an id that already exists fails: insert returns -1
        // and the stored row stays as it was.
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    public void deleteHideSong(HideFile file) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes by id alone; album and artist are not compared.
        db.delete(TABLE_NAME, COLUMN_ID + " = ?", new String[]{String.valueOf(file.getId())});
        db.close();
    }

    public ArrayList<HideFile> getList() {
        ArrayList<HideFile> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME, null)) {
            while (cursor.moveToNext()) {
                HideFile file = new HideFile();
                // Columns are read by position, which depends on the ID, ALBUM, ARTIST order set
                // in onCreate.
                file.setId(cursor.getLong(0));
                file.setAlbum(cursor.getString(1));
                file.setArtist(cursor.getString(2));
                list.add(file);
            }
        }
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A column declared INTEGER PRIMARY KEY becomes SQLite's rowid alias, so each id is
        // unique.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(" + COLUMN_ID + " INTEGER PRIMARY KEY,"
                + COLUMN_ALBUM + " TEXT," + COLUMN_ARTIST + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
