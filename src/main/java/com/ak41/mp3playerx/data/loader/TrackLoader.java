/*
 * Loads the device's music tracks from the MediaStore audio table as a list of Song objects,
 * through the loader base class. loadInBackground first reads hidden artists and albums, blocked
 * folders, song avatars and album and artist name tags from local databases. It then appends
 * exclusion clauses to the shared Where string, runs one ContentResolver query and maps each row
 * to a Song with those overrides applied. Callers shape the query beforehand with filteralbumsong,
 * filterDateAdded, setFilterSkipDuration and setSortOrder. The list is returned and, unless
 * cancelLoading was called, also passed to the SongListenner.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.AlbumTags;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.ArtistTags;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.data.model.SongAvatar;
import com.ak41.mp3playerx.database.AlbumTagsHelper;
import com.ak41.mp3playerx.database.ArtistTagsHelper;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.database.SongAvatarHelper;
import com.ak41.mp3playerx.enumvalue.RecentlyAddedType;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class TrackLoader extends BaseAsyncTaskLoader<ArrayList<Song>> {

    /**
     * Passed as the ORDER BY argument of the query; null leaves the order to the content provider.
     */
    private String sortorder = null;
    /**
     * Bound to the "?" placeholders of any clause added through filteralbumsong.
     */
    private String[] selectionargs = null;
    private String mFilter = null;
    private boolean isCancelled = false;
    /**
     * True only while loadInBackground is between building the clause and finishing the cursor
     * loop.
     */
    public boolean isRunning = false;
    /**
     * Filled in loadInBackground and appended to on each run; clearFilter does not empty these
     * lists.
     */
    public ArrayList<Long> listArtistSongsHide = new ArrayList<>();
    public ArrayList<Long> listAlbumSongsHide = new ArrayList<>();
    public ArrayList<SongAvatar> listAvatarSql = new ArrayList<>();
    public ArrayList<AlbumTags> listAlbumsTagSql = new ArrayList<>();
    public ArrayList<ArtistTags> listArtistsTagSql = new ArrayList<>();
    private Context context;
    private SongListenner songListenner;
    private Uri urifolder;
    private HideArtistDatabaseHelper mHideArtistDatabaseHelper;
    private HideAlbumDatabaseHelper mHideAlbumDatabaseHelper;
    private BlockFolderHelper mBlockFolderHelper;
    private BlockFolderDao mBlockFolderDao;
    private SongAvatarHelper songAvatarHelper;
    private ArtistTagsHelper artistTagsHelper;
    private AlbumTagsHelper albumTagsHelper;

    public TrackLoader(SongListenner songListenner, Context context) {
        super(context);
        this.context = context;
        this.songListenner = songListenner;
    }

    /**
     * Projection for releases before Android R; datacol30 adds GENRE and BITRATE, which the
     * mapping loop reads only on R and later.
     */
    private String[] datacol = {MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.COMPOSER
    };

    private String[] datacol30 = {MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Audio.Media.COMPOSER,
            MediaStore.Audio.Media.GENRE,
            MediaStore.Audio.Media.BITRATE
    };

    private String filterDateAdded = "";
    /**
     * Accumulates every condition for the query; each loadInBackground call and each
     * filteralbumsong call appends to it, and only clearFilter resets it.
     */
    private String Where = MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0";
    /**
     * Field initializers run after super(context) returns, so this preference-based clause is
     * computed once at construction and can later be replaced by setFilterSkipDuration.
     */
    private String filterSkipDuration = filterSkipDuration();

    /**
     * Builds one exclusion per hidden artist id; for ids 5 and 9 it yields " AND artist_id != 5
     * AND artist_id != 9", and an empty list yields no condition.
     */
    public String filterBlockArtist() {
        String artistFilter = "";
        int artistCount = listArtistSongsHide.size();
        if (artistCount > 0) {
            for (int i = 0; i < listArtistSongsHide.size(); i++) {
                artistFilter = artistFilter + " AND " + MediaStore.Audio.Media.ARTIST_ID + " != " + listArtistSongsHide.get(i);
            }
        }
        return artistFilter;
    }

    /**
     * Same pattern as filterBlockArtist, but excludes rows whose album_id is in
     * listAlbumSongsHide.
     */
    public String filterBlockAlbum() {
        String artistFilter = "";
        int albumCount = listAlbumSongsHide.size();
        if (albumCount > 0) {
            for (int i = 0; i < listAlbumSongsHide.size(); i++) {
                artistFilter = artistFilter + " AND " + MediaStore.Audio.Media.ALBUM_ID + " != " + listAlbumSongsHide.get(i);
            }
        }
        return artistFilter;
    }

    /**
     * Needs mBlockFolderDao, which loadInBackground creates, so calling this earlier fails on a
     * null DAO; each blocked folder's parent id is excluded as a MediaStore bucket_id.
     */
    public String filterBlockFolder() {
        String folderFilter = "";
        List<Folder> mList = mBlockFolderDao.getAllFolderBlock();
        int folderCount = mList.size();
        if (folderCount > 0) {
            for (int c = 0; c < mList.size(); c++) {
                int parentIds = mList.size();
                folderFilter = folderFilter + " AND bucket_id != " + mList.get(c).getParentId();
            }
        }
        return folderFilter;
    }


    /**
     * Must be called before loading for the date limit to apply; otherwise no date_added condition
     * is added.
     */
    public void filterDateAdded() {
        int mTime = PreferenceUtils.getInstance(context).getInt("key_time_recently_added", RecentlyAddedType.LAST30DAYS.getTime());// 1 tháng trước
        // Converts the day count to seconds; 30 days gives 60 * 60 * 24 * 30 = 2,592,000 seconds.
        long timeadded = 60L * 60 * 24 * mTime;// Bằng s
        // MediaStore date_added is in epoch seconds, so the current millisecond time is divided by
        // 1000 before subtracting the window.
        filterDateAdded = " AND date_added>=" + (((System.currentTimeMillis()) / 1000) - timeadded);
    }

    public String filterSkipDuration() {
        // With the hide-short-songs preference on (default true), the stored scan length is used;
        // otherwise TIME_SCANNER_DEF applies.
        long loopFilterSkipDuration = PreferenceUtils.getInstance(getContext()).getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG) ? PreferenceUtils.getInstance(getContext()).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S) : Constants.TIME_SCANNER_DEF;
        // The preference is in seconds while MediaStore duration is in milliseconds, so a value of
        // 30 becomes " AND duration > 30000".
        return " AND duration > " + loopFilterSkipDuration * 1000;
    }

    /**
     * The filter is appended, not replaced, and args replaces any earlier selection arguments; its
     * placeholders must match args in count and order.
     */
    public void filteralbumsong(String filter, String[] args) {
        Where = Where + filter;
        selectionargs = args;
    }

    /**
     * Overrides the preference-based clause; the duration is in seconds, so 45 becomes " AND
     * duration > 45000".
     */
    public void setFilterSkipDuration(long duration) {
        filterSkipDuration = " AND duration > " + duration * 1000;
    }

    @Override
    public ArrayList<Song> loadInBackground() {
        // Khởi tạo CSDL
        mHideArtistDatabaseHelper = new HideArtistDatabaseHelper(getContext());
        mHideAlbumDatabaseHelper = new HideAlbumDatabaseHelper(getContext());
        // Hidden ids are appended to the public lists, so a second run adds them again on top of
        // the first.
        for (HideFile hideFile : mHideArtistDatabaseHelper.getList()) listArtistSongsHide.add(hideFile.getId());
        for (HideFile hideFile : mHideAlbumDatabaseHelper.getList()) listAlbumSongsHide.add(hideFile.getId());
        mBlockFolderHelper = new BlockFolderHelper(getContext());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);
        songAvatarHelper = new SongAvatarHelper(BaseApplication.getInstance());
        listAvatarSql.addAll(songAvatarHelper.getAllSongAvatar());
        artistTagsHelper = new ArtistTagsHelper(getContext());
        listArtistsTagSql.addAll(artistTagsHelper.getAllArtistTags());
        albumTagsHelper = new AlbumTagsHelper(getContext());
        listAlbumsTagSql.addAll(albumTagsHelper.getAllAlbumTags());

        isRunning = true;
        // The blocked-folder clause must come after mBlockFolderDao is created above.
        Where += filterBlockArtist();
        Where += filterBlockAlbum();
        Where += filterBlockFolder();
        Where += filterSkipDuration;
        Where += filterDateAdded;
        ArrayList<Song> mSongs = new ArrayList<>();
        Cursor muscur = null;
        try {
            // Android R and later query the primary external volume with the wider projection, so
            // the later BITRATE and GENRE reads only happen where those columns were requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                muscur = getContext().getContentResolver().query(MediaStore.Audio.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY), datacol30, Where, selectionargs, sortorder);
            } else {
                muscur = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, datacol,
                        Where, selectionargs, sortorder);
            }
            if (muscur != null) {
                if (muscur.moveToFirst()) {
                    int idIndex = muscur.getColumnIndex(MediaStore.Audio.Media._ID);
                    int id1Index = muscur.getColumnIndex(MediaStore.Audio.Media.TITLE);
                    int durationIndex = muscur.getColumnIndex(MediaStore.Audio.Media.DURATION);
                    int senderIndex = muscur.getColumnIndex(MediaStore.Audio.Media.ARTIST);
                    int album = muscur.getColumnIndex(MediaStore.Audio.Media.ALBUM);
                    int albumId = muscur.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID);
                    int colmn = muscur.getColumnIndex(MediaStore.Audio.Media.TRACK);
                    // This local column index shadows the datacol projection field for the rest of
                    // the loop.
                    int datacol = muscur.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int dateAdded = muscur.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED);
                    int siz = muscur.getColumnIndex(MediaStore.Audio.Media.SIZE);
                    int dateArtistId = muscur.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID);
                    do {
                        long id = muscur.getLong(idIndex);
                        String title = muscur.getString(id1Index);
                        String artist = muscur.getString(senderIndex);
                        String albname = muscur.getString(album);
                        long albid = muscur.getLong(albumId);
                        int col1 = muscur.getInt(colmn);
                        String datacol1 = muscur.getString(datacol);
                        String datamodified = muscur.getString(dateAdded);
                        long artistId = muscur.getLong(dateArtistId);
                        String duration1 = muscur.getString(durationIndex);
                        String size = muscur.getString(siz);
                        String pathAvatar = "";

                        // Linear scan per row; the first avatar whose stored path equals the file
                        // path wins, otherwise pathAvatar stays empty.
                        for (SongAvatar songAvatar : listAvatarSql) {
                            if (songAvatar.getSongPath().equals(datacol1)) {
                                pathAvatar = songAvatar.getAvatar();
                                break;
                            }
                        }

                        // A stored tag replaces the MediaStore album name only when its id matches
                        // and its name is non-empty, and it is applied before the null check
                        // below.
                        for (AlbumTags albumTags : listAlbumsTagSql) {
                            if (albumTags.getAlbumID().equals(String.valueOf(albid)) && !albumTags.getAlbumName().isEmpty()) {
                                albname = albumTags.getAlbumName();
                                break;
                            }
                        }

                        for (ArtistTags artistTags : listArtistsTagSql) {
                            if (artistTags.getArtistID().equals(String.valueOf(artistId)) && !artistTags.getArtistName().isEmpty()) {
                                artist = artistTags.getArtistName();
                                break;
                            }
                        }
                        Song song = new Song();

                        // Rows with no album or artist get the localized unknown label.
                        if (albname == null) {
                            albname = context.getString(R.string.unknow);
                        }
                        song.setAlbum(albname);

                        song.setmSongPath(datacol1);

                        if (artist == null)
                            artist = context.getString(R.string.unknow);

                        song.setArtist(artist);
                        song.setId(id);
                        song.setAlbumId(albid);
                        song.setTrackNumber(col1);
                        song.setTitle(title);
                        song.setDateAdded(datamodified);
                        song.setArtistId(artistId);
                        song.setDuration(duration1);
                        song.setSize(size);
                        song.setPathAvatarSQL(pathAvatar);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            long bitrate = muscur.getLong(muscur.getColumnIndex(MediaStore.Audio.Media.BITRATE));
                            String genre = muscur.getString(muscur.getColumnIndex(MediaStore.Audio.Media.GENRE));
                            // BITRATE is in bits per second, so 320_000 marks files at or above
                            // 320 kbps.
                            song.setBitrate320k(bitrate >= 320_000);
                            song.setGenre(genre);
                        } else {
                            song.setBitrate320k(false);
                            song.setGenre("");
                        }

                        // Rows whose duration is null are dropped even though a Song was built for
                        // them.
                        if (duration1 != null) {
                            mSongs.add(song);
                        }

                    } while (muscur.moveToNext());
                }
            }
        } catch (Exception e) {
            // On any failure the songs collected so far are still returned and reported to the
            // listener.
            e.printStackTrace();
        } finally {
            if (muscur != null) {
                // Closed in finally so the cursor is released whether the loop completes or
                // throws.
                muscur.close();
            }
        }
        isRunning = false;
        // Cancellation only suppresses this callback, which runs on the thread executing
        // loadInBackground; the list is still returned.
        if (!isCancelled) {
            songListenner.onAudioLoadedSuccessful(mSongs);
        }
        return mSongs;
    }

    /**
     * Does not stop a query already in progress; it only takes effect at the callback check after
     * the loop.
     */
    public void cancelLoading() {
        isCancelled = true;
    }

    @Override
    public String getFilter() {
        return mFilter;
    }

    @Override
    public void setFilter(String mFilter) {
        this.mFilter = mFilter;
    }

    public void setSortOrder(String sortOrder) {
        this.sortorder = sortOrder;
    }

    /**
     * Resets the clause to the music-only condition; selectionargs, the date filter and the hide
     * lists keep their values.
     */
    public void clearFilter() {
        Where = MediaStore.Audio.AudioColumns.IS_MUSIC + " != 0";
    }

}
