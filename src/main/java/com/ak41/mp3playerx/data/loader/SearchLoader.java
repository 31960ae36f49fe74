package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.listener.SearchListenner;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchLoader extends BaseAsyncTaskLoader<ArrayList<Song>> {

    private SearchListenner songListenner;

    private String name;

    private String sortorder = null;

    public String where;

    private Uri urifolder;

    public String[] params = new String[]{};

    private String[] selectionargs = null;

    public ArrayList<Long> listArtistSongsHide = new ArrayList<>();

    public ArrayList<Long> listAlbumSongsHide = new ArrayList<>();

    private HideAlbumDatabaseHelper mHideAlbumDatabaseHelper;

    private HideArtistDatabaseHelper mHideArtistDatabaseHelper;

    private BlockFolderHelper mBlockFolderHelper;
    private BlockFolderDao mBlockFolderDao;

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

    private String filterSkipDuration;

    public SearchLoader(SearchListenner songListenner, Context context) {
        super(context);
        where = MediaStore.Audio.Media.IS_MUSIC + " != 0" + " AND " + MediaStore.Audio.Media.TITLE + " LIKE ?";
        filterSkipDuration = filterSkipDuration();
        this.songListenner = songListenner;


        mHideArtistDatabaseHelper = new HideArtistDatabaseHelper(getContext());
        mHideAlbumDatabaseHelper = new HideAlbumDatabaseHelper(getContext());

        mBlockFolderHelper = new BlockFolderHelper(getContext());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);

        for (int i = 0; i < mHideArtistDatabaseHelper.getList().size(); i++) {
            listArtistSongsHide.add(((HideFile) mHideArtistDatabaseHelper.getList().get(i)).getId());
        }
        for (int i = 0; i < mHideAlbumDatabaseHelper.getList().size(); i++) {
            listAlbumSongsHide.add(((HideFile) mHideAlbumDatabaseHelper.getList().get(i)).getId());
        }

    }

    public String filterBlockAlbum() {
        String artistBlock = "";
        int size = listAlbumSongsHide.size();
        if (size > 0) {
            for (int j = 0; j < listAlbumSongsHide.size(); j++) {
                artistBlock = artistBlock + " AND " + MediaStore.Audio.Media.ALBUM_ID + " != " + listAlbumSongsHide.get(j);
            }
        }
        return artistBlock;
    }

    public String filterBlockArtist() {
        String artistBlock = "";
        int size = listArtistSongsHide.size();
        if (size > 0) {
            for (int j = 0; j < listArtistSongsHide.size(); j++) {
                artistBlock = artistBlock + " AND " + MediaStore.Audio.Media.ARTIST_ID + " != " + listArtistSongsHide.get(j);
            }
        }
        return artistBlock;
    }

    public String filterBlockFolder() {
        String folderBlock = "";
        List<Folder> list = mBlockFolderDao.getAllFolderBlock();
        int size = list.size();
        if (size > 0) {
            for (int j = 0; j < list.size(); j++) {
                // quotes in the path are doubled so they stay inside the SQL literal
                folderBlock = folderBlock + " AND " + MediaStore.Audio.Media.DATA + " NOT LIKE " + "\'" + String.valueOf(list.get(j).getPath()).replace("'", "''") + "/%\'";
            }
        }
        return folderBlock;
    }

    public String filterSkipDuration() {
        if (PreferenceUtils.getInstance(getContext()).getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG)){
            long time = PreferenceUtils.getInstance(getContext()).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S);
            return " AND duration > " + time * 1000;
        } else {
            long time = Constants.TIME_SCANNER_DEF;
            return " AND duration > " + time * 1000;
        }
    }

    public void setFilterSkipDuration(long duration){
        filterSkipDuration = " AND duration > " + duration * 1000;
    }

    @Override
    public ArrayList<Song> loadInBackground() {
        ArrayList<Song> mArrArtistOfSong = new ArrayList<>();
        where = where + filterBlockArtist() + filterBlockAlbum() + filterBlockFolder() + filterSkipDuration;

        Cursor mCursor = getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, datacol, where,
                new String[]{"%" + name + "%"}, sortorder);
        if (mCursor != null && mCursor.moveToFirst()) {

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
                long albumid = mCursor.getLong(indexalbumId);
                int track = mCursor.getInt(indextrack);
                String data = mCursor.getString(indexdata);
                String year = mCursor.getString(indexyear);
                long artistid = mCursor.getLong(indexartistid);
                String songduration = mCursor.getString(indexduration);

                Song song = new Song();
                song.setAlbum(album);
                song.setmSongPath(data);
                song.setArtist(artist);
                song.setId(id);
                song.setAlbumId(albumid);
                song.setTrackNumber(track);
                song.setTitle(title);
                song.setDateAdded(year);
                song.setArtistId(artistid);
                song.setDuration(songduration);
                if (songduration != null) {
                    mArrArtistOfSong.add(song);
                }
            } while (mCursor.moveToNext());
            mCursor.close();
        }

        songListenner.onAudioSearchSuccessful(mArrArtistOfSong);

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

    public void setSearchName(String name) {
        this.name = name;
    }

    public void setSortOrder(String sortOrder) {
        this.sortorder = sortOrder;
    }

}
