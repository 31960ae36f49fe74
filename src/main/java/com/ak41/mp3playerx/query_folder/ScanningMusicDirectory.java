/*
 * Lists the direct subdirectories of path that hold music, either themselves or in a deeper
 * folder, as Folder entries with a song count and bucket id. listPath and listName, set through
 * setListCheck, decide which directories hold music. MediaStore is then queried once per directory
 * to count its songs above the short-song minimum. path must be assigned before execute, and the
 * result reaches the listener on the main thread in onPostExecute.
 */
package com.ak41.mp3playerx.query_folder;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

// lists the sub folders of path that hold music (themselves or below), with their song count and bucket id
public class ScanningMusicDirectory extends AsyncTask<Void, Void, ArrayList<Folder>> {
    /**
     * Public and set by the caller before execute; a path that cannot be listed gives an empty
     * result.
     */
    public String path;
    private final Context context;
    private final ScanningDirectoryListener listener;
    /**
     * Parallel lists: listName.get(i) is the display name for listPath.get(i).
     */
    private ArrayList<String> listPath = new ArrayList<>();
    private ArrayList<String> listName = new ArrayList<>();

    public ScanningMusicDirectory(Context context, ScanningDirectoryListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setListCheck(ArrayList<String> paths, ArrayList<String> names) {
        listPath = paths;
        listName = names;
    }

    @Override
    protected ArrayList<Folder> doInBackground(Void... voids) {
        ArrayList<Folder> folders = new ArrayList<>();
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(context);
        long skipDuration = preferenceUtils.getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG)
                ? preferenceUtils.getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S) : Constants.TIME_SCANNER_DEF;
        File[] files = new File(path).listFiles();
        if (files == null) {
            return folders;
        }
        // File compares by path name, so folders come out in name order.
        Arrays.sort(files);
        for (File dir : files) {
            if (isCancelled()) {
                break;
            }
            String dirPath = dir.getAbsolutePath();
            String name = dir.getName();
            boolean hasMusic = false;
            // A directory matches either exactly, taking the listed name, or as an ancestor; the
            // trailing slash keeps /music from matching /music2.
            for (int i = 0; i < listPath.size(); i++) {
                if (listPath.get(i).equals(dirPath)) {
                    name = listName.get(i);
                    hasMusic = true;
                } else if (listPath.get(i).startsWith(dirPath + "/")) {
                    hasMusic = true;
                }
            }
            if (dir.isDirectory() && hasMusic) {
                int count = 0;
                int bucketId = 0;
                // Counts every qualifying song under the directory at any depth: /a holding one
                // song and /a/b holding two gives 3.
                try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.BUCKET_ID},
                        MediaStore.Audio.Media.IS_MUSIC + " != 0 AND duration > " + skipDuration * 1000
                                + " AND " + MediaStore.Audio.Media.DATA + " LIKE ?",
                        new String[]{dirPath + "/%"}, null)) {
                    while (cursor != null && cursor.moveToNext()) {
                        count++;
                        // The bucket id comes only from a song directly in this directory, so a
                        // folder with music only in subfolders keeps bucket id 0.
                        if (dirPath.equals(new File(cursor.getString(0)).getParent())) {
                            bucketId = cursor.getInt(1);
                        }
                    }
                }
                folders.add(new Folder(name, count, dirPath, bucketId, false));
            }
        }
        return folders;
    }

    @Override
    protected void onPostExecute(ArrayList<Folder> folders) {
        listener.onScanningDirectorySuccess(folders);
    }
}
