/*
 * Builds the album list from the Android MediaStore, leaving out hidden albums and artists, songs
 * in blocked folders and songs shorter than a duration threshold. loadInBackground first reads the
 * hidden, pinned and tag records from local databases into the public lists. It then turns them
 * into SQL selection strings with the filter helpers, queries both the song table and the album
 * table sorted by album name, and merges the two with a CursorJoiner. Matching albums take their
 * names and avatars from stored tags and are split into pinned and unpinned lists, which go to the
 * AlbumListenner unless cancelLoading was called. The filter helpers read state that
 * loadInBackground sets up, so calling them earlier finds empty hide lists.
 */
package com.ak41.mp3playerx.data.loader;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorJoiner;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AlbumColumns;
import android.text.TextUtils;

import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.PinFile;
import com.ak41.mp3playerx.data.model.AlbumTags;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.data.model.SongTags;
import com.ak41.mp3playerx.database.AlbumTagsHelper;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.database.PinAlbumDatabaseHelper;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.ui.fragment.tab_main.album.AlbumListenner;
import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumLoader extends BaseAsyncTaskLoader<ArrayList<Album>> {

    private Context context;
    /**
     * Base clause of the main song selection, keeping only rows MediaStore flags as music;
     * filterartistsong can replace it before loading.
     */
    private  String Where = MediaStore.Audio.Media.IS_MUSIC + " != 0";
    private  String[] selectionargs = null;
    private HideAlbumDatabaseHelper mHideAlbumDatabaseHelper;
    private HideArtistDatabaseHelper mHideArtistDatabaseHelper;
    private PinAlbumDatabaseHelper mPinAlbumDatabaseHelper;
    private BlockFolderHelper mBlockFolderHelper;
    private BlockFolderDao mBlockFolderDao;

    private AlbumTagsHelper albumTagsHelper;
    private String sortorder;
    private boolean isCancelled = false;
    /**
     * True only while loadInBackground is executing: set on entry and cleared after both cursors
     * are closed.
     */
    public boolean isRunning = false;
    private String[] datacol = new String[]{
            BaseColumns._ID,
            AlbumColumns.ALBUM,
            AlbumColumns.ARTIST,
            AlbumColumns.NUMBER_OF_SONGS,
            AlbumColumns.FIRST_YEAR
    };

    /**
     * Hidden album ids, filled from HideAlbumDatabaseHelper in loadInBackground and read by
     * filterBlockAlbum and selectionBlockAlbum.
     */
    public ArrayList<Long> listAlbumSongsHide = new ArrayList<>();

    /**
     * Hidden artist ids, filled in loadInBackground and read by filterBlockArtist.
     */
    public ArrayList<Long> listArtistSongsHide = new ArrayList<>();

    /**
     * Pinned album ids; a loaded album whose id is here goes to the pinned list instead of the
     * normal one.
     */
    public ArrayList<Long> listAlbumPin = new ArrayList<>();

    /**
     * Tag records from AlbumTagsHelper, matched by album id to override an album's name and
     * avatar.
     */
    public ArrayList<AlbumTags> listAlbumsTagSql = new ArrayList<>();

    public ArrayList<SongTags> listSongTagSql = new ArrayList<>();

    private AlbumListenner albumListenner;

    public AlbumLoader(Context context,
                       AlbumListenner listenner) {
        super(context);
        this.context = context;
        albumListenner = listenner;
    }

    /**
     * Joins one inequality per hidden album with AND and no leading or trailing AND, e.g. ids 5
     * and 9 give "album_id != 5 AND album_id != 9". With no hidden albums it returns "", which
     * callers check before adding " AND ".
     */
    public String filterBlockAlbum() {
        String s_array = "";

        if (listAlbumSongsHide.size() > 0) {
            for (int i = 0; i < listAlbumSongsHide.size(); i++) {
                if (i < (listAlbumSongsHide.size() - 1)) {
                    s_array += MediaStore.Audio.Media.ALBUM_ID + " != " + listAlbumSongsHide.get(i) + " AND ";
                } else {
                    s_array += MediaStore.Audio.Media.ALBUM_ID + " != " + listAlbumSongsHide.get(i);
                }
            }

        }
        return s_array;
    }

    /**
     * Same pattern for hidden artists, e.g. id 12 alone gives "artist_id != 12"; empty list gives
     * "".
     */
    public String filterBlockArtist() {
        String s_array = "";

        if (listArtistSongsHide.size() > 0) {
            for (int i = 0; i < listArtistSongsHide.size(); i++) {
                if (i < (listArtistSongsHide.size() - 1)) {
                    s_array += MediaStore.Audio.Media.ARTIST_ID + " != " + listArtistSongsHide.get(i) + " AND ";
                } else {
                    s_array += MediaStore.Audio.Media.ARTIST_ID + " != " + listArtistSongsHide.get(i);
                }
            }

        }
        return s_array;
    }

    /**
     * Each blocked folder adds " AND bucket_id != parentId", so the result starts with " AND " and
     * must follow another term, as loadInBackground does with the duration filter. mBlockFolderDao
     * is only created in loadInBackground.
     */
    public String filterBlockFolder() {
        String s_array = "";
        List<Folder> list = mBlockFolderDao.getAllFolderBlock();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size()) {
                    s_array += " AND " + MediaStore.Audio.Media.BUCKET_ID + " != " + list.get(i).getParentId();
                }
            }

        }
        return s_array;
    }


    /**
     * Joins pinned ids with OR, e.g. 3 and 4 give "album_id = 3 OR album_id = 4"; an empty pin
     * list gives "".
     */
    public String filterPinAlbum() {
        String s_array = "";
        if (listAlbumPin.size() > 0) {
            for (int i = 0; i < listAlbumPin.size(); i++) {
                if (i < (listAlbumPin.size() - 1)) {
                    s_array += MediaStore.Audio.Media.ALBUM_ID + " = " + listAlbumPin.get(i) + " OR ";
                } else {
                    s_array += MediaStore.Audio.Media.ALBUM_ID + " = " + listAlbumPin.get(i);
                }
            }

        }
        return s_array;
    }

    /**
     * Threshold is in seconds and converted to milliseconds. With the HIDE_SHORTS_SONG preference
     * off it stays 2, giving "duration > 2000". With it on, a stored KEY_SCAN value of 30 gives
     * "duration > 30000".
     */
    public String filterSkipDuration(){

        long time = 2;
        if (PreferenceUtils.getInstance(getContext()).getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG)){
            long duration = PreferenceUtils.getInstance(getContext()).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S);
            time = duration;
        }

        return MediaStore.Audio.Media.DURATION + " > "+ time * 1000 ;
    }

    @Override
    public ArrayList<Album> loadInBackground() {
        isRunning = true;
        mHideArtistDatabaseHelper = new HideArtistDatabaseHelper(getContext());
        mHideAlbumDatabaseHelper = new HideAlbumDatabaseHelper(getContext());
        // The hide lists must be filled before any filter string is built, since the filter
        // methods read them.
        for (HideFile hideFile : mHideArtistDatabaseHelper.getList()) listArtistSongsHide.add(hideFile.getId());
        for (HideFile hideFile : mHideAlbumDatabaseHelper.getList()) listAlbumSongsHide.add(hideFile.getId());
        mPinAlbumDatabaseHelper = new PinAlbumDatabaseHelper(getContext());
        for (PinFile pinFile : mPinAlbumDatabaseHelper.getList()) listAlbumPin.add(pinFile.getId());
        mBlockFolderHelper = new BlockFolderHelper(getContext());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);

        albumTagsHelper = new AlbumTagsHelper(getContext());
        listAlbumsTagSql.addAll(albumTagsHelper.getAllAlbumTags());
        // The duration term comes first so the folder terms, each starting with " AND ", attach to
        // it and form a complete clause.
        String query_folder = filterSkipDuration();
        query_folder += filterBlockFolder();

        String selection;
        // Only non-empty filters are joined, so no empty term appears between ANDs. Example:
        // hidden album 5, no hidden artist, no blocked folder gives "is_music != 0 AND album_id !=
        // 5 AND duration > 2000".
        if (!filterBlockAlbum().isEmpty() && !filterBlockArtist().isEmpty()) {
            selection = Where + " AND " + filterBlockAlbum() + " AND " + filterBlockArtist() + " AND " + query_folder;
        } else if (!filterBlockAlbum().isEmpty()) {
            selection = Where + " AND " + filterBlockAlbum() + " AND " + query_folder;
        } else if (!filterBlockArtist().isEmpty()) {
            selection = Where + " AND " + filterBlockArtist() + " AND " + query_folder;
        } else {
            selection = Where + " AND " + query_folder;
        }


        final ArrayList<Album> albumspin = new ArrayList<>();
        final ArrayList<Album> albums = new ArrayList<>();
        Uri uri = null;
        Uri uriAlbum = null;
        Cursor cur = null;
        Cursor cur_album= null;
        try {
            // API 30 and above query the primary external volume URIs; older versions use
            // EXTERNAL_CONTENT_URI.
            if (Build.VERSION.SDK_INT >= 30) {
                uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                uriAlbum = MediaStore.Audio.Albums.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                // Both cursors are sorted ascending on the album column because CursorJoiner needs
                // the two inputs ordered the same way on the join key.
                cur = context.getContentResolver().query(uri, null, selection, null, "album" + " ASC");
                // The album table is filtered only by hidden album ids; the artist, folder and
                // duration filters act through the song cursor, so an album is kept only if one of
                // its songs passes them.
                cur_album = context.getContentResolver().query(uriAlbum, null, selectionBlockAlbum(), null, "album" + " ASC");

            } else {
                ContentResolver cr = context.getContentResolver();
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                uriAlbum = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI;
                cur = cr.query(uri, null, selection, null, "album" + " ASC");

                cur_album = cr.query(uriAlbum, null, selectionBlockAlbum(), null, "album" + " ASC");
            }


            if (cur != null) {
                if (cur.getCount() > 0) {
                    if(cur_album != null){
                        if(cur_album.getCount() > 0){
                            // Keep only albums that also have matching songs
                            CursorJoiner cursorJoiner = new CursorJoiner(cur_album, new String[]{AlbumColumns.ALBUM},
                                    cur, new String[]{AlbumColumns.ALBUM});
                            for (CursorJoiner.Result result : cursorJoiner) {
                                switch (result) {
                                    // BOTH means an album name from the album table also occurs
                                    // among the filtered songs; LEFT and RIGHT results produce
                                    // nothing.
                                    case BOTH:
                                        String albumName = cur_album.getString(cur_album.getColumnIndex(AlbumColumns.ALBUM));
                                        int id = cur_album.getColumnIndex(BaseColumns._ID);
                                        int artistid = cur_album.getColumnIndex(AlbumColumns.ARTIST);
                                        int Nubmersongs = cur_album.getColumnIndex(AlbumColumns.NUMBER_OF_SONGS);
                                        // The artist name is read from the album table's ARTIST
                                        // column.
                                        int artName = artistid;
                                        String pathAvatar = "";
                                        int firstyear = cur_album.getColumnIndex(AlbumColumns.FIRST_YEAR);
                                        long albumId = cur_album.getLong(id);
                                        String artistName = cur_album.getString(artName);
                                        // Artwork is addressed by album id rather than read from
                                        // the cursor.
                                        Uri artUri = ArtworkUtils.getAlbumArtUri(albumId);
                                        int Year = cur_album.getInt(firstyear);
                                        int NumbberSong = cur_album.getInt(Nubmersongs);

                                        // The first tag record with this album id wins. A
                                        // non-empty avatar or name replaces the default, otherwise
                                        // pathAvatar stays "" and the MediaStore name is kept.
                                        for (AlbumTags albumTags : listAlbumsTagSql) {
                                            if (albumTags.getAlbumID().equals(String.valueOf(albumId))) {
                                                if(!albumTags.getAvatar().isEmpty()){
                                                    pathAvatar = albumTags.getAvatar(); }
                                                if(!albumTags.getAlbumName().isEmpty()){
                                                    albumName =albumTags.getAlbumName();
                                                }
                                                break;
                                            }
                                        }

                                        Album album = new Album();
                                        album.setArtistName(artistName);
                                        album.setAlbumName(albumName);
                                        album.setId(albumId);
                                        album.setTrackCount(NumbberSong);
                                        album.setYear(Year);
                                        album.setAlbumThumb(artUri);
                                        album.setPathAvatarSQL(pathAvatar);
                                        // Albums whose final name is empty are dropped. Pinned
                                        // ones are flagged and go to albumspin, the rest to
                                        // albums.
                                        if (!TextUtils.isEmpty(albumName)) {
                                            if (listAlbumPin.contains(albumId)) {
                                                album.setPin(true);
                                                albumspin.add(album);

                                            } else {
                                                album.setPin(false);
                                                albums.add(album);

                                            }

                                        }
                                        break;
                                }
                            }
                        }

                    }


                }
            }


        } catch (Exception e) {
        }
        finally {
            if (cur != null) {
                cur.close();
            }
            if (cur_album != null) {
                cur_album.close();
            }

        }
        isRunning = false;
        // The listener gets both lists only when loading was not cancelled; the return value holds
        // only the unpinned albums.
        if (!isCancelled) {

            albumListenner.onAlbumLoadedSuccessful(albumspin, albums);
        }
        return albums;
    }

    /**
     * Same pattern as filterBlockAlbum but on the album table's _ID column, e.g. id 5 gives "_id
     * != 5"; empty list gives "".
     */
    public String selectionBlockAlbum() {

        String s_array = "";
        if (listAlbumSongsHide.size() > 0) {
            for (int i = 0; i < listAlbumSongsHide.size(); i++) {
                if (i < (listAlbumSongsHide.size() - 1)) {
                    s_array += MediaStore.Audio.Albums._ID + " != " + listAlbumSongsHide.get(i) + " AND ";
                } else {
                    s_array += MediaStore.Audio.Albums._ID + " != " + listAlbumSongsHide.get(i);
                }
            }

        }
        return s_array;
    }


    /**
     * Starts with " AND " so it can be appended to another clause; the "?" placeholder is bound by
     * the array from argument.
     */
    public  String filterAlbum(){
        return " AND " + MediaStore.Audio.Media.ALBUM_ID + " = ?" ;
    }
    /**
     * Supplies the single value bound to the placeholder from filterAlbum.
     */
    public  String[] argument(long idalbum){
        return new String[]{String.valueOf(idalbum)};
    }

    /**
     * Counts one album's songs with the same music, hidden and duration filters used for loading,
     * but without the blocked folder filter. Example: album 7, nothing hidden, preference off
     * gives "is_music != 0 AND album_id = 7  AND duration > 2000". Sorting uses sortorder from
     * setSortOrder.
     */
    public int getCountSong(long idAlbum) {

        String artistFilter = filterBlockArtist().isEmpty() ? "" : " AND " + filterBlockArtist();
        String albumFilter = filterBlockAlbum().isEmpty() ? "" : " AND " + filterBlockAlbum();
        String selectControl = "is_music != 0 AND album_id = " + idAlbum + " ";
        String selectionCount = selectControl + artistFilter + albumFilter + " AND " + filterSkipDuration();
        @SuppressLint("Recycle") Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null,selectionCount, null, sortorder);

        return cursor.getCount();
    }
    /**
     * Replaces the base clause that loadInBackground prefixes to every selection, so it must be
     * called before loading to take effect.
     */
    public void filterartistsong(String where, String[] selectargu) {
        this.Where = where;
        this.selectionargs = selectargu;
    }

    /**
     * Runs a TrackLoader on the calling thread, filtered to this album and sorted newest first;
     * the returned list holds whatever TrackLoader passed to the callback by the time
     * loadInBackground returns.
     */
    public List<Song> getSizeCountSongInAlbum(long albumId){

        List<Song> listSong = new ArrayList<>();
        TrackLoader trackLoader = new TrackLoader(listSong::addAll, context);
        trackLoader.setSortOrder(MediaStore.Audio.Media.DATE_ADDED+" DESC");
        trackLoader.filteralbumsong(filterAlbum(), argument(albumId));
        trackLoader.loadInBackground();
        return listSong;
    }

    /**
     * Only suppresses the listener call at the end of loadInBackground; a running query still
     * completes and returns its result.
     */
    public void cancelLoading(){
        this.isCancelled = true;
    }

    /**
     * Stored order is used by getCountSong's query.
     */
    public void setSortOrder(String orderby){
        sortorder = orderby;
    }
}
