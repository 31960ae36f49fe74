/*
 * Collects ringtone entries by listing the files of one fixed folder under external storage, not
 * by querying the media store. Each file becomes a RingToneKt holding its name without extension,
 * its absolute path, a duration from Utils.getDuration and its last-modified time. The list is
 * passed to the listener and then returned.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.RingToneKt;
import com.ak41.mp3playerx.ringtone.LoadRingToneListenner;
import com.ak41.mp3playerx.utils.Utils;

import java.io.File;
import java.util.ArrayList;

public class TrackLoaderRingtone extends BaseAsyncTaskLoader<ArrayList<RingToneKt>> {
    private String sortorder = null;
    private String[] selectionargs = {"%ak41RingTonesMusic%"};
    private String mFilter = null;

    private Uri urifolder;
    /**
     * Fixed folder under the external storage root; only its direct children are read.
     */
    private String path = Environment.getExternalStorageDirectory() + "/Ringtones/ak41RingTonesMusic";

    private String[] datacol = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.COMPOSER,};
    private String filterDateAdded = "";
    private String Where = MediaStore.Audio.Media.IS_RINGTONE + " != 0";
    private Context context;
    private LoadRingToneListenner songListenner;


    public TrackLoaderRingtone(LoadRingToneListenner listenner, Context context) {
        super(context);
        this.context = context;
        songListenner = listenner;
    }


    @Override
    public ArrayList<RingToneKt> loadInBackground() {
        ArrayList<RingToneKt> myRingToneArrayList = new ArrayList<>();
        File folder = new File(path);
        // listFiles returns null when the folder does not exist or cannot be read, which leads to
        // an empty list.
        File[] fileslist = folder.listFiles();

        if ((fileslist != null) && (fileslist.length > 0)) {
            int lenght = fileslist.length;

            for (int i = 0; i < lenght; i++) {
                try {
                    // Keeps the text before the last dot, so "bell.ring.mp3" gives "bell.ring". A
                    // name with no dot makes lastIndexOf return -1, substring then throws, and the
                    // catch skips that file.
                    String namesong = fileslist[i].getName().substring(0, fileslist[i].getName().lastIndexOf("."));
                    RingToneKt ring = new RingToneKt(namesong,fileslist[i].getAbsolutePath(), Utils.getDuration(context, fileslist[i].getPath()),fileslist[i].lastModified());
                    myRingToneArrayList.add(ring);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        }
        // The listener is called even when the list is empty.
        songListenner.onAudioLoadedSuccessful(myRingToneArrayList);
        return myRingToneArrayList;
    }

}
