/*
 * Loads the saved playlists from the favorites database, inserting the default entries once on
 * first use, and passes the list to a callback unless loading was cancelled.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;

import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.database.FavoriteDao;
import com.ak41.mp3playerx.database.FavoriteSqliteHelper;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;

public class PlaylistLoader extends BaseAsyncTaskLoader<ArrayList<Favorite>> {

    private Context context;
    private FavoriteSqliteHelper sqliteHelper;
    private FavoriteDao favoriteDao;
    private ArrayList<Favorite> lstPlaylist;

    //callback
    private CallbackLoadPlaylist listenner;
    private boolean isCancelled = false;
    public boolean isRunning = false;

    public PlaylistLoader(Context context, CallbackLoadPlaylist callback) {
        super(context);
        this.context = context;
        this.listenner = callback;

        sqliteHelper = new FavoriteSqliteHelper(getContext());
        favoriteDao = new FavoriteDao(getContext(), sqliteHelper);
    }

    @Override
    public ArrayList<Favorite> loadInBackground() {
        isRunning = true;
        // A preference flag marks the first run, when the recently-added playlist and a favorite
        // entry are inserted; the flag is then set so later loads skip the inserts and do not
        // duplicate them.
        if (!PreferenceUtils.getInstance(context).getAddDefaultPlaylist()) {
            favoriteDao.insertPlayListDefault(Constants.PLAYLIST_RECENTLY_ADDED);
            favoriteDao.insertFavorite("DEFAULT_FAVORITE");
            PreferenceUtils.getInstance(BaseApplication.getInstance()).setDefaultPlaylist(true);
        }
        // Read after the default inserts, so even a first load already includes them.
        lstPlaylist = favoriteDao.getAllFavorite();
        isRunning = false;
        // Cancellation only suppresses the callback; the list is still read and returned.
        if (!isCancelled) {
            listenner.onLoadPlaylistComplete(lstPlaylist);
        }
        return lstPlaylist;
    }

    /**
     * Calling this will set the cancelled flag to true.
     */
    public void cancelLoading() {
        isCancelled = true;
    }

    public interface CallbackLoadPlaylist {
        void onLoadPlaylistComplete(ArrayList<Favorite> lstPlaylist);
    }
}
