/*
 * Stores pinned folders in PinFolderHelper's table and returns them as Folder objects. Each method
 * opens the database through the helper when it runs. isPinFolder and deletePinFolder match on
 * FOLDER_PATH alone, so name, count and parent id are just carried along.
 */
package com.ak41.mp3playerx.query_folder.db.pin;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ak41.mp3playerx.data.model.Folder;

import java.util.ArrayList;

public class PinFolderDao {
    private PinFolderHelper database;
    private SQLiteDatabase sqLiteDatabase;

    public PinFolderDao(PinFolderHelper database) {
        this.database = database;
    }

    public ArrayList<Folder> getPinFolder() {
        ArrayList<Folder> list = new ArrayList<>();
        sqLiteDatabase = database.getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.query(PinFolderHelper.TABLE_NAME, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Rows come back in table order, and every Folder gets false as its last argument.
                list.add(new Folder(cursor.getString(cursor.getColumnIndexOrThrow(PinFolderHelper.FOLDER_NAME)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(PinFolderHelper.COUNT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(PinFolderHelper.FOLDER_PATH)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(PinFolderHelper.PARENT_ID)), false));
            }
        }
        return list;
    }

    public boolean isPinFolder(Folder folder) {
        sqLiteDatabase = database.getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.query(PinFolderHelper.TABLE_NAME, null, PinFolderHelper.FOLDER_PATH + " = ?",
                new String[]{folder.getPath()}, null, null, null)) {
            // True when any row has this folder's path.
            return cursor.getCount() > 0;
        }
    }

    public long insertPinFolder(Folder folder) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(PinFolderHelper.FOLDER_PATH, folder.getPath());
        values.put(PinFolderHelper.FOLDER_NAME, folder.getName());
        values.put(PinFolderHelper.PARENT_ID, folder.getParentId());
        values.put(PinFolderHelper.COUNT, folder.getCount());
        // Returns the new row id, or -1 if the insert fails.
        return sqLiteDatabase.insert(PinFolderHelper.TABLE_NAME, null, values);
    }

    public long deletePinFolder(Folder folder) {
        sqLiteDatabase = database.getWritableDatabase();
        // Returns the number of rows removed, widened to long; this is 0 when the folder was not
        // pinned.
        return sqLiteDatabase.delete(PinFolderHelper.TABLE_NAME, PinFolderHelper.FOLDER_PATH + " = ?", new String[]{folder.getPath()});
    }
}
