/*
 * Keeps a SQLite table of played songs, each row holding a song's metadata, a play count (COUNT)
 * and a last-play time (TIME). The table name, ORDER BY text and row limit all come from the
 * helper passed to the constructor. getAllFavoriteSong builds a WHERE clause from the hidden
 * albums, hidden artists and blocked folders, attaches cover images by path, and deletes rows
 * whose file is gone. It also stores that clause in `where` and fills `listAvatarSql`, which
 * getSongCount and getAllFavoriteSongFilter then read, so their results depend on whether it ran
 * first.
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

public class SongListPlayedStatusDao {
    private SongListPlayedSatusSqliteHelper database;
    /**
     * Cover images keyed by song path; only getAllFavoriteSong appends to it (it is never
     * cleared), and both list-building methods search it.
     */
    public ArrayList<SongAvatar> listAvatarSql = new ArrayList<>();
    private SQLiteDatabase sqLiteDatabase;
    private SongAvatarHelper songAvatarHelper;
    private String TABLE_NAME;
    private String SQL_QUERRY;
    private String limit;
    /**
     * Set only by getAllFavoriteSong; until then it is null, which makes getSongCount run
     * unfiltered.
     */
    private String where;
    /**
     * Columns requested by every query; rows are read back by column name, so the order here does
     * not matter.
     */
    private String[] datacol= {"SONG_ID", "TITLE",
        "ARTIST", "ALBULM", "TRACK_NUMBER", "ALBUM_ID", "GENRE",
        "SONG_PATH", "YEAR", "LYRICS", "ARTIST_ID",
        "DURATION", "COUNT", "TIME"};
    private HideArtistDatabaseHelper mHideArtistDatabaseHelper;
    /**
     * Hidden artist and album ids are read once in the constructor, so hides added later are not
     * seen by this instance.
     */
    public ArrayList<Long> listArtistSongsHide = new ArrayList<>();
    private HideAlbumDatabaseHelper mHideAlbumDatabaseHelper;
    public ArrayList<Long> listAlbumSongsHide = new ArrayList<>();
    private BlockFolderHelper mBlockFolderHelper;
    private BlockFolderDao mBlockFolderDao;

    /**
     * Copies the table name, ORDER BY text and limit from the helper, so the same DAO code serves
     * whichever table that helper describes.
     */
    public SongListPlayedStatusDao(SongListPlayedSatusSqliteHelper sodb) {
        database=sodb;
        TABLE_NAME=database.getTABLE_NAME();
        SQL_QUERRY=database.getSQL_QUERRY();
        limit=database.getLIMIT();
        mHideArtistDatabaseHelper =
                new HideArtistDatabaseHelper(BaseApplication.getInstance());
        mHideAlbumDatabaseHelper =
                new HideAlbumDatabaseHelper(BaseApplication.getInstance());
        for (HideFile hideFile : mHideArtistDatabaseHelper.getList()) listArtistSongsHide.add(hideFile.getId());
        for (HideFile hideFile : mHideAlbumDatabaseHelper.getList()) listAlbumSongsHide.add(hideFile.getId());
        mBlockFolderHelper = new BlockFolderHelper(BaseApplication.getInstance());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);
        songAvatarHelper = new SongAvatarHelper(BaseApplication.getInstance());
    }

    /**
     * Removes every row of the named table, which need not be TABLE_NAME, using raw SQL with no
     * arguments.
     */
    public void deleteFavoriteDB(String tableName) {
        sqLiteDatabase = database.getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + tableName);
    }

    /**
     * Matches on SONG_PATH rather than SONG_ID and returns the number of rows removed, 0 if none
     * matched.
     */
    public long deleteFavoriteSong(Song song) {
        sqLiteDatabase = database.getWritableDatabase();
        return sqLiteDatabase.delete(TABLE_NAME, "SONG_PATH = ?", new String[] {song.getmSongPath()});
    }

    /**
     * Joins one "!=" term per hidden album with AND and no leading AND. For example, ids [5, 7]
     * give "ALBUM_ID != 5 AND ALBUM_ID != 7"; with no hidden albums it returns "".
     */
    public String filterBlockAlbum() {
        String query = "";
        if (listAlbumSongsHide.size() > 0)
            for (int i = 0; i < listAlbumSongsHide.size(); i++) {
                if (i == 0) {
                    query = query + "ALBUM_ID" + " != " + listAlbumSongsHide.get(i);
                } else {
                    query = query + " AND " + "ALBUM_ID" + " != " + listAlbumSongsHide.get(i);
                }
            }
        return query;
    }

    public String filterBlockArtist() {
        String query = "";
        if (listArtistSongsHide.size() > 0)
            for (int i = 0; i < listArtistSongsHide.size(); i++) {
                // The first term lacks " AND " only when the album filter is empty, so the two
                // strings can be joined directly. For example, album [5] and artist [9] give
                // "ALBUM_ID != 5 AND ARTIST_ID != 9".
                if (i == 0 && filterBlockAlbum().isEmpty()) {
                    query = query + "ARTIST_ID" + " != " + listArtistSongsHide.get(i);
                } else {
                    query = query + " AND " + "ARTIST_ID" + " != " + listArtistSongsHide.get(i);
                }
            }
        return query;
    }

    /**
     * Adds one SONG_PATH NOT LIKE term per blocked folder, prefixing " AND " whenever any album,
     * artist or earlier folder term exists. This lets getAllFavoriteSong join the three strings
     * with no separator.
     */
    public String filterBlockFolder() {
        StringBuilder query = new StringBuilder();
        List<Folder> folderList = mBlockFolderDao.getAllFolderBlock();
        if (folderList.size() > 0) {
            boolean hasPreviousCondition = false;
            for (int i = 0; i < folderList.size(); i++) {
                // A blocked storage root is skipped; since its term would end in "/%", it would
                // match every song under it.
                if (Objects.equals(folderList.get(i).getPath(), "/storage/emulated/0")) {
                    continue;
                }
                if (i == 0 && filterBlockArtist().isEmpty() && filterBlockAlbum().isEmpty()) {
                    // Appending "/%" excludes any file inside the folder or its subfolders, but
                    // not a sibling folder whose name merely starts with the same text.
                    query.append("SONG_PATH").append(" NOT LIKE '").append(escapeQuotes(folderList.get(i).getPath())).append("/%'");
                    hasPreviousCondition = true;
                } else if (hasPreviousCondition || !filterBlockArtist().isEmpty() || !filterBlockAlbum().isEmpty()) {
                    query.append(" AND ").append("SONG_PATH").append(" NOT LIKE '").append(escapeQuotes(folderList.get(i).getPath())).append("/%'");
                } else {
                    query.append("SONG_PATH").append(" NOT LIKE '").append(escapeQuotes(folderList.get(i).getPath())).append("/%'");
                    hasPreviousCondition = true;
                }
            }
        }
        return query.toString();
    }

    // Doubles single quotes so a path can be placed inside an SQL string literal
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    public ArrayList<Song> getAllFavoriteSong() {
        Long timeStart = System.currentTimeMillis();
        // The time budget below starts before this load, so a slow avatar read leaves less time
        // for rows.
        listAvatarSql.addAll(songAvatarHelper.getAllSongAvatar());
        ArrayList<Song> songList = new ArrayList<>();
        Cursor cursor = null;
        sqLiteDatabase = database.getReadableDatabase();
        try {
            where = filterBlockAlbum() + filterBlockArtist() + filterBlockFolder();
            // A distinct query, with SQL_QUERRY as the ORDER BY and the helper's limit as the
            // LIMIT.
            cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, where, null, null, null, SQL_QUERRY, limit);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // SONG_ID is read as an int and widened, so only ids that fit in 32 bits
                    // round-trip.
                    long id = cursor.getInt(cursor.getColumnIndex("SONG_ID"));
                    String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                    String artist = cursor.getString(cursor.getColumnIndex("ARTIST"));
                    String album = cursor.getString(cursor.getColumnIndex("ALBULM"));
                    int trackNumber = cursor.getInt(cursor.getColumnIndex("TRACK_NUMBER"));
                    String albumId = cursor.getString(cursor.getColumnIndex("ALBUM_ID"));
                    String genre = cursor.getString(cursor.getColumnIndex("GENRE"));
                    String songPath = cursor.getString(cursor.getColumnIndex("SONG_PATH"));
                    String dayAdded = cursor.getString(cursor.getColumnIndex("YEAR"));
                    String lyrics = cursor.getString(cursor.getColumnIndex("LYRICS"));
                    String artistID = cursor.getString(cursor.getColumnIndex("ARTIST_ID"));
                    String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                    int count = cursor.getInt(cursor.getColumnIndex("COUNT"));
                    long time = cursor.getLong(cursor.getColumnIndex("TIME"));
                    String avatar = "";
                    // A linear search through the avatars; a song with no matching path keeps the
                    // empty avatar string.
                    for (SongAvatar songAvatar : listAvatarSql) {
                        if (songAvatar.getSongPath().equals(songPath)) {
                            avatar = songAvatar.getAvatar();
                            break;
                        }
                    }
                    // Long.parseLong throws if ALBUM_ID or ARTIST_ID is null or not numeric. The
                    // catch below then ends the whole loop, returning only the songs gathered so
                    // far.
                    Song song = new Song(id, title, artist, album, trackNumber, Long.parseLong(albumId), genre, songPath, false, dayAdded, lyrics, "size", Long.parseLong(artistID), duration, avatar);
                    song.setCountPlayed(count);
                    song.setTimeLastPlay(time);
                    // check if file stored song is exist n not, if not then delete it
                    File file = new File(songPath);
                    // A row whose file is gone or whose DURATION is null is deleted from the
                    // table, not just skipped.
                    if (file.exists() && (duration != null)) {
                        songList.add(song);
                    } else {
                        deleteFavoriteSong(song);
                    }
                    long timeStop = System.currentTimeMillis();
                    // Checked after each row, from the method start. Once 4000 ms have passed, the
                    // remaining rows are neither returned nor checked for deletion.
                    if (timeStop - timeStart >= 4000) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return songList;
    }

    /**
     * Same row handling as getAllFavoriteSong, but with no hide filters, ordering, limit or time
     * cap. Avatars are found only if getAllFavoriteSong has already filled `listAvatarSql`.
     */
    public ArrayList<Song> getAllFavoriteSongFilter() {
        ArrayList<Song> songList = new ArrayList<>();
        Cursor cursor = null;
        sqLiteDatabase = database.getReadableDatabase();
        try {
            cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    long id = cursor.getInt(cursor.getColumnIndex("SONG_ID"));
                    String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                    String artist = cursor.getString(cursor.getColumnIndex("ARTIST"));
                    String album = cursor.getString(cursor.getColumnIndex("ALBULM"));
                    int trackNumber = cursor.getInt(cursor.getColumnIndex("TRACK_NUMBER"));
                    String albumId = cursor.getString(cursor.getColumnIndex("ALBUM_ID"));
                    String genre = cursor.getString(cursor.getColumnIndex("GENRE"));
                    String songPath = cursor.getString(cursor.getColumnIndex("SONG_PATH"));
                    String dayAdded = cursor.getString(cursor.getColumnIndex("YEAR"));
                    String lyrics = cursor.getString(cursor.getColumnIndex("LYRICS"));
                    String artistID = cursor.getString(cursor.getColumnIndex("ARTIST_ID"));
                    String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                    int count = cursor.getInt(cursor.getColumnIndex("COUNT"));
                    long time = cursor.getLong(cursor.getColumnIndex("TIME"));
                    String avatar = "";
                    for (SongAvatar songAvatar : listAvatarSql) {
                        if (songAvatar.getSongPath().equals(songPath)) {
                            avatar = songAvatar.getAvatar();
                            break;
                        }
                    }
                    // There is no catch here, so a bad ALBUM_ID or ARTIST_ID propagates to the
                    // caller after the finally block closes the cursor.
                    Song song = new Song(id, title, artist, album, trackNumber, Long.parseLong(albumId), genre, songPath, false, dayAdded, lyrics, "size", Long.parseLong(artistID), duration, avatar);
                    song.setCountPlayed(count);
                    song.setTimeLastPlay(time);
                    // check if file stored song is exist n not, if not then delete it
                    File file = new File(songPath);
                    if (file.exists() && (duration != null)) {
                        songList.add(song);
                    } else {
                        deleteFavoriteSong(song);
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return songList;
    }

    /**
     * Counts up to 30 rows matching the last WHERE clause built by getAllFavoriteSong. It does not
     * check whether the files exist.
     */
    public int getSongCount() {
        int count;
        Cursor cursor = null;
        sqLiteDatabase = database.getReadableDatabase();
        // The limit string " 30" caps the count at 30, whatever the helper's limit is.
        cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, where, null, null, null, SQL_QUERRY, " 30");
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Counts rows with an existing file and a non-null DURATION, ignoring hide filters. Unlike the
     * list methods it deletes nothing, and any exception yields the count reached so far.
     */
    public int getCountFavoriteSongFilter() {
        ArrayList<String> songListSQL = new ArrayList<>();
        Cursor cursor = null;
        sqLiteDatabase = database.getReadableDatabase();
        try {
            cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, null, null, null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex("SONG_PATH"));
                    String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                    // count only songs whose file still exists
                    File file = new File(filePath);
                    if (file.exists() && (duration != null)) {
                        songListSQL.add(filePath);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return songListSQL.size();
    }

    /**
     * Writes all fourteen columns from the song. SQLiteDatabase.insert returns the new row id, or
     * -1 if the insert fails.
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
        values.put("COUNT", song.getCountPlayed());
        values.put("TIME", song.getTimeLastPlay());
        return sqLiteDatabase.insert(TABLE_NAME, null, values);
    }

    /**
     * Changes only COUNT and TIME, and returns the number of rows updated, which is 0 when no row
     * has this SONG_ID.
     */
    public int updateStatusSong(Song song) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("COUNT", song.getCountPlayed());
        values.put("TIME", song.getTimeLastPlay());
        return sqLiteDatabase.update(TABLE_NAME, values, "SONG_ID = ?", new String[] {String.valueOf(song.getId())});
    }

    /**
     * Returns every row as stored: no hide filter, ordering, limit, file check or deletion. Each
     * song gets an empty avatar, and a parse failure ends the loop with the songs read so far.
     */
    public ArrayList<Song> getAllPlaylistPlayed() {
        ArrayList<Song> playList = new ArrayList<>();
        Cursor cursor = null;
        sqLiteDatabase = database.getReadableDatabase();

        try {
            cursor = sqLiteDatabase.query(true, TABLE_NAME, datacol, null, null, null, null, null, null);

            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    long id = cursor.getInt(cursor.getColumnIndex("SONG_ID"));
                    String title = cursor.getString(cursor.getColumnIndex("TITLE"));
                    String artist = cursor.getString(cursor.getColumnIndex("ARTIST"));
                    String album = cursor.getString(cursor.getColumnIndex("ALBULM"));
                    int trackNumber = cursor.getInt(cursor.getColumnIndex("TRACK_NUMBER"));
                    String albumId = cursor.getString(cursor.getColumnIndex("ALBUM_ID"));
                    String genre = cursor.getString(cursor.getColumnIndex("GENRE"));
                    String songPath = cursor.getString(cursor.getColumnIndex("SONG_PATH"));
                    String dayAdded = cursor.getString(cursor.getColumnIndex("YEAR"));
                    String lyrics = cursor.getString(cursor.getColumnIndex("LYRICS"));
                    String artistID = cursor.getString(cursor.getColumnIndex("ARTIST_ID"));
                    String duration = cursor.getString(cursor.getColumnIndex("DURATION"));
                    int count = cursor.getInt(cursor.getColumnIndex("COUNT"));
                    long time = cursor.getLong(cursor.getColumnIndex("TIME"));
                    Song song = new Song(id, title, artist, album, trackNumber, Long.parseLong(albumId), genre, songPath, false, dayAdded, lyrics, "size", Long.parseLong(artistID), duration, "");
                    song.setCountPlayed(count);
                    song.setTimeLastPlay(time);
                    playList.add(song);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return playList;
    }
}
