package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.ak41.mp3playerx.data.model.PinFile;

import java.util.ArrayList;

public class PinArtistDatabaseHelper extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "PIN_ARTIST_MANAGER";
    // Log tag and pin table name
    private String TAG = "MyDatabaseHelper";
    private String TABLE_NAME = "PINSONGS";
    // Pin table column names
    private static final String COLUMN_PIN_ID = "PIN_ID";
    private static final String COLUMN_PIN_ALBUM = "PIN_ALBUM";
    private static final String COLUMN_PIN_ARTIST = "PIN_ARTIST";

    public PinArtistDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // below is the method for adding our data to our database.
    public void addHideAlbumArtist(PinFile instaDetail) {
        Log.i(TAG, "MyDatabaseHelper.addInstaDetail ... " + instaDetail.getId());
        // below we are creating a
        // variable for our database
        // and we are calling our
        // writable method as we are
        // writing data in our database.
        SQLiteDatabase db = this.getWritableDatabase();

        // below we are creating a variable
        // for content values.
        ContentValues values = new ContentValues();

        // we are inserting our values
        // in the form of key-value pair.
        values.put(COLUMN_PIN_ID, instaDetail.getId());
        values.put(COLUMN_PIN_ALBUM, instaDetail.getAlbum());
        values.put(COLUMN_PIN_ARTIST, instaDetail.getArtist());
        // we are calling a method to add
        // values to our database.
        db.insert(TABLE_NAME, null, values);

        // at last we are closing our
        // database after adding database.
        db.close();
    }

    public void deleteHideSong(PinFile mSong) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, COLUMN_PIN_ID + " = ?", new String[]{String.valueOf(mSong.getId())}); //selection args
        db.close();
    }

    public int getHideCount() {
        Log.i(TAG, "MyDatabaseHelper.getInstaCount ... ");

        String countQuery = "SELECT  * FROM " + TABLE_NAME;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public ArrayList<PinFile> getList() {
        Log.i(TAG, "MyDatabaseHelper.getAllInstaDetails ... ");

        ArrayList<PinFile> bcList = new ArrayList<PinFile>();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    PinFile bc = new PinFile();
                    bc.setId(Long.parseLong(cursor.getString(0)));
                    bc.setAlbum(cursor.getString(1));
                    bc.setArtist(cursor.getString(2));
                    bcList.add(bc);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return bcList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i(TAG, "MyDatabaseHelper.onCreate ... ");
        String CREATE_INSTA_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + COLUMN_PIN_ID + " INTEGER PRIMARY KEY," + COLUMN_PIN_ALBUM + " TEXT,"
                + COLUMN_PIN_ARTIST + " TEXT" + ")";
        db.execSQL(CREATE_INSTA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i(TAG, "MyDatabaseHelper.onUpgrade ... ");
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }
}
