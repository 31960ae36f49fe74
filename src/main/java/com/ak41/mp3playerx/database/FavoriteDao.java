/*
 * Manages the playlists kept in the favorite table, including three built-in entries for recently
 * added, last played and most played songs, and gathers each playlist's song count and cover image
 * from other stores. Reads query in INDEX_POSITION order and close the helper in their finally
 * block, so the write methods reopen it afterwards. Counts come from a track loader, from the
 * played-status helper, or from a per-playlist SongListSqliteHelper named by FAVORITE_ID. Playlist
 * IDs and positions come from a PreferenceUtils counter that is read and advanced around each
 * insert.
 */
package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.data.loader.TrackLoader;
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.data.model.SongAvatar;
import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;

public class FavoriteDao {
    /**
     * Custom song avatars from SongAvatarHelper; getAllFavorite clears and refills this list at
     * its start, then uses it to override cover images.
     */
    public ArrayList<SongAvatar> listAvatarSql = new ArrayList<>();
    private FavoriteSqliteHelper database;
    private SQLiteDatabase sqLiteDatabase;
    private Context context;
    /**
     * Shared across calls: getSizePlaylist switches its query mode before each count, so each
     * count must set the mode right before it creates its DAO.
     */
    private SongListPlayedSatusSqliteHelper sqliteStatusHelper;
    private SongAvatarHelper songAvatarHelper;

    public FavoriteDao(Context context, FavoriteSqliteHelper database) {
        this.database = database;
        this.context = context;
        songAvatarHelper = new SongAvatarHelper(BaseApplication.getInstance());
        sqliteStatusHelper = new SongListPlayedSatusSqliteHelper(context);
    }

    /**
     * Deletes by the autoincrement row ID, not by FAVORITE_ID, and returns the number of rows
     * removed.
     */
    public long deleteFavorite(int Id) {
        sqLiteDatabase = database.getWritableDatabase();
        return sqLiteDatabase.delete(FavoriteSqliteHelper.TABLE_NAME,
                FavoriteSqliteHelper.ID + " = ?",
                new String[]{String.valueOf(Id)});
    }

    /**
     * Looks up the MediaStore album of the file whose DATA column equals pathfile, querying the
     * external_primary volume from API 30 on. Returns -1 when no row matches or when the query
     * throws.
     */
    public long getAlbumId(Context context, String pathfile) {
        long l = -1;
        Cursor query = null;
        try {
            String[] strArr = {MediaStore.Audio.AudioColumns.ALBUM_ID};
            String str = MediaStore.Audio.AudioColumns.DATA + "=?";
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            if (Build.VERSION.SDK_INT >= 30) {
                uri = MediaStore.Audio.Media.getContentUri("external_primary");
            }
            query = context.getContentResolver().query(uri, strArr, str, new String[]{pathfile}, null);
            if (query != null && query.moveToFirst()) {
                l = query.getLong(query.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (query != null) {
                query.close();
            }
        }
        return l;
    }

    public ArrayList<Favorite> getAllFavorite() {
        // Refreshing the avatar cache first means avatars set since the last call take priority
        // over MediaStore artwork.
        listAvatarSql.clear();
        listAvatarSql.addAll(songAvatarHelper.getAllSongAvatar());
        ArrayList<Favorite> list = new ArrayList<>();
        Cursor cursor = null;
        sqLiteDatabase = database.getReadableDatabase();
        try {

            cursor = sqLiteDatabase.rawQuery(FavoriteSqliteHelper.SQL_QUERRY, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String nameFvr = cursor.getString(cursor.getColumnIndex(FavoriteSqliteHelper.FAVORITE_NAME));
                    String idFvr = cursor.getString(cursor.getColumnIndex(FavoriteSqliteHelper.FAVORITE_ID));
                    int id = cursor.getInt(cursor.getColumnIndex(FavoriteSqliteHelper.ID));
                    int index = cursor.getInt(cursor.getColumnIndex(FavoriteSqliteHelper.INDEX));
                    // Each row opens further databases for its size and its first song, so this
                    // method runs several queries per playlist.
                    int size = getSizePlaylist(idFvr);

                    String path = getThumbPlaylist(idFvr);
                    // The default cover is the album artwork URI of the playlist's first song;
                    // when getAlbumId finds nothing, the URI is built from -1.
                    String uri = ArtworkUtils.uri(getAlbumId(context, path)).toString();
                    // A stored avatar whose song path matches the first song replaces that
                    // default, and the first match wins.
                    for (SongAvatar songAvatar : listAvatarSql) {
                        if (songAvatar.getSongPath().equals(path)) {
                            uri = songAvatar.getAvatar();
                            break;
                        }
                    }

                    Favorite favorite = new Favorite(id, idFvr, nameFvr, index, size, uri);
                    list.add(favorite);
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }

        return list;
    }

    public ArrayList<String> getAllFavoriteID() {
        ArrayList<Favorite> list = getAllFavoriteSimple();
        ArrayList<String> listID = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listID.add(list.get(i).favorite_id);
        }

        return listID;
    }

    /**
     * Returns the same rows as getAllFavorite but with size 0 and an empty image string, skipping
     * the per-row song and artwork queries; the name and ID lookups below use it.
     */
    public ArrayList<Favorite> getAllFavoriteSimple() {
        ArrayList<Favorite> list = new ArrayList<>();
        Cursor cursor = null;

        sqLiteDatabase = database.getReadableDatabase();

        try {
            cursor = sqLiteDatabase.rawQuery(FavoriteSqliteHelper.SQL_QUERRY, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String nameFvr = cursor.getString(cursor.getColumnIndex(FavoriteSqliteHelper.FAVORITE_NAME));
                    String idFvr = cursor.getString(cursor.getColumnIndex(FavoriteSqliteHelper.FAVORITE_ID));
                    int id = cursor.getInt(cursor.getColumnIndex(FavoriteSqliteHelper.ID));
                    int index = cursor.getInt(cursor.getColumnIndex(FavoriteSqliteHelper.INDEX));
                    Favorite favorite = new Favorite(id, idFvr, nameFvr, index, 0, "");
                    list.add(favorite);
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (database != null) {
                database.close();
            }
        }

        return list;
    }

    public ArrayList<Favorite> getAllFavoriteWithoutDefault() {
        ArrayList<Favorite> list = new ArrayList<>();
        Cursor cursor = null;
        sqLiteDatabase = database.getReadableDatabase();
        try {

            cursor = sqLiteDatabase.rawQuery(FavoriteSqliteHelper.SQL_QUERRY, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String nameFvr = cursor.getString(cursor.getColumnIndex(FavoriteSqliteHelper.FAVORITE_NAME));
                    String idFvr = cursor.getString(cursor.getColumnIndex(FavoriteSqliteHelper.FAVORITE_ID));
                    int id = cursor.getInt(cursor.getColumnIndex(FavoriteSqliteHelper.ID));
                    int index = cursor.getInt(cursor.getColumnIndex(FavoriteSqliteHelper.INDEX));

                    // The size is computed for every row, including the built-in rows dropped just
                    // below.
                    int size = getSizePlaylist(idFvr);
                    // Leaves out the three built-in playlists and fills the image field with the
                    // fixed string "thumb_playlist".
                    if (!idFvr.equals(Constants.PLAYLIST_RECENTLY_ADDED) &&
                            !idFvr.equals(Constants.PLAYLIST_LAST_PLAYED) &&
                            !idFvr.equals(Constants.PLAYLIST_MOST_PLAYED)) {
                        Favorite favorite = new Favorite(id, idFvr, nameFvr, index, size, "thumb_playlist");
                        list.add(favorite);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Unlike the other readers, this closes the database handle rather than the helper.
            if (sqLiteDatabase != null) {
                sqLiteDatabase.close();
            }
        }

        return list;
    }

    public ArrayList<String> getAllNameFavorite() {
        ArrayList<Favorite> list = getAllFavoriteSimple();
        ArrayList<String> listName = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            listName.add(list.get(i).name);
        }

        return listName;
    }

    /**
     * Returns the row ID of the first playlist with exactly this name, or 0 if there is none;
     * AUTOINCREMENT IDs start at 1, so 0 never matches a real row.
     */
    public int getIdFromFavoriteName(String favoriteName) {
        int id = 0;
        ArrayList<Favorite> list = getAllFavoriteSimple();
        for (int i = 0; i < list.size(); i++) {
            if (favoriteName.equals(list.get(i).name)) {
                id = list.get(i).id;
                break;
            }
        }
        return id;
    }

    public int getSizePlaylist(String favorite_id) {

        ArrayList trackArrayList = new ArrayList<>();

        // Dispatches on FAVORITE_ID: the three built-in IDs each use their own source, and every
        // other ID names its own song database.
        if (favorite_id.equals(Constants.PLAYLIST_RECENTLY_ADDED)) {
            // the loader's callback fills trackArrayList
            TrackLoader trackLoader = new TrackLoader(trackArrayList::addAll, context);
            trackLoader.setSortOrder(MediaStore.Audio.Media.DATE_ADDED + " DESC");
            trackLoader.filterDateAdded();
            trackLoader.loadInBackground();
            // The size is read right after loadInBackground returns, so the count reflects
            // whatever the callback added during that call.
            return trackArrayList.size();
        } else if (favorite_id.equals(Constants.PLAYLIST_LAST_PLAYED)) {

            // The query mode must be switched before the DAO is created so the count uses the
            // last-played query.
            sqliteStatusHelper.setQueryLastPlaying();

            SongListPlayedStatusDao statusDao = new SongListPlayedStatusDao(sqliteStatusHelper);
            return statusDao.getCountFavoriteSongFilter();

        } else if (favorite_id.equals(Constants.PLAYLIST_MOST_PLAYED)) {

            // Same ordering rule as the last-played branch, here selecting the most-played query.
            sqliteStatusHelper.setQueryMostPlaying();

            SongListPlayedStatusDao statusDao = new SongListPlayedStatusDao(sqliteStatusHelper);
            return statusDao.getCountFavoriteSongFilter();

        } else {
            // Opens the song database named by this playlist's ID and counts its songs through
            // SongListDao.
            SongListSqliteHelper listSqliteHelper = new SongListSqliteHelper(context, favorite_id);

            SongListDao songListDao = new SongListDao(listSqliteHelper);
            return songListDao.getCountFavoriteSongFilter();
        }

    }

    /**
     * Returns the path of the first song stored under this ID, which getAllFavorite uses to pick a
     * cover; built-in IDs are looked up this way too.
     */
    public String getThumbPlaylist(String favorite_id) {
        SongListSqliteHelper listSqliteHelper = new SongListSqliteHelper(context, favorite_id);

        SongListDao songListDao = new SongListDao(listSqliteHelper);
        String path = songListDao.getFirstSongPathInPlaylist();

        return path;
    }

    public long insertFavorite(String favoriteName) {
        // FAVORITE_ID uses the counter value read before setIDPlaylist, and INDEX_POSITION uses
        // the value read after it, so the two can differ. The counter is advanced even when the
        // name is a duplicate and -1 is returned.
        String idFavorite = "MP3_" + PreferenceUtils.getInstance(context).getIDPlaylist();
        PreferenceUtils.getInstance(context).setIDPlaylist();

        if (getAllNameFavorite().contains(favoriteName)) {
            return -1;
        } else if (favoriteName.equals(FavoriteSqliteHelper.DEFAULT_FAVORITE)) {
            sqLiteDatabase = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(FavoriteSqliteHelper.FAVORITE_NAME, FavoriteSqliteHelper.DEFAULT_FAVORITE);
            values.put(FavoriteSqliteHelper.FAVORITE_ID, FavoriteSqliteHelper.DEFAULT_FAVORITE);
            values.put(FavoriteSqliteHelper.INDEX, PreferenceUtils.getInstance(context).getIDPlaylist());
            return sqLiteDatabase.insert(FavoriteSqliteHelper.TABLE_NAME, null, values);
        } else {
            sqLiteDatabase = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(FavoriteSqliteHelper.FAVORITE_NAME, favoriteName);
            values.put(FavoriteSqliteHelper.FAVORITE_ID, idFavorite);
            values.put(FavoriteSqliteHelper.INDEX, PreferenceUtils.getInstance(context).getIDPlaylist());
            return sqLiteDatabase.insert(FavoriteSqliteHelper.TABLE_NAME, null, values);
        }
    }

    /**
     * favoriteName only guards the inserts: if it is not yet a playlist name, all three built-in
     * rows are added. Each row follows its own setIDPlaylist call and takes its position from the
     * counter read after that call. The three built-in names are not checked one by one.
     */
    public void insertPlayListDefault(String favoriteName) {

        if (!getAllNameFavorite().contains(favoriteName)) {
            PreferenceUtils.getInstance(context).setIDPlaylist();
            sqLiteDatabase = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(FavoriteSqliteHelper.FAVORITE_NAME, Constants.PLAYLIST_RECENTLY_ADDED);
            values.put(FavoriteSqliteHelper.FAVORITE_ID, Constants.PLAYLIST_RECENTLY_ADDED);
            values.put(FavoriteSqliteHelper.INDEX, PreferenceUtils.getInstance(context).getIDPlaylist());
            sqLiteDatabase.insert(FavoriteSqliteHelper.TABLE_NAME, null, values);

            PreferenceUtils.getInstance(context).setIDPlaylist();
            sqLiteDatabase = database.getWritableDatabase();
            values = new ContentValues();
            values.put(FavoriteSqliteHelper.FAVORITE_NAME, Constants.PLAYLIST_LAST_PLAYED);
            values.put(FavoriteSqliteHelper.FAVORITE_ID, Constants.PLAYLIST_LAST_PLAYED);
            values.put(FavoriteSqliteHelper.INDEX, PreferenceUtils.getInstance(context).getIDPlaylist());
            sqLiteDatabase.insert(FavoriteSqliteHelper.TABLE_NAME, null, values);

            PreferenceUtils.getInstance(context).setIDPlaylist();
            sqLiteDatabase = database.getWritableDatabase();
            values = new ContentValues();
            values.put(FavoriteSqliteHelper.FAVORITE_NAME, Constants.PLAYLIST_MOST_PLAYED);
            values.put(FavoriteSqliteHelper.FAVORITE_ID, Constants.PLAYLIST_MOST_PLAYED);
            values.put(FavoriteSqliteHelper.INDEX, PreferenceUtils.getInstance(context).getIDPlaylist());
            sqLiteDatabase.insert(FavoriteSqliteHelper.TABLE_NAME, null, values);

        }

    }

    /**
     * Works like insertFavorite but has no duplicate-name check and no default case; it returns
     * the new row ID, or -1 on failure.
     */
    public long insertPlaylist(String favoriteName) {
        String idFavorite = "MP3_" + PreferenceUtils.getInstance(context).getIDPlaylist();
        PreferenceUtils.getInstance(context).setIDPlaylist();
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FavoriteSqliteHelper.FAVORITE_NAME, favoriteName);
        values.put(FavoriteSqliteHelper.FAVORITE_ID, idFavorite);
        values.put(FavoriteSqliteHelper.INDEX, PreferenceUtils.getInstance(context).getIDPlaylist());
        return sqLiteDatabase.insert(FavoriteSqliteHelper.TABLE_NAME, null, values);
    }

    /**
     * Renames by row ID and returns the number of rows changed.
     */
    public long updateFavoriteName(int Id, String Name) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FavoriteSqliteHelper.FAVORITE_NAME, Name);
        return sqLiteDatabase.update(FavoriteSqliteHelper.TABLE_NAME, values,
                FavoriteSqliteHelper.ID + " = ?",
                new String[]{String.valueOf(Id)});
    }

    /**
     * Writes only INDEX_POSITION for the given row, which moves it within SQL_QUERRY results; the
     * name is left as it is.
     */
    public long updateFavoriteName(Favorite favorite) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(FavoriteSqliteHelper.INDEX, favorite.index);
        return sqLiteDatabase.update(FavoriteSqliteHelper.TABLE_NAME, values,
                FavoriteSqliteHelper.ID + " = ?",
                new String[]{String.valueOf(favorite.id)});
    }

}
