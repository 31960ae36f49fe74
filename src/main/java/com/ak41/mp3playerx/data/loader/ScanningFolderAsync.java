/*
 * Runs a MediaStore query off the main thread and groups music rows by parent directory into
 * Folder objects, then hands the list to the listener on the main thread. Preferences decide the
 * minimum song duration. A blocked-folder table decides which directories are skipped.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.listener.ScaningFolderListener;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

// every folder (MediaStore bucket) that holds music, with its song count, less the blocked folders
public class ScanningFolderAsync extends AsyncTask<Void, Void, ArrayList<Folder>> {
    private final Context context;
    private final ScaningFolderListener listener;

    public ScanningFolderAsync(Context context, ScaningFolderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isRunning() {
        // Returns false both before execute (PENDING) and once onPostExecute has run (FINISHED).
        return getStatus() == Status.RUNNING;
    }

    @Override
    protected ArrayList<Folder> doInBackground(Void... voids) {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(context);
        // The minimum duration is in seconds. With hiding on, the stored KEY_SCAN value is used,
        // defaulting to TIME_SCANNER_30S; with hiding off, TIME_SCANNER_DEF is used.
        long skipDuration = preferenceUtils.getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG)
                ? preferenceUtils.getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S) : Constants.TIME_SCANNER_DEF;
        ArrayList<String> blocked = new ArrayList<>();
        for (Folder folder : new BlockFolderDao(new BlockFolderHelper(context)).getAllFolderBlock()) {
            blocked.add(folder.getPath());
        }
        LinkedHashMap<String, Folder> folders = new LinkedHashMap<>();
        // MediaStore durations are in milliseconds, so skipDuration is multiplied by 1000: a value
        // of 45 gives the filter duration > 45000. Rows come back sorted by file path.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.BUCKET_ID},
                MediaStore.Audio.Media.IS_MUSIC + " != 0 AND duration > " + skipDuration * 1000, null,
                MediaStore.Audio.Media.DATA)) {
            // A null cursor yields an empty list, and try-with-resources skips close for a null
            // resource.
            while (cursor != null && cursor.moveToNext()) {
                File dir = new File(cursor.getString(0)).getParentFile();
                // A blocked path matches only the exact parent directory, so blocking a directory
                // does not hide its subdirectories. Files with no parent directory are skipped.
                if (dir == null || blocked.contains(dir.getAbsolutePath())) {
                    continue;
                }
                Folder folder = folders.get(dir.getAbsolutePath());
                // Each row replaces the map entry with a new Folder whose count is one higher. For
                // example, three songs in one directory leave a Folder with count 3. The bucket id
                // comes from the latest row, and isPin is always false here.
                int count = folder == null ? 1 : folder.getCount() + 1;
                folders.put(dir.getAbsolutePath(), new Folder(dir.getName(), count, dir.getAbsolutePath(), cursor.getInt(1), false));
            }
        }
        // LinkedHashMap keeps first-insertion order, and replacing a value does not move its key.
        // Folders therefore appear in the order their first song path was seen.
        return new ArrayList<>(folders.values());
    }

    @Override
    protected void onPostExecute(ArrayList<Folder> folders) {
        // AsyncTask runs this on the main thread with the list built in doInBackground.
        listener.onScanningMusicFolderSuccess(folders);
    }
}
