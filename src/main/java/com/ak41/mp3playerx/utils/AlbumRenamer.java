/*
 * Renames an album in the MediaStore in three steps: it inserts a new album row with the requested
 * name, points each audio row of the old album at the new album id, and then deletes the old album
 * row. renameAlbum calls the three private helpers in that order. The old album is deleted only if
 * the reassignment finished without an exception.
 */
package com.ak41.mp3playerx.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class AlbumRenamer {

    /**
     * Selects the audio rows whose ALBUM_ID equals oldAlbumId and updates each one by its _ID. Any
     * exception raised while iterating is wrapped in an IllegalStateException, and the cursor is
     * closed either way. A null cursor leaves every row untouched.
     */
    private static void copyAudioFilesToNewAlbum(Context context, long oldAlbumId, long newAlbumId) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media.ALBUM_ID + "=?";
        String[] selectionArgs = new String[]{String.valueOf(oldAlbumId)};
        Cursor cursor = contentResolver.query(uri, null, selection, selectionArgs, null);

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    long audioId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Audio.Media.ALBUM_ID, newAlbumId);
                    String[] audioSelectionArgs = new String[]{String.valueOf(audioId)};
                    // The query has already run, so reusing selection for the per-row _ID filter
                    // does not affect the cursor.
                    selection = MediaStore.Audio.Media._ID + "=?";
                    contentResolver.update(uri, values, selection, audioSelectionArgs);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Returns the id parsed from the URI of the inserted row, or -1 when insert returns null.
     */
    private static long createNewAlbum(Context context, String newAlbumName) {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Albums.ALBUM, newAlbumName);
        Uri albumUri = contentResolver.insert(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, values);
        if (albumUri != null) {
            return ContentUris.parseId(albumUri);
        } else {
            return -1;
        }
    }

    private static void deleteAlbum(Context context, long albumId) {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId);
        contentResolver.delete(uri, null, null);
    }

    public static void renameAlbum(Context context, long albumId, String newAlbumName) {
        long newAlbumId = createNewAlbum(context, newAlbumName);
        // A result of -1 skips the whole rename. A failed reassignment returns before deleteAlbum,
        // so the original album row stays in place.
        if (newAlbumId != -1) {
            try {
                copyAudioFilesToNewAlbum(context, albumId, newAlbumId);
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return;
            }
            deleteAlbum(context, albumId);
        }
    }


}
