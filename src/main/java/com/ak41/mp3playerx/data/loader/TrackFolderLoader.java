/*
 * Loads the audio files under one folder of external storage from the MediaStore music table on a
 * background thread. setUrifolder, and optionally filteralbumsong and setSortOrder, must be called
 * before the load runs, because loadInBackground reads those fields to build the query. Each row
 * becomes a Song, rows without a duration are dropped, and the same list is handed to the
 * SongListenner and returned.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner;
import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.ak41.mp3playerx.utils.Helper;

import java.util.ArrayList;

public class TrackFolderLoader extends BaseAsyncTaskLoader<ArrayList<Song>> {

    private SongListenner songListenner;

    /**
     * Extra SQL appended directly after the folder condition in loadInBackground; stays null
     * unless filteralbumsong is called.
     */
    private String Where = null;

    private String sortorder = null;

    private String urifolder;

    /**
     * Bound to the ? placeholders of the whole selection, so their count must match the
     * placeholders in the filter given to filteralbumsong.
     */
    private String[] selectionargs = null;

    /**
     * Projection for the query; loadInBackground looks each column up by name, so the order here
     * does not matter.
     */
    private String[] datacol = new String[]{MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.COMPOSER};

    private String mFilter = null;

    public TrackFolderLoader(SongListenner songListenner, Context context) {
        super(context);
        this.songListenner = songListenner;
    }

    public void filteralbumsong(String filter, String[] args) {
        // Adds a minimum duration from Helper.filterAudio(); a filter "album_id=?" becomes
        // "album_id=? AND duration>=" followed by that value.
        this.Where = filter + " AND " + MediaStore.Audio.Media.DURATION + ">=" + Helper.filterAudio();
        this.selectionargs = args;
    }

    /**
     * The folder name is relative to the storage root: for "Music" the pattern is
     * '<root>/Music/%', matching files in Music and any subfolder. If setUrifolder was never
     * called, String.valueOf turns null into the text "null" and the pattern looks for a folder by
     * that name.
     */
    @Override
    public ArrayList<Song> loadInBackground() {
        // quotes in the folder name are doubled so they stay inside the SQL literal
        String where = MediaStore.Audio.Media.IS_MUSIC + " !=0" + " AND " + MediaStore.Audio.Media.DATA + " LIKE " + "\'" + Environment.getExternalStorageDirectory().getPath().replace("'", "''") + "/" + String.valueOf(urifolder).replace("'", "''") + "/%" + "\'";

        if (Where != null) {
            where = where + Where;
        }

        ArrayList<Song> mArrArtistOfSong = new ArrayList<>();
        Cursor mCursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, datacol, where, selectionargs, sortorder);
        // A null cursor or an empty result skips the loop, so the listener still receives an empty
        // list.
        if (mCursor != null && mCursor.moveToFirst()) {

            // Column indexes are resolved once, before the loop, instead of per row.
            int indexid = mCursor.getColumnIndex(MediaStore.Audio.Media._ID);
            int indexTitle = mCursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int indexduration = mCursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            int indexartist = mCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            int indexalbum = mCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
            int indexalbumId = mCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
            int indextrack = mCursor.getColumnIndex(MediaStore.Audio.Media.TRACK);
            int indexdata = mCursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            int indexyear = mCursor.getColumnIndex(MediaStore.Audio.Media.YEAR);
            int indexartistid = mCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID);

            do {
                long id = mCursor.getLong(indexid);
                String title = mCursor.getString(indexTitle);
                String artist = mCursor.getString(indexartist);
                String album = mCursor.getString(indexalbum);
                long albumId = mCursor.getLong(indexalbumId);
                int track = mCursor.getInt(indextrack);
                String data = mCursor.getString(indexdata);
                String year = mCursor.getString(indexyear);
                long artistid = mCursor.getLong(indexartistid);
                String songduration = mCursor.getString(indexduration);

                ArtworkUtils.getAlbumArtUri(albumId);

                Song song = new Song();
                song.setAlbum(album);
                song.setmSongPath(data);
                song.setArtist(artist);
                song.setId(id);
                song.setAlbumId(albumId);
                song.setTrackNumber(track);
                song.setTitle(title);
                song.setDateAdded(year);
                song.setArtistId(artistid);
                song.setDuration(songduration);
                // The Song is built for every row, but only rows with a non-null duration reach
                // the list.
                if (songduration != null) {
                    mArrArtistOfSong.add(song);
                }
            } while (mCursor.moveToNext());
            mCursor.close();
        }
        // Runs on the loader's background thread, before the result is returned, with the same
        // list instance.
        songListenner.onAudioLoadedSuccessful(mArrArtistOfSong);
        return mArrArtistOfSong;
    }


    @Override
    public String getFilter() {
        return mFilter;
    }

    @Override
    public void setFilter(String filter) {
        this.mFilter = filter;
    }

    /**
     * Takes a path relative to external storage, such as "Music/Rock", despite the parameter name.
     */
    public void setUrifolder(String id) {
        this.urifolder = id;

    }

    /**
     * Passed straight to the query; null leaves the ordering to the provider.
     */
    public void setSortOrder(String sortOrder) {
        this.sortorder = sortOrder;
    }

}
