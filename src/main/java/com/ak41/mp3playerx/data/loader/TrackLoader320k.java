/*
 * Loads music tracks from the device's shared audio store into Song objects, using one SQL
 * selection built from several exclusion filters. The constructor reads hidden artist and album
 * ids from their helper databases once and keeps them in public lists. Blocked folders are read
 * from the folder DAO each time that filter is built. Before the load starts, callers may add a
 * selection fragment with arguments, a sort order, a recent-only date filter or a custom minimum
 * duration. loadInBackground joins every fragment into Where just before querying, then hands the
 * finished list to the listener and also returns it.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;

public class TrackLoader320k extends BaseAsyncTaskLoader<ArrayList<Song>> {
    /**
     * A null sort order lets the provider use its default order. Null selection args mean Where
     * carries no ? placeholders unless filteralbumsong supplies them.
     */
    private String sortorder = null;
    private String[] selectionargs = null;
    private String mFilter = null ;

    private Uri urifolder;

    /**
     * Filled once by the constructor, so later changes to the hide databases are not seen by this
     * instance unless the lists are edited directly.
     */
    public ArrayList<Long> listArtistSongsHide = new ArrayList<>();
    public ArrayList<Long> listAlbumSongsHide = new ArrayList<>();
    /**
     * Projection used below Android R. It lacks GENRE and BITRATE, and loadInBackground reads
     * those columns only on R and later.
     */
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
            MediaStore.Audio.Media.COMPOSER,
    };

    /**
     * Projection for Android R and later; it adds the GENRE and BITRATE columns read in the
     * per-row loop.
     */
    private String[] datacol30 = new String[]{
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
            MediaStore.Audio.Media.COMPOSER,
            MediaStore.Audio.Media.GENRE,
            MediaStore.Audio.Media.BITRATE,
    };

    private String filterDateAdded = "";
    /**
     * The base selection keeps only rows the store flags as music. Every filter fragment starts
     * with " AND ", so fragments can be appended to it in any order.
     */
    private String Where = MediaStore.Audio.Media.IS_MUSIC + " != 0";
    /**
     * Field initializers run after super(context), so getContext() inside filterSkipDuration()
     * already has a value. The preference is read once per loader instance.
     */
    private String filterSkipDuration = filterSkipDuration();
    private Context context;
    private SongListenner songListenner;

    public TrackLoader320k(SongListenner listenner, Context context) {
        super(context);
        this.context = context;
        songListenner = listenner;
        mHideArtistDatabaseHelper = new HideArtistDatabaseHelper(getContext());
        mHideAlbumDatabaseHelper = new HideAlbumDatabaseHelper(getContext());
        for (HideFile hideFile : mHideArtistDatabaseHelper.getList()) listArtistSongsHide.add(hideFile.getId());
        for (HideFile hideFile : mHideAlbumDatabaseHelper.getList()) listAlbumSongsHide.add(hideFile.getId());
        mBlockFolderHelper = new BlockFolderHelper(getContext());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);
    }

    private HideArtistDatabaseHelper mHideArtistDatabaseHelper;
    private HideAlbumDatabaseHelper mHideAlbumDatabaseHelper;

    /**
     * Builds one " AND artist_id != n" clause per hidden id; for example, ids 5 and 9 give " AND
     * artist_id != 5 AND artist_id != 9". An empty list yields "", which leaves the selection
     * unchanged.
     */
    public String filterBlockArtist() {
        String Where_Artist = "";
        if (listArtistSongsHide.size() > 0) {
            for (int i = 0; i < listArtistSongsHide.size(); i++) {
                Where_Artist = Where_Artist + " AND " + MediaStore.Audio.Media.ARTIST_ID + " != " + listArtistSongsHide.get(i);
            }
        }
        return Where_Artist;
    }

    /**
     * Same shape as filterBlockArtist but against ALBUM_ID. The ids are longs, so they need no
     * quoting.
     */
    public String filterBlockAlbum() {
        String Where_Artist = "";
        if (listAlbumSongsHide.size() > 0) {
            for (int i = 0; i < listAlbumSongsHide.size(); i++) {
                Where_Artist = Where_Artist + " AND " + MediaStore.Audio.Media.ALBUM_ID + " != " + listAlbumSongsHide.get(i);
            }
        }
        return Where_Artist;
    }

    private BlockFolderDao mBlockFolderDao;
    private BlockFolderHelper mBlockFolderHelper;

    /**
     * Each element is cast to Folder, and its path gets "/" and "%" appended. So "/sdcard/Rec"
     * excludes "/sdcard/Rec/a.mp3" but not "/sdcard/Records/b.mp3".
     */
    public String filterBlockFolder() {
        String string = "";
        if (mBlockFolderDao.getAllFolderBlock().size() > 0) {
            for (int i = 0; i < mBlockFolderDao.getAllFolderBlock().size(); i++) {
                // single quotes are doubled so the path stays inside the SQL literal
                string = string + " AND " + MediaStore.Audio.Media.DATA + " NOT LIKE '" + (((Folder) mBlockFolderDao.getAllFolderBlock().get(i)).getPath().replace("'", "''") + "/") + "%'";
            }
        }
        return string;
    }

    // only songs added within the last 35 days
    public void filterDateAdded() {
        // The cutoff is in seconds, like DATE_ADDED: now/1000 minus 35*24*60*60 = 3,024,000
        // seconds. This method only sets a field, so it must be called before loadInBackground.
        filterDateAdded = " AND " + MediaStore.Audio.Media.DATE_ADDED + ">=" + (System.currentTimeMillis() / 1000 - 35 * 24 * 60 * 60L);
    }


    public String filterSkipDuration() {
        // When the hide-short-songs preference is on (default true), the minimum comes from the
        // stored scan value, with TIME_SCANNER_30S as fallback; otherwise it is TIME_SCANNER_DEF.
        // The value is in seconds and is multiplied by 1000 because DURATION is in milliseconds,
        // so a stored 30 becomes " AND duration > 30000".
        long skip = PreferenceUtils.getInstance(getContext()).getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG) ? PreferenceUtils.getInstance(getContext()).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S) : Constants.TIME_SCANNER_DEF;
        return " AND " + MediaStore.Audio.Media.DURATION + " > " + skip * 1000L;
    }

    /**
     * Appends the caller's fragment straight onto Where, so the fragment must start with its own "
     * AND ". The args fill any ? placeholders in it and replace any earlier args.
     */
    public void filteralbumsong(String where, String[] args) {
        Where += where;
        selectionargs = args;
    }

    public void setSortOrder(String sort) {
        sortorder = sort;
    }


    /**
     * Replaces the preference-based minimum. The time is in seconds; for example, 10 gives
     * "duration > 10000".
     */
    public void setFilterSkipDuration(long time) {
        filterSkipDuration = " AND " + MediaStore.Audio.Media.DURATION + " > " + time * 1000L;
    }

    @Override
    public ArrayList<Song> loadInBackground() {
        // The artist, album and folder clauses are rebuilt at this point from the lists and the
        // DAO. All fragments are then appended after the IS_MUSIC test.
        Where = Where + filterBlockArtist() + filterBlockAlbum() + filterBlockFolder() + filterSkipDuration + filterDateAdded;
        ArrayList<Song> myaudiolist = new ArrayList<>();
        Cursor mcursor = null;
        // The projection must match this version check, because the GENRE and BITRATE indexes are
        // looked up only on R or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mcursor = getContext().getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, datacol30, Where, selectionargs, sortorder);
        } else {
            mcursor = getContext().getContentResolver().query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, datacol, Where, selectionargs, sortorder);
        }

        // A null cursor or an empty result skips the loop and leaves the list empty, but the
        // listener still receives that list.
        if (mcursor != null && mcursor.moveToFirst()) {
            // Column indexes are looked up once, before the loop, and reused for every row.
            int ID_COL = mcursor.getColumnIndex(MediaStore.Audio.Media._ID);
            int TITLE_COL = mcursor.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int duration_col = mcursor.getColumnIndex(MediaStore.Audio.Media.DURATION);
            int ARTIST_COL = mcursor.getColumnIndex(MediaStore.Audio.Media.ARTIST);
            int ALBUM_COL = mcursor.getColumnIndex(MediaStore.Audio.Media.ALBUM);
            int ALBUM_COL_ID = mcursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
            int TRACK_COL_NUMBER = mcursor.getColumnIndex(MediaStore.Audio.Media.TRACK);
            int PATH_FILE = mcursor.getColumnIndex(MediaStore.Audio.Media.DATA);
            // The DATE_MODIFIED column is the value that ends up in the song's dateAdded field.
            int date_added = mcursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED);
            int size = mcursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
            int artist_id_col1 = mcursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID);

            do {
                long ID = mcursor.getLong(ID_COL);
                String TITLE = mcursor.getString(TITLE_COL);
                String ARTIST = mcursor.getString(ARTIST_COL);
                String ALBUM = mcursor.getString(ALBUM_COL);
                long ALBUM_ID = mcursor.getLong(ALBUM_COL_ID);
                int TRACK_NUMBER = mcursor.getInt(TRACK_COL_NUMBER);
                String PATH_FILE_SQL = mcursor.getString(PATH_FILE);
                String DATE_ADDED = mcursor.getString(date_added);
                long id_artist = mcursor.getLong(artist_id_col1);
                String duration = mcursor.getString(duration_col);
                String sizee = mcursor.getString(size);
                Song ms = new Song();
                // A null album or artist falls back to the localized unknown string; the title is
                // stored as-is.
                ms.setAlbum(ALBUM == null ? context.getString(R.string.unknow) : ALBUM);
                ms.setmSongPath(PATH_FILE_SQL);
                ms.setArtist(ARTIST == null ? context.getString(R.string.unknow) : ARTIST);
                ms.setId(ID);
                ms.setAlbumId(ALBUM_ID);
                ms.setTrackNumber(TRACK_NUMBER);
                ms.setTitle(TITLE);
                ms.setDateAdded(DATE_ADDED);
                ms.setArtistId(id_artist);
                ms.setDuration(duration);
                ms.setSize(sizee);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // These columns exist only in datacol30, which is the projection used under
                    // the same version check.
                    int bitrateIndex = mcursor.getColumnIndex(MediaStore.Audio.Media.BITRATE);
                    long bitrate = mcursor.getLong(bitrateIndex);
                    int genreIndex = mcursor.getColumnIndex(MediaStore.Audio.Media.GENRE);
                    String genre = mcursor.getString(genreIndex);
                    // Bitrate is in bits per second, so 320000 and above flags the track as 320
                    // kbps; 256000, for example, gives false.
                    ms.setBitrate320k(bitrate >= 320000);
                    ms.setGenre(genre);
                }else {
                    // Older versions have no genre column here, so an empty string keeps the genre
                    // non-null.
                    ms.setGenre("");
                }

                //check duration != null
                if(duration!=null){
                    myaudiolist.add(ms);
                }

            } while (mcursor.moveToNext());
            mcursor.close();
        }
        // The listener receives the same list object that is returned, called from within
        // loadInBackground.
        songListenner.onAudioLoadedSuccessful(myaudiolist);
        return myaudiolist;


    }

    @Override
    public String getFilter() {
        return mFilter;
    }

    @Override
    public void setFilter(String filter) {
        mFilter = filter;
    }

}
