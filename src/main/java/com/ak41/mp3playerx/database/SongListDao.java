/*
 * Reads, adds and removes song rows in the table named by the helper, and turns them into Song
 * objects with matching avatars. The constructor loads the hidden album and artist IDs once.
 * getAllFavoriteSong builds a WHERE clause by joining filterBlockAlbum, filterBlockArtist and
 * filterBlockFolder in that order, then queries with the helper's ordering. Rows whose file is
 * gone or whose duration is null are deleted as they are read. Every method reassigns the shared
 * sqLiteDatabase field, and getAllFavoriteSongNoFilter finds avatars only after getAllFavoriteSong
 * has filled listAvatarSql.
 */
package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.data.model.SongAvatar;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SongListDao {
    private SQLiteDatabase sqLiteDatabase;
    private SongListSqliteHelper database;
    /**
     * Columns are read back by name through getColumnIndex, so their order here doesn't matter,
     * but each name must match the table schema exactly as spelled.
     */
    private String[] datacol = {"SONG_ID", "TITLE"
            , "ARTIST"
            , "ALBULM"
            , "TRACK_NUMBER"
            , "ALBUM_ID"
            , "GENRE"
            , "SONG_PATH"
            , "YEAR"
            , "LYRICS"
            , "ARTIST_ID"
            , "DURATION"};
    /**
     * Holds the most recently built filter clause and is overwritten by each getAll call.
     */
    private String where;
    /**
     * Filled once in the constructor, so IDs hidden later are only seen if this list is edited
     * directly or a new DAO is built.
     */
    public ArrayList<Long> listArtistSongsHide;
    public ArrayList<Long> listAlbumSongsHide;
    private HideArtistDatabaseHelper mHideArtistDatabaseHelper;
    private HideAlbumDatabaseHelper mHideAlbumDatabaseHelper;
    private BlockFolderHelper mBlockFolderHelper;
    private BlockFolderDao mBlockFolderDao;
    private SongAvatarHelper songAvatarHelper;
    /**
     * Taken from the helper so that the same DAO code serves whichever table and ordering the
     * helper describes; SQL_QUERRY is passed as the ORDER BY argument.
     */
    private String TABLE_NAME;
    private String SQL_QUERRY;

    public SongListDao(SongListSqliteHelper database) {
        listArtistSongsHide = new ArrayList<>();
        listAlbumSongsHide = new ArrayList<>();
        this.database = database;
        TABLE_NAME = database.getTABLE_NAME();
        SQL_QUERRY = database.getSQL_QUERRY();
        mHideArtistDatabaseHelper = new HideArtistDatabaseHelper(BaseApplication.getInstance());
        mHideAlbumDatabaseHelper = new HideAlbumDatabaseHelper(BaseApplication.getInstance());
        // Only the IDs are kept from each HideFile; they become the != terms of the filter
        // methods.
        for (HideFile hideFile : mHideArtistDatabaseHelper.getList()) listArtistSongsHide.add(hideFile.getId());
        for (HideFile hideFile : mHideAlbumDatabaseHelper.getList()) listAlbumSongsHide.add(hideFile.getId());
        mBlockFolderHelper = new BlockFolderHelper(BaseApplication.getInstance());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);
        songAvatarHelper = new SongAvatarHelper(BaseApplication.getInstance());
    }

    /**
     * Avatar cache keyed by song path; it is scanned linearly for each row, and getAllFavoriteSong
     * appends to it on every call.
     */
    public ArrayList<SongAvatar> listAvatarSql = new ArrayList<>();

    /**
     * Counts rows by collecting each SONG_PATH into a list and returning its size; no filter is
     * applied, and on an exception the count reached so far is returned.
     */
    public int getCountFavoriteSongFilter() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            sqLiteDatabase = database.getReadableDatabase();
            // distinct=true with the full column list, so rows identical in all twelve columns are
            // counted once.
            cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex("SONG_PATH"));
                    list.add(path);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed after each read; the next getReadableDatabase call on the
            // helper opens it again.
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
            }
        }
        return list.size();
    }

    /**
     * Returns the path of the first row in the table's natural order, since no ORDER BY is given,
     * or "" when the table is empty or the query fails.
     */
    public String getFirstSongPathInPlaylist() {
        Cursor cursor = null;
        try {
            sqLiteDatabase = database.getReadableDatabase();
            cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    // The return still runs the finally block, so the cursor and database are
                    // closed before the caller gets the path.
                    return cursor.getString(cursor.getColumnIndex("SONG_PATH"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
            }
        }
        return "";
    }

    /**
     * Always reads the DEFAULT_FAVORITE table whatever TABLE_NAME is, while stale rows are removed
     * through deleteFavoriteSong, which works on TABLE_NAME.
     */
    public ArrayList<Song> getAllFavoriteSongNoFilter() {
        ArrayList<Song> list = new ArrayList<>();
        Cursor cursor = null;
        this.sqLiteDatabase = database.getReadableDatabase();
        try {
            where = filterBlockAlbum() + filterBlockArtist() + filterBlockFolder();
            // No selection or ordering is applied, so every row comes back in storage order.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM DEFAULT_FAVORITE", null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    long id = cursor.getInt(cursor.getColumnIndex("SONG_ID"));
                    String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                    String artists = cursor.getString(cursor.getColumnIndex("ARTIST"));
                    String albulm = cursor.getString(cursor.getColumnIndex("ALBULM"));
                    int trackNumber = cursor.getInt(cursor.getColumnIndex("TRACK_NUMBER"));
                    String albumId = cursor.getString(cursor.getColumnIndex("ALBUM_ID"));
                    String genre = cursor.getString(cursor.getColumnIndex("GENRE"));
                    String path = cursor.getString(cursor.getColumnIndex("SONG_PATH"));
                    String year = cursor.getString(cursor.getColumnIndex("YEAR"));
                    String lyric = cursor.getString(cursor.getColumnIndex("LYRICS"));
                    String artistId = cursor.getString(cursor.getColumnIndex("ARTIST_ID"));
                    String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                    String avatar = "";
                    for (SongAvatar songAvatar : listAvatarSql) {
                        if (songAvatar.getSongPath().equals(path)) {
                            avatar = songAvatar.getAvatar();
                            break;
                        }
                    }

                    // Long.parseLong throws on a null or non-numeric ALBUM_ID or ARTIST_ID; the
                    // outer catch then ends the loop and the songs built so far are returned.
                    Song song = new Song(id, title, artists, albulm, trackNumber, Long.parseLong(albumId), genre, path,
                            false, year, lyric, "size",
                            Long.parseLong(artistId), duration, avatar);
                    File file = new File(path);
                    // A row is kept only if its file still exists on disk and it has a duration;
                    // otherwise it is removed from the table by path.
                    if (file.exists() && duration != null) {
                        list.add(song);
                    } else {
                        deleteFavoriteSong(song);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public ArrayList<Song> getAllFavoriteSong() {
        ArrayList<Song> list = new ArrayList<>();
        Cursor cursor = null;
        // Avatars are loaded before the query so that each row can look up its avatar by path in
        // the loop below.
        listAvatarSql.addAll(songAvatarHelper.getAllSongAvatar());
        try {
            sqLiteDatabase = database.getReadableDatabase();
            where = filterBlockAlbum() + filterBlockArtist() + filterBlockFolder();
            // For hidden albums 5 and 7, hidden artist 9 and blocked folder /a, where is "ALBUM_ID
            // != 5 AND ALBUM_ID != 7 AND ARTIST_ID != 9 AND SONG_PATH NOT LIKE '/a/%'"; an empty
            // string adds no WHERE clause, so all rows return.
            cursor = sqLiteDatabase.query(true, TABLE_NAME,
                    datacol, where, null, null, null,
                    SQL_QUERRY, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    long id = cursor.getInt(cursor.getColumnIndex("SONG_ID"));
                    String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                    String artists = cursor.getString(cursor.getColumnIndex("ARTIST"));
                    String albulm = cursor.getString(cursor.getColumnIndex("ALBULM"));
                    int trackNumber = cursor.getInt(cursor.getColumnIndex("TRACK_NUMBER"));
                    String albumId = cursor.getString(cursor.getColumnIndex("ALBUM_ID"));
                    String genre = cursor.getString(cursor.getColumnIndex("GENRE"));
                    String path = cursor.getString(cursor.getColumnIndex("SONG_PATH"));
                    String year = cursor.getString(cursor.getColumnIndex("YEAR"));
                    String lyric = cursor.getString(cursor.getColumnIndex("LYRICS"));
                    String artistId = cursor.getString(cursor.getColumnIndex("ARTIST_ID"));
                    String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                    String avatar = "";
                    for (SongAvatar songAvatar : listAvatarSql) {
                        if (songAvatar.getSongPath().equals(path)) {
                            avatar = songAvatar.getAvatar();
                            break;
                        }
                    }

                    Song song = new Song(id, title, artists, albulm, trackNumber, Long.parseLong(albumId),
                            genre, path, false, year, lyric, "size",
                            Long.parseLong(artistId), duration, avatar);
                    File file = new File(path);
                    if (file.exists() && duration != null) {
                        list.add(song);
                    } else {
                        deleteFavoriteSong(song);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Returning from the catch still runs the finally block, so the list gathered before
            // the failure is returned with resources closed.
            return list;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                sqLiteDatabase.close();
            }
        }
        return list;
    }

    /**
     * Returns the new row ID, or -1 if SQLite rejects the insert; YEAR is filled from getDateAdded
     * and INDEX_POSITION is left unset.
     */
    public long insertFavoriteSong(Song song) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("TITLE", song.getTitle());
        values.put("SONG_ID", song.getId());
        values.put("SONG_PATH", song.getmSongPath());
        values.put("ARTIST", song.getArtist());
        values.put("ALBULM", song.getAlbum());
        values.put("TRACK_NUMBER", song.getTrackNumber());
        values.put("ALBUM_ID", song.getAlbumId());
        values.put("GENRE", song.getGenre());
        values.put("YEAR", song.getDateAdded());
        values.put("LYRICS", song.getLyrics());
        values.put("ARTIST_ID", song.getArtistId());
        values.put("DURATION", song.getDuration());
        long insert = sqLiteDatabase.insert(TABLE_NAME, null, values);
        return insert;
    }

    /**
     * Matches by path, so every row with that path is removed; returns the number of rows deleted.
     */
    public long deleteFavoriteSong(Song song) {
        sqLiteDatabase = database.getWritableDatabase();
        long delete = sqLiteDatabase.delete(TABLE_NAME, "SONG_PATH = ?",
                new String[]{song.getmSongPath()});
        return delete;
    }

    /**
     * Matches by SONG_ID, unlike deleteFavoriteSong, which matches by path; returns the number of
     * rows changed.
     */
    public long updateFavoriteSongIndex(Song song, int index) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("INDEX_POSITION", index);
        long update = sqLiteDatabase.update(TABLE_NAME, values, "SONG_ID = ?",
                new String[]{String.valueOf(song.getId())});
        return update;
    }

    /**
     * Removes every row of the named table, with the name concatenated straight into the SQL.
     */
    public void deleteFavoriteDB(String table) {
        sqLiteDatabase = database.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + table);
    }

    /**
     * Joins one != term per hidden album with AND; for IDs [5, 7] it gives "ALBUM_ID != 5 AND
     * ALBUM_ID != 7", and for an empty list it gives "".
     */
    public String filterBlockAlbum() {
        String query = "";
        if (listAlbumSongsHide.size() > 0) {
            for (int i = 0; i < listAlbumSongsHide.size(); i++) {
                if (i == 0) {
                    query += "ALBUM_ID" + " != " + listAlbumSongsHide.get(i);
                } else {
                    query += " AND " + "ALBUM_ID" + " != " + listAlbumSongsHide.get(i);
                }
            }
        }
        return query;
    }

    public String filterBlockArtist() {
        String query = "";
        if (listArtistSongsHide.size() > 0) {
            for (int i = 0; i < listArtistSongsHide.size(); i++) {
                // A leading AND is added only when the album clause is non-empty, because this
                // string is appended directly after it; for album [5] and artist [9] it returns "
                // AND ARTIST_ID != 9".
                if (i == 0 && filterBlockAlbum().isEmpty()) {
                    query += "ARTIST_ID" + " != " + listArtistSongsHide.get(i);
                } else {
                    query += " AND " + "ARTIST_ID" + " != " + listArtistSongsHide.get(i);
                }
            }
        }
        return query;
    }

    public String filterBlockFolder() {
        StringBuilder stringBuilder = new StringBuilder();
        boolean isLoop = false;
        // Blocked folders are reloaded from their own database on each call, and the artist and
        // album clauses are rebuilt inside the loop to decide whether AND is needed.
        List<Folder> folderList = mBlockFolderDao.getAllFolderBlock();
        if (folderList.size() > 0) {
            for (int i = 0; i < folderList.size(); i++) {
                // the storage root itself is never excluded
                if (Objects.equals(folderList.get(i).getPath(), "/storage/emulated/0")) {
                    continue;
                }
                // single quotes are doubled so the path stays inside the SQL literal
                String path = folderList.get(i).getPath().replace("'", "''");
                // The i == 0 test alone misses the case where the first folder is the skipped
                // root, so isLoop records whether a clause has been written yet.
                if (i == 0 && filterBlockArtist().isEmpty() && filterBlockAlbum().isEmpty()) {
                    stringBuilder.append("SONG_PATH").append(" NOT LIKE ").append("'").append(path).append("/%'");
                    isLoop = true;
                } else {
                    // For folders [root, /a, /b] with no hidden albums or artists, root is
                    // skipped, /a lands in the inner else with no AND and sets isLoop, and /b then
                    // gets " AND SONG_PATH NOT LIKE '/b/%'".
                    if (isLoop || !filterBlockArtist().isEmpty() || !filterBlockAlbum().isEmpty()) {
                        stringBuilder.append(" AND ").append("SONG_PATH").append(" NOT LIKE ").append("'").append(path).append("/%'");
                    } else {
                        // Reached only when no album, artist or earlier folder clause exists, so
                        // no leading AND is written.
                        stringBuilder.append("SONG_PATH").append(" NOT LIKE ").append("'").append(path).append("/%'");
                        isLoop = true;
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
