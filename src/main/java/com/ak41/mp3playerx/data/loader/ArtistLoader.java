/*
 * Builds the artist list by joining MediaStore's artists table with its audio table on the artist
 * name, so an artist only appears if at least one of its tracks passes the filters.
 * loadInBackground first fills the hide, pin and tag lists from local databases. The filter
 * methods then turn those lists and the blocked folders into SQL selection text, which must happen
 * after that fill because they read the lists and the DAO it creates. Matching artists are split
 * into pinned and unpinned lists; both go to the listener unless cancelLoading was called, and
 * only the unpinned list is returned.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorJoiner;
import android.net.Uri;
import android.os.Build;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.ArtistColumns;
import android.provider.MediaStore.Audio.AudioColumns;
import android.text.TextUtils;

import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.Artist;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.PinFile;
import com.ak41.mp3playerx.data.model.ArtistTags;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.database.ArtistTagsHelper;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.database.PinArtistDatabaseHelper;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.ui.fragment.tab_main.artist.ArtistListenner;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ArtistLoader extends BaseAsyncTaskLoader<List<Artist>> {


    /**
     * Base condition that every audio selection built in loadInBackground starts with, limiting
     * the audio query to rows MediaStore flags as music.
     */
    private String Where = "is_music != 0";
    private String sortorder;
    private Context context;

    /**
     * These lists are filled with ids from the hide and pin databases by loadInBackground and read
     * by the filter methods, so they must be filled before any selection is built.
     */
    public ArrayList<Long> listAlbumHide = new ArrayList<>();
    public ArrayList<Long> listArtistHide = new ArrayList<>();
    public ArrayList<Long> listArtistPin = new ArrayList<>();
    /**
     * Per-artist overrides keyed by the artist id as a string; a non-empty avatar or name here
     * replaces the MediaStore value.
     */
    public ArrayList<ArtistTags> listArtistsTagSql = new ArrayList<>();
    private HideAlbumDatabaseHelper mHideAlbumDatabaseHelper;
    private HideArtistDatabaseHelper mHideArtistDatabaseHelper;
    private PinArtistDatabaseHelper mPinArtistDatabaseHelper;
    private BlockFolderHelper mBlockFolderHelper;
    private ArtistTagsHelper artistTagsHelper;
    private BlockFolderDao mBlockFolderDao;
    private ArtistListenner artistListenner;
    /**
     * Set by cancelLoading; it only suppresses the listener callback at the end of
     * loadInBackground, and the queries still run to completion.
     */
    private boolean isCancelled = false;

    /**
     * True from the start of loadInBackground until its queries and join are done, so callers can
     * check whether a load is in progress.
     */
    public boolean isRunning = false;


    public ArtistLoader(Context context, ArtistListenner loadArtistsFromDev) {
        super(context);
        this.artistListenner = loadArtistsFromDev;
        this.context = context;
    }


    /**
     * Joins one album_id != id clause per hidden album with AND, with no leading or trailing AND,
     * so the caller adds the connectors; ids 4 and 9 give album_id != 4 AND album_id != 9, and no
     * hidden album gives an empty string.
     */
    public String filterBlockAlbum() {
        String album = "";
        if (listAlbumHide.size() > 0) {
            for (int i = 0; i < listAlbumHide.size(); i++) {
                if (i < listAlbumHide.size() - 1) {
                    album = album + AudioColumns.ALBUM_ID + " != " + listAlbumHide.get(i) + " AND ";
                } else {
                    album = album + AudioColumns.ALBUM_ID + " != " + listAlbumHide.get(i);
                }
            }
        }
        return album;
    }


    /**
     * Same shape as filterBlockAlbum but on the audio table's artist_id column, so tracks of a
     * hidden artist drop out of the audio query.
     */
    public String filterBlockArtist() {
        String artist = "";
        if (listArtistHide.size() > 0) {
            for (int i = 0; i < listArtistHide.size(); i++) {
                if (i < listArtistHide.size() - 1) {
                    artist = artist + AudioColumns.ARTIST_ID + " != " + listArtistHide.get(i) + " AND ";
                } else {
                    artist = artist + AudioColumns.ARTIST_ID + " != " + listArtistHide.get(i);
                }
            }
        }
        return artist;
    }

    /**
     * Unlike the other filters, each clause carries its own leading AND, so the result can be
     * appended straight after another condition; it excludes tracks whose bucket id equals a
     * blocked folder's parent id. It needs mBlockFolderDao, which is only created in
     * loadInBackground.
     */
    public String filterBlockFolder() {
        String folder = "";
        List<Folder> listFolderBlock = mBlockFolderDao.getAllFolderBlock();
        if (listFolderBlock.size() > 0) {
            for (int i = 0; i < listFolderBlock.size(); i++) {
                folder = folder + " AND " + MediaStore.Audio.Media.BUCKET_ID + " != " + listFolderBlock.get(i).getParentId();
            }
        }
        return folder;
    }

    /**
     * The scan length is multiplied by 1000 because the duration column is in milliseconds, so a
     * stored 30 yields duration > 30000; when hiding short songs is turned off, the default
     * constant is used instead of the preference.
     */
    public String filterSkipDuration() {
        long skipDuration = Constants.TIME_SCANNER_DEF;
        if (PreferenceUtils.getInstance(getContext()).getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG)) {
            skipDuration = PreferenceUtils.getInstance(getContext()).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S);
        }
        skipDuration = skipDuration * 1000;

        return AudioColumns.DURATION + " > " + skipDuration;
    }

    /**
     * Filters the artists table rather than the audio table; there the row _id is the artist id,
     * so hidden artists are also removed from the artist side of the join.
     */
    public String selectionBlockArtist() {
        String artist = "";
        if (listArtistHide.size() > 0) {
            for (int i = 0; i < listArtistHide.size(); i++) {
                if (i < listArtistHide.size() - 1) {
                    artist = artist + BaseColumns._ID + " != " + listArtistHide.get(i) + " AND ";
                } else {
                    artist = artist + BaseColumns._ID + " != " + listArtistHide.get(i);
                }
            }
        }
        return artist;
    }


    @Override
    public ArrayList<Artist> loadInBackground() {
        // Set before the database reads so callers see the load as running for its whole duration.
        isRunning = true;
        mHideArtistDatabaseHelper = new HideArtistDatabaseHelper(getContext());
        mHideAlbumDatabaseHelper = new HideAlbumDatabaseHelper(getContext());
        for (HideFile hideFile : mHideArtistDatabaseHelper.getList()) listArtistHide.add(hideFile.getId());
        for (HideFile hideFile : mHideAlbumDatabaseHelper.getList()) listAlbumHide.add(hideFile.getId());
        mPinArtistDatabaseHelper = new PinArtistDatabaseHelper(getContext());
        for (PinFile pinFile : mPinArtistDatabaseHelper.getList()) listArtistPin.add(pinFile.getId());
        mBlockFolderHelper = new BlockFolderHelper(getContext());
        artistTagsHelper = new ArtistTagsHelper(getContext());
        listArtistsTagSql.addAll(artistTagsHelper.getAllArtistTags());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);

        // filterBlockFolder begins with AND, so it can follow the duration clause directly; with
        // no blocked folders this is just the duration clause.
        String selection = filterSkipDuration() + filterBlockFolder();

        // Picks one of four shapes depending on which hide lists are non-empty, so no AND sits
        // next to an empty filter; with album 5 hidden and no hidden artist it becomes is_music !=
        // 0 AND album_id != 5 AND duration > 30000.
        String selectionWhere = !(filterBlockAlbum().isEmpty())
                && !(filterBlockArtist().isEmpty())
                ? Where + " AND " + filterBlockAlbum()
                + " AND " + filterBlockArtist()
                + " " + "AND" + " "
                + selection
                :
                !filterBlockAlbum().isEmpty()
                        ? Where + " AND " + filterBlockAlbum() + " AND " + selection
                        :
                        !filterBlockArtist().isEmpty()
                                ? Where + " AND " + filterBlockArtist() + " AND " + selection :
                                Where + " AND " + selection;


        ArrayList<Artist> artistArrayList = new ArrayList<>();
        ArrayList<Artist> artistPinArrayList = new ArrayList<>();
        Cursor cursor = null;
        Cursor cursorArtist = null;

        try {
            Uri contentUri;
            Uri artistContentUri;
            // From Android 11 the primary external volume is addressed explicitly; older versions
            // use the combined external content URIs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                contentUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                artistContentUri = MediaStore.Audio.Artists.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) ;
                // Both queries sort by artist ascending because CursorJoiner requires its two
                // cursors to be sorted on the join column.
                cursor = context.getContentResolver().query(contentUri, null, selectionWhere, null, ArtistColumns.ARTIST + " ASC");
                cursorArtist = context.getContentResolver().query(artistContentUri, null, selectionBlockArtist(), null, ArtistColumns.ARTIST + " ASC");
            }else {
                cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, selectionWhere, null, ArtistColumns.ARTIST + " ASC");
                cursorArtist = context.getContentResolver().query(MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI, null, selectionBlockArtist(), null, ArtistColumns.ARTIST + " ASC");
            }
            // The join only runs when both cursors have rows; otherwise both lists stay empty and
            // the listener still receives them.
            if (cursor != null && cursor.getCount() > 0)
                if (cursorArtist != null && cursorArtist.getCount() > 0) {
                    // CursorJoiner walks both sorted cursors together; on BOTH each cursor sits on
                    // a row with the same artist and then both advance, so each artists-table row
                    // yields at most one Artist, paired with the first matching track.
                    CursorJoiner cursorJoiner = new CursorJoiner(cursorArtist, new String[]{"artist"}, cursor, new String[]{"artist"});
                    for (CursorJoiner.Result result : cursorJoiner) {
                        if (result == CursorJoiner.Result.BOTH) {
                            int artistIDCol = cursorArtist.getColumnIndex(BaseColumns._ID);
                            int artistCol = cursorArtist.getColumnIndex(ArtistColumns.ARTIST);
                            int numberAlbumCol = cursorArtist.getColumnIndex(ArtistColumns.NUMBER_OF_ALBUMS);
                            int numberTrackCol = cursorArtist.getColumnIndex(ArtistColumns.NUMBER_OF_TRACKS);
                            // Read from the audio cursor because the artists table has no album
                            // id; the Artist is built with the album id of the matched track.
                            int imageCol = cursor.getColumnIndex(AudioColumns.ALBUM_ID);
                            long artistID = cursorArtist.getLong(artistIDCol);
                            String artistName = cursorArtist.getString(artistCol);
                            int numberOfAlbum = cursorArtist.getInt(numberAlbumCol);
                            int numberOfTrack = cursorArtist.getInt(numberTrackCol);

                            long albumID = cursor.getLong(imageCol);
                            String pathAvatarSQL = "";

                            // The break means the first tag row whose id equals this artist id
                            // wins; its non-empty fields override the MediaStore name and the
                            // avatar path, and empty ones leave them unchanged.
                            for (ArtistTags artistTags : listArtistsTagSql) {
                                if (artistTags.getArtistID().equals(String.valueOf(artistID))) {
                                    if (!artistTags.getAvatar().isEmpty()) {
                                        pathAvatarSQL = artistTags.getAvatar();
                                    }
                                    if (!artistTags.getArtistName().isEmpty()) {
                                        artistName = artistTags.getArtistName();
                                    }
                                    break;
                                }
                            }

                            Artist artist = new Artist(artistID, artistName, numberOfAlbum, numberOfTrack, true, albumID);
                            artist.setPathAvatarSQL(pathAvatarSQL);

                            // Tested after the tag override, so an artist is left out of both
                            // lists only when its final name is null or empty.
                            if (!TextUtils.isEmpty(artistName)) {
                                // Pinned artists go to a separate list that is only handed to the
                                // listener, never returned.
                                if (listArtistPin.contains(artistID)) {
                                    artist.setPin(true);
                                    artistPinArrayList.add(artist);
                                } else {
                                    artist.setPin(false);
                                    artistArrayList.add(artist);
                                }
                            }

                        }
                    }
                }
        } catch (Exception ex) {
            // keep whatever was loaded before the failure
        } finally {
            // Both cursors are closed here whether the queries and join succeeded or threw.
            if (cursor != null) {
                cursor.close();
            }
            if (cursorArtist != null) {
                cursorArtist.close();
            }
        }
        isRunning = false;
        // The listener is called from loadInBackground itself, with whatever the lists held when
        // the join finished or failed.
        if (!isCancelled) {
            artistListenner.onLoadArtistSuccessful(artistPinArrayList, artistArrayList);
        }
        // Only the unpinned list is returned as the loader result.
        return artistArrayList;

    }

    /**
     * Calling this will set the cancelled flag to true.
     */
    public void cancelLoading() {
        isCancelled = true;
    }

    public void setSortOrder(String sortOrder) {
        sortorder = sortOrder;
    }


}
