/*
 * Reads and writes BlockFolderHelper's blocked-folder table, mapping each row to a Folder keyed by
 * its path. GetSongFolder reads getAllFolderBlock on every query and excludes each entry's parent
 * id as a bucket, so the stored PARENT_ID decides what gets hidden. Each method opens its database
 * through the helper and keeps it in sqLiteDatabase.
 */
package com.ak41.mp3playerx.query_folder.db.block;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ak41.mp3playerx.data.model.Folder;

import java.util.ArrayList;

public class BlockFolderDao {
    private BlockFolderHelper database;
    private SQLiteDatabase sqLiteDatabase;

    public BlockFolderDao(BlockFolderHelper database) {
        this.database = database;
    }

    public ArrayList<Folder> getAllFolderBlock() {
        ArrayList<Folder> list = new ArrayList<>();
        sqLiteDatabase = database.getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.query(BlockFolderHelper.TABLE_NAME, null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so the query's column order does not matter; the
                // last Folder argument is always false.
                list.add(new Folder(cursor.getString(cursor.getColumnIndexOrThrow(BlockFolderHelper.FOLDER_NAME)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(BlockFolderHelper.COUNT)),
                        cursor.getString(cursor.getColumnIndexOrThrow(BlockFolderHelper.FOLDER_PATH)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(BlockFolderHelper.PARENT_ID)), false));
            }
        }
        return list;
    }

    public boolean isBlockFolder(Folder folder) {
        sqLiteDatabase = database.getReadableDatabase();
        try (Cursor cursor = sqLiteDatabase.query(BlockFolderHelper.TABLE_NAME, null, BlockFolderHelper.FOLDER_PATH + " = ?",
                new String[]{folder.getPath()}, null, null, null)) {
            // Matches by path only, which is the table's primary key.
            return cursor.getCount() > 0;
        }
    }

    public long insertBlockFolder(Folder folder) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(BlockFolderHelper.FOLDER_PATH, folder.getPath());
        values.put(BlockFolderHelper.FOLDER_NAME, folder.getName());
        values.put(BlockFolderHelper.PARENT_ID, folder.getParentId());
        values.put(BlockFolderHelper.COUNT, folder.getCount());
        // FOLDER_PATH is the primary key, so blocking a path that is already stored fails, and
        // insert then returns -1.
        return sqLiteDatabase.insert(BlockFolderHelper.TABLE_NAME, null, values);
    }

    public void deleteBlockFolder(ArrayList<Folder> folders) {
        sqLiteDatabase = database.getWritableDatabase();
        for (Folder folder : folders) {
            // Removes each folder by path; paths not in the table are ignored, and an empty list
            // changes nothing.
            sqLiteDatabase.delete(BlockFolderHelper.TABLE_NAME, BlockFolderHelper.FOLDER_PATH + " = ?", new String[]{folder.getPath()});
        }
    }
}
