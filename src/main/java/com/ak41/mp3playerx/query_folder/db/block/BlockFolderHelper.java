/*
 * Defines the single-table SQLite database of blocked folders, at version 1, along with the column
 * names BlockFolderDao uses. FOLDER_PATH is the primary key, so each path can be stored only once.
 */
package com.ak41.mp3playerx.query_folder.db.block;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BlockFolderHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "BLOCK_FOLDER_DB";
    public static final String TABLE_NAME = "BLOCK_FOLDER";
    public static final String FOLDER_PATH = "FOLDER_PATH";
    public static final String FOLDER_NAME = "FOLDER_NAME";
    public static final String PARENT_ID = "PARENT_ID";
    public static final String COUNT = "COUNT";

    public BlockFolderHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps the create statement harmless if the table already exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" + FOLDER_PATH + " TEXT PRIMARY KEY, "
                + FOLDER_NAME + " TEXT, " + PARENT_ID + " INTEGER, " + COUNT + " INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
