/*
 * Builds one MediaStore query for the music in a single folder bucket and turns each row into a
 * Song. The where clause excludes hidden albums, hidden artists, blocked folder buckets and songs
 * no longer than the configured minimum. These are read fresh from their databases and preferences
 * on every call. loadFolderTrack runs the query on the calling thread, which blocks until it
 * finishes, and posts the result to the main looper.
 */
package com.ak41.mp3playerx.query_folder;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.listener.FolderTrackListenner;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;

// the songs of one MediaStore bucket (folder), with the loaders' filters: hidden albums, artists, folders, short songs
public class GetSongFolder {
    private final Context context;
    /**
     * Set only by the two-argument constructor; loadFolderTrack reads its parent id, so it needs
     * that constructor.
     */
    private Folder folder;
    /**
     * Defaults to the title key; setSort replaces it, and the value goes straight to the query as
     * its sort order.
     */
    private String sortOrder = MediaStore.Audio.Media.TITLE_KEY;
    /**
     * Column order matters: getSongsByParentId reads the columns by index 0 to 10 in exactly this
     * order.
     */
    private final String[] datacol = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID, MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATE_MODIFIED};

    public GetSongFolder(Context context) {
        this.context = context;
    }

    public GetSongFolder(Context context, Folder folder) {
        this.context = context;
        this.folder = folder;
    }

    public void setSort(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void loadFolderTrack() {
        ArrayList<Song> songs = getSongsByParentId(folder.getParentId());
        // The context is cast to FolderTrackListenner, so a context that does not implement it
        // fails with ClassCastException on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> ((FolderTrackListenner) context).onLoadFolderTrackSuccessful(songs));
    }

    public ArrayList<Song> getSongsByParentId(int bucketId) {
        // bucket_id is the folder's MediaStore bucket; each exclusion below is ANDed on, so an
        // empty hide or block list adds nothing.
        StringBuilder where = new StringBuilder(MediaStore.Audio.Media.IS_MUSIC + " != 0 AND bucket_id = " + bucketId);
        for (HideFile album : new HideAlbumDatabaseHelper(context).getList()) {
            where.append(" AND ").append(MediaStore.Audio.Media.ALBUM_ID).append(" != ").append(album.getId());
        }
        for (HideFile artist : new HideArtistDatabaseHelper(context).getList()) {
            where.append(" AND ").append(MediaStore.Audio.Media.ARTIST_ID).append(" != ").append(artist.getId());
        }
        for (Folder block : new BlockFolderDao(new BlockFolderHelper(context)).getAllFolderBlock()) {
            where.append(" AND bucket_id != ").append(block.getParentId());
        }
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance(context);
        // The minimum is in seconds and is turned into milliseconds for the duration column: a
        // stored value of 30 gives duration > 30000. When hiding short songs is off, the fallback
        // constant is used instead.
        long skipDuration = preferenceUtils.getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG)
                ? preferenceUtils.getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S) : Constants.TIME_SCANNER_DEF;
        where.append(" AND duration > ").append(skipDuration * 1000);

        ArrayList<Song> songs = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, datacol,
                where.toString(), null, sortOrder)) {
            // A null cursor yields an empty list rather than an exception.
            while (cursor != null && cursor.moveToNext()) {
                Song song = new Song();
                song.setId(cursor.getLong(0));
                song.setTitle(cursor.getString(1));
                String artist = cursor.getString(2);
                // A missing artist or album name gets the R.string.unknow text, so neither field
                // is left null.
                song.setArtist(artist == null ? context.getString(R.string.unknow) : artist);
                String album = cursor.getString(3);
                song.setAlbum(album == null ? context.getString(R.string.unknow) : album);
                song.setAlbumId(cursor.getLong(4));
                song.setArtistId(cursor.getLong(5));
                song.setTrackNumber(cursor.getInt(6));
                song.setmSongPath(cursor.getString(7));
                song.setDuration(cursor.getString(8));
                song.setSize(cursor.getString(9));
                song.setDateAdded(cursor.getString(10));
                // Rows whose duration column, read at index 8, is null are dropped.
                if (song.getDuration() != null) {
                    songs.add(song);
                }
            }
        }
        return songs;
    }
}
