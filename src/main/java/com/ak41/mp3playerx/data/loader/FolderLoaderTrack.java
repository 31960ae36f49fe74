/*
 * Loads every audio track whose file path starts with a given folder path, leaving out tracks
 * inside blocked folders, and turns them into Song objects sorted by title key. The constructor
 * opens the block-folder DAO. loadInBackground builds a LIKE selection from the path plus the
 * blocked-folder clauses, reads each row into a Song, passes the list to the listener and returns
 * the same list.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner;

import java.util.ArrayList;
import java.util.List;

public class FolderLoaderTrack extends BaseAsyncTaskLoader<List<Song>> {

    private BlockFolderDao mBlockFolderDao;
    private BlockFolderHelper mBlockFolderHelper;
    private String path;
    /**
     * Projection for the audio query; every column whose index is looked up in loadInBackground
     * must be listed here, or getColumnIndex returns -1 for it.
     */
    private String[] datacol = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.COMPOSER
    };
    private Context context;
    private SongListenner songListenner;

    public FolderLoaderTrack(Context context, String path, SongListenner songListenner) {
        super(context);
        this.context = context;
        this.path = path;
        this.songListenner = songListenner;
        mBlockFolderHelper = new BlockFolderHelper(getContext());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);
    }

    // Doubles single quotes so a path can sit inside an SQL string literal.
    private static String escapeSql(String value) {
        // A null value becomes the text null because of String.valueOf.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Each blocked folder adds AND _data NOT LIKE 'path/%', and the trailing slash limits the
     * match to entries inside that directory, so blocking /sdcard/Music/Old does not exclude
     * /sdcard/Music/Older. The leading AND lets the result follow the path clause directly, and
     * the result is empty when nothing is blocked.
     */
    public String filterBlockFolder() {
        String folder = "";
        List<Folder> listFolderBlock = mBlockFolderDao.getAllFolderBlock();
        if (listFolderBlock.size() > 0) {
            for (int i = 0; i < listFolderBlock.size(); i++) {
                folder = folder + " AND "
                        + MediaStore.Audio.Media.DATA
                        + " NOT LIKE '" + escapeSql(listFolderBlock.get(i).getPath())
                        + "/%'";
            }
        }
        return folder;
    }

    @Override
    public ArrayList<Song> loadInBackground() {
        String bay;
        // From Android 11 only the path prefix filters, so non-music audio under the folder is
        // included; older versions also require is_music != 0. For the path /sdcard/Music the
        // selection starts _data LIKE '/sdcard/Music%'.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bay = MediaStore.Audio.Media.DATA + " LIKE '" + escapeSql(path) + "%'"
                    + filterBlockFolder();
        } else {
            bay = MediaStore.Audio.Media.IS_MUSIC + " != 0"
                    + " AND " + MediaStore.Audio.Media.DATA + " LIKE '" + escapeSql(path) + "%'"
                    + filterBlockFolder();
        }
        ArrayList<Song> songArrayList = new ArrayList<>();
        // Sorted by TITLE_KEY, MediaStore's normalized title key, rather than by the raw title.
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, datacol, bay, null, MediaStore.Audio.Media.TITLE_KEY);
        // A null cursor skips straight to the listener with an empty list.
        if (cursor != null) {
            try {
                // Column indexes are looked up once, before the row loop, because they are the
                // same for every row.
                if (cursor.moveToFirst()) {
                    int idcolumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                    int titleColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                    int durationColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
                    int artistColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST);
                    int albumColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM);
                    int albumIDColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID);
                    int numberColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TRACK);
                    int dataColumn = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
                    int sizeColumn = cursor.getColumnIndex(MediaStore.Audio.Media.SIZE);
                    int yearColumn = cursor.getColumnIndex(MediaStore.Audio.Media.YEAR);
                    int artistIDCOl = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID);
                    do {
                        long idTrack = cursor.getLong(idcolumn);
                        String titleTrack = cursor.getString(titleColumn);
                        String artistName = cursor.getString(artistColumn);
                        String albumName = cursor.getString(albumColumn);
                        long albumID = cursor.getLong(albumIDColumn);
                        int numberTrack = cursor.getInt(numberColumn);
                        String dataTrack = cursor.getString(dataColumn);
                        // The year column is what gets stored as the song's added date.
                        String dataAdded = cursor.getString(yearColumn);
                        long artistID = cursor.getLong(artistIDCOl);
                        String size = cursor.getString(sizeColumn);
                        String duration = cursor.getString(durationColumn);
                        Song song = new Song();
                        song.setAlbum(albumName);
                        song.setmSongPath(dataTrack);
                        // A missing artist is replaced by the localized unknown string.
                        if (artistName == null) {
                            song.setArtist(context.getString(R.string.unknow));
                        } else {
                            song.setArtist(artistName);
                        }
                        song.setId(idTrack);
                        song.setAlbumId(albumID);
                        song.setTrackNumber(numberTrack);
                        song.setTitle(titleTrack);
                        song.setDateAdded(dataAdded);
                        song.setArtistId(artistID);
                        song.setSize(size);
                        song.setDuration(duration);
                        // Rows with no duration are dropped even though their Song was fully
                        // built.
                        if (duration != null) {
                            songArrayList.add(song);
                        }
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                // A failure partway through keeps the songs already added, and the listener still
                // receives them.
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        // The listener gets the list from loadInBackground itself, and then the same list is
        // returned as the result.
        songListenner.onAudioLoadedSuccessful(songArrayList);
        return songArrayList;

    }

}
