/*
 * Static helpers around audio files and the device that keep no state between calls. The
 * path-based ones match MediaStore's DATA column exactly against the given path.
 */
package com.ak41.mp3playerx.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.extension.StringExKt;

import java.io.File;

public class Utils {

    public static String convertDuration(long millis) {
        return StringExKt.formatTimeDuration(millis);
    }

    public static boolean isNumeric(String str) {
        // An optional minus and then digits, after trimming: " -12 " is true; "1.5", "+3", "" and
        // null are false.
        return str != null && str.trim().matches("-?\\d+");
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** MediaStore id of the audio file at the path, -1 if it is not there. */
    public static long convertFilePathToMediaID(String path, Context context) {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.DATA + "=?", new String[]{path}, null)) {
            // Only the first matching row is read; with no row or a null cursor, -1 is returned,
            // and the cursor is closed either way.
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        }
        return -1;
    }

    public static void deleteSong(Context context, Song song) {
        File file = new File(song.getmSongPath());
        // The MediaStore row is removed when the file was deleted now or was already gone; if the
        // file is still there after a failed delete, the row stays.
        if (file.delete() || !file.exists()) {
            context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{song.getmSongPath()});
        }
    }

    /** Duration in ms of the audio file, 0 if it cannot be read. */
    public static long getDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Long.parseLong(duration) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Runs on every path, including the returns above; its own exceptions are dropped
                // so they cannot replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
