/*
 * Playlist tab fragment that lists stored playlists in a RecyclerView and lets the user create,
 * open, edit and sort them. It also runs bulk actions on a playlist's songs through a bound
 * MusicPlayerService: play, play next, queue, shuffle, add to playlist, add to favorites and
 * share. Playlists load through PlaylistLoader only after MainActivity reports its song data is
 * loaded; the load is posted to that activity's loadDataHandler and the results are applied on the
 * main thread. A bulk action is stored in mAction, the playlist's songs are fetched into lstAudio,
 * and setAction then runs the stored action. EventBus subscriptions, active between onStart and
 * onStop, mark the list stale, reload it after song loading, or remove a deleted song from every
 * playlist table.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.playlist;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.PlaylistAdapter;
import com.ak41.mp3playerx.base.BaseFragment;
import com.ak41.mp3playerx.bus.NotifyDeleteMusic;
import com.ak41.mp3playerx.bus.UpdatePlaylist;
import com.ak41.mp3playerx.data.loader.PlaylistLoader;
import com.ak41.mp3playerx.data.loader.TrackLoader;
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.FavoriteDao;
import com.ak41.mp3playerx.database.FavoriteSqliteHelper;
import com.ak41.mp3playerx.database.SongListDao;
import com.ak41.mp3playerx.database.SongListPlayedSatusSqliteHelper;
import com.ak41.mp3playerx.database.SongListPlayedStatusDao;
import com.ak41.mp3playerx.database.SongListSqliteHelper;
import com.ak41.mp3playerx.extension.Extensions;
import com.ak41.mp3playerx.listener.OnFavoriteClickListener;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.activity.ArrangementPlaylistActivity;
import com.ak41.mp3playerx.ui.activity.EqualizerActivity;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;
import com.ak41.mp3playerx.ui.activity.PlaylistActivity;
import com.ak41.mp3playerx.ui.activity.SelectPlaylistActivity;
import com.ak41.mp3playerx.ui.dialog.DialogFavorite;
import com.ak41.mp3playerx.ui.dialog.DialogFavoriteListener;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.FileProvider;
import com.ak41.mp3playerx.utils.InterstitialAds;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.ak41.mp3playerx.utils.ViewUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentPlaylist extends BaseFragment implements DialogFavoriteListener, OnFavoriteClickListener, DialogFavorite.onCallbackMore, SongListenner {
    private FavoriteDao favoriteDao;
    private LinearLayoutManager llManager;
    /**
     * Elapsed-realtime time of the last playlist opened, used to drop repeat taps in
     * onItemFavoriteClick.
     */
    private long mLastClickTime;
    /**
     * Set only in onServiceConnected; setAction and startPlayerActivity call it directly, so they
     * rely on the bind having completed.
     */
    private MusicPlayerService musicPlayerService;
    private PlaylistLoader playlistLoader;
    private SongListDao songListDao;
    private SongListDao songListDao2;
    private SongListSqliteHelper songListSqliteHelper;
    private SongListPlayedStatusDao songStatusListDao;
    private FavoriteSqliteHelper sqliteHelper;
    private SongListSqliteHelper sqliteHelper2;
    private SongListPlayedSatusSqliteHelper sqliteStatusHelper;
    private TrackLoader trackLoader;
    private DialogFavorite dialogFavorite = null;
    private OnFragmentInteractionListener mListener = null;

    @BindView(R.id.btn_add_new_playlist)
    public ConstraintLayout btn_add_new_playlist = null;
    private ArrayList<Favorite> lstPlaylist = new ArrayList<>();
    private PlaylistAdapter adapter = null;

    @BindView(R.id.rv_favorite)
    public RecyclerView rv_favorite = null;

    @BindView(R.id.tvCountPlaylist)
    public TextView tvCountPlaylist = null;

    @BindView(R.id.ivSort)
    public ImageView ivSort = null;
    /**
     * Songs of the playlist a bulk action targets; each fetch replaces it and setAction reads it.
     */
    private ArrayList<Song> lstAudio = new ArrayList<>();
    /**
     * Action picked in the more dialog, kept so the asynchronous TrackLoader path can still apply
     * it when onAudioLoadedSuccessful fires later.
     */
    private String mAction = "";
    /**
     * Set by UpdatePlaylist events and cleared in updateData, so any number of events leads to one
     * reload on the next onResume.
     */
    private boolean shouldUpdate = false;
    private boolean mBound = false;
    /**
     * Casts the binder to MusicServiceBinder to get the service instance, asks the service to set
     * up its song-fragment adapter control, and only then marks the fragment as bound.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            MusicPlayerService.MusicServiceBinder musicServiceBinder = (MusicPlayerService.MusicServiceBinder) iBinder;
            FragmentPlaylist.this.musicPlayerService = musicServiceBinder.getService();
            FragmentPlaylist.this.musicPlayerService.initAdapterControlFrgSong();
            FragmentPlaylist.this.mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            FragmentPlaylist.this.mBound = false;
        }
    };
    private boolean isDestroyView = false;
    private boolean isAttached = false;
    private boolean isLoadedNotAttach = false;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void bindService() {
        // Flag 1 is Context.BIND_AUTO_CREATE, so binding creates the service if it is not already
        // running.
        getContext().bindService(new Intent(getContext(), MusicPlayerService.class), this.connection, 1);
    }

    // Loads the playlists in the background and shows them on the main thread once done.
    private void loadPlaylistsInBackground() {
        // This runs as a task posted to loadDataHandler, and the fragment may have been detached
        // before the task ran.
        if (!isAdded() || getContext() == null) {
            return;
        }
        // The loader callback checks attachment, then hands the UI work to runOnMain. The checks
        // are repeated there because the fragment can detach between the hop and the run.
        PlaylistLoader playlistLoader = new PlaylistLoader(requireContext(), playlists -> {
            try {
                if (isAdded() && !isDetached()) {
                    Extensions.INSTANCE.runOnMain(continuation -> {
                        if (isAdded() && !isDetached() && getContext() != null) {
                            // lstPlaylist is refilled in place, not replaced, so
                            // onCreateNewPlaylist keeps appending to the same list that the count
                            // label reads.
                            this.lstPlaylist.clear();
                            this.lstPlaylist.addAll(playlists);
                            this.adapter.setData(this.lstPlaylist);
                            TextView textView = this.tvCountPlaylist;
                            if (textView != null && textView.getContext() != null) {
                                // For example, with 3 playlists the label is the tit_playlist
                                // string followed by " (3)".
                                this.tvCountPlaylist.setText(this.tvCountPlaylist.getContext().getString(R.string.tit_playlist) + " (" + this.lstPlaylist.size() + ")");
                            }
                        }
                        return null;
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Kept so querryDb can skip starting a second load while this one runs, and so
        // onDestroyView can cancel it.
        this.playlistLoader = playlistLoader;
        playlistLoader.loadInBackground();
    }

    /**
     * Both string arguments are ignored; the fragment gets an empty argument Bundle.
     */
    public static FragmentPlaylist newInstance(String str, String str2) {
        FragmentPlaylist fragmentPlaylist = new FragmentPlaylist();
        fragmentPlaylist.setArguments(new Bundle());
        return fragmentPlaylist;
    }

    @SuppressLint({"SetTextI18n"})
    private void querryDb() {
        if (getBaseActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getBaseActivity();
            if (mainActivity.loadDataSongDone) {
                Log.e("CHECKLOAD", "querryDb: fragmentPlaylist");
                if (this.playlistLoader == null || !this.playlistLoader.isRunning) {
                    mainActivity.loadDataHandler.post(this::loadPlaylistsInBackground);
                }
            }
        }
    }

    private void setAction(String str) {
        // An empty song list ends every action with a toast, so the service never receives a
        // zero-song list from here.
        if (this.lstAudio.size() < 1) {
            Toasty.info(getContext(), getString(R.string.play_list_empty)).show();
            return;
        }
        if (str.equals(Constants.ACTION_PLAY)) {
            // PLAY replaces the service's list with lstAudio from index 0, then startService sends
            // the SETDATAPLAYER intent.
            this.musicPlayerService.setListMusic(this.lstAudio, 0);
            this.musicPlayerService.setSongPos(0);
            startService();
            return;
        }
        if (str.equals(Constants.ACTION_PLAY_NEXT)) {
            // Play-next inserts into the current queue only while the service is running;
            // otherwise it behaves the same as PLAY.
            if (MusicPlayerService.isServiceRunning) {
                this.musicPlayerService.addSongToNext(this.lstAudio);
                return;
            } else {
                this.musicPlayerService.setListMusic(this.lstAudio, 0);
                this.musicPlayerService.setSongPos(0);
                startService();
                return;
            }
        }
        if (str.equals(Constants.ACTION_ADD_TO_QUEUE)) {
            // Adding to the queue needs a running service; without one the user is told to play a
            // song first.
            if (MusicPlayerService.isServiceRunning) {
                this.musicPlayerService.addToQueue(this.lstAudio);
                return;
            } else {
                Toasty.info(getContext(), getString(R.string.play_song)).show();
                return;
            }
        }
        if (str.equals(Constants.ACTION_SHUFFLE)) {
            this.musicPlayerService.shuffleMusic(this.lstAudio);
            startService();
            return;
        }
        if (str.equals(Constants.ACTION_ADD_TO_PLAYLIST)) {
            // The songs are handed over through a static field on SelectPlaylistActivity's
            // companion, and start gets a new empty Song and an empty string.
            SelectPlaylistActivity.Companion.setListSong(this.lstAudio);
            SelectPlaylistActivity.Companion.start(requireContext(), new Song(), "");
            return;
        }
        if (str.equals(Constants.ACTION_ADD_TO_FAVORITE)) {
            // DEFAULT_FAVORITE is the table id of the favorites playlist. Each song is inserted
            // with its own success toast, and then the playlist list is reloaded so the counts
            // refresh.
            SongListSqliteHelper songListSqliteHelper = new SongListSqliteHelper(requireContext(), "DEFAULT_FAVORITE");
            SongListDao songListDao = new SongListDao(songListSqliteHelper);
            for (Song song : this.lstAudio) {
                songListDao.insertFavoriteSong(song);
                Toasty.success(requireContext(), getString(R.string.done)).show();
            }
            querryDb();
            return;
        }
        if (str.equals(Constants.ACTION_SHARE)) {
            ArrayList<String> arrayList = new ArrayList<>();
            // Only file paths are collected; FileProvider.share gets one path per song.
            for (Song song : this.lstAudio) {
                arrayList.add(song.getmSongPath());
            }
            FileProvider.share(requireContext(), arrayList);
        }
    }

    private void unbindServicePlayMusic() {
        // unbindService throws for a connection that is not registered, so the mBound check and
        // the swallowed exception keep onDetach from crashing.
        if (this.mBound) {
            try {
                getContext().unbindService(this.connection);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void deletePlaylistDone(int i) {
        this.adapter.deleteItem(i);
    }

    @Override
    public void init(View view) {
        // Binding must come first because the lines after it use bound views such as rv_favorite
        // and ivSort.
        ButterKnife.bind(this, view);
        this.dialogFavorite = new DialogFavorite(getContext(), this);
        this.sqliteHelper = new FavoriteSqliteHelper(getContext());
        this.favoriteDao = new FavoriteDao(getContext(), this.sqliteHelper);
        this.adapter = new PlaylistAdapter(getContext(), this);
        this.llManager = new LinearLayoutManager(getContext());
        this.rv_favorite.setLayoutManager(this.llManager);
        this.rv_favorite.setHasFixedSize(true);
        this.rv_favorite.setAdapter(this.adapter);
        // The playlist load does not wait for the service bind, because the list does not use the
        // service.
        querryDb();
        bindService();
        this.ivSort.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view2) {
                FragmentPlaylist.this.getActivity().startActivity(new Intent(FragmentPlaylist.this.getContext(), ArrangementPlaylistActivity.class));
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host activity that does not implement OnFragmentInteractionListener makes attachment
        // throw.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        this.mListener = (OnFragmentInteractionListener) context;
        this.isAttached = true;
    }

    @Override
    public void onAudioLoadedSuccessful(ArrayList<Song> arrayList) {
        this.lstAudio = arrayList;
        setAction(this.mAction);
    }

    @OnClick(R.id.btn_add_new_playlist)
    public void onClick() {
        // Debounces repeated taps before the create-playlist dialog opens.
        if (ViewUtils.isDoubleClick()) {
            return;
        }
        this.dialogFavorite.isShowAds(true);
        this.dialogFavorite.showDialogCreateFavorite(0, null);
    }

    @Override
    public void onClickActionMore(String str, Favorite favorite) {
        this.mAction = str;
        if (favorite.favorite_id.equals(Constants.PLAYLIST_RECENTLY_ADDED)) {
            this.trackLoader = new TrackLoader(this, getContext());
            // Newest first and narrowed by filterDateAdded; results return through
            // onAudioLoadedSuccessful.
            this.trackLoader.setSortOrder("date_added DESC");
            this.trackLoader.filterDateAdded();
            this.trackLoader.loadInBackground();
            return;
        }
        if (favorite.favorite_id.equals(Constants.PLAYLIST_LAST_PLAYED)) {
            this.sqliteStatusHelper = new SongListPlayedSatusSqliteHelper(getContext());
            // Last played and most played use the same helper class and differ only in the query
            // set before the DAO reads.
            this.sqliteStatusHelper.setQueryLastPlaying();
            this.songStatusListDao = new SongListPlayedStatusDao(this.sqliteStatusHelper);
            this.lstAudio = this.songStatusListDao.getAllFavoriteSong();
            setAction(this.mAction);
            return;
        }
        if (favorite.favorite_id.equals(Constants.PLAYLIST_MOST_PLAYED)) {
            this.sqliteStatusHelper = new SongListPlayedSatusSqliteHelper(getContext());
            this.sqliteStatusHelper.setQueryMostPlaying();
            this.songStatusListDao = new SongListPlayedStatusDao(this.sqliteStatusHelper);
            this.lstAudio = this.songStatusListDao.getAllFavoriteSong();
            setAction(this.mAction);
            return;
        }
        this.sqliteHelper2 = new SongListSqliteHelper(getContext(), favorite.favorite_id);
        this.songListDao2 = new SongListDao(this.sqliteHelper2);
        this.lstAudio = this.songListDao2.getAllFavoriteSong();
        setAction(this.mAction);
    }

    @Override
    public void onCreateNewPlaylist(Favorite favorite) {
        try {
            // The adapter and lstPlaylist are updated separately; for example, 4 existing
            // playlists plus this one make the label read " (5)".
            this.adapter.addData(favorite);
            this.lstPlaylist.add(favorite);
            // getString needs the fragment to be attached, hence the isAdded check.
            if (isAdded()) {
                this.tvCountPlaylist.setText(getString(R.string.tit_playlist) + " (" + this.lstPlaylist.size() + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_tab, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_playlist, viewGroup, false);
        init(viewInflate);
        return viewInflate;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteSong(NotifyDeleteMusic deleteMusic) {
        Song song = deleteMusic.song;
        for (int i = 0; i < this.lstPlaylist.size(); i++) {
            this.songListSqliteHelper = new SongListSqliteHelper(getContext(), this.lstPlaylist.get(i).getFavorite_id());
            this.songListDao = new SongListDao(this.songListSqliteHelper);
            this.songListDao.deleteFavoriteSong(song);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels an unfinished load so no results are delivered for the view being torn down.
        if (this.playlistLoader != null) {
            this.playlistLoader.cancelLoading();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mListener = null;
        // The service connection from bindService is released here, at detach.
        unbindServicePlayMusic();
        this.isDestroyView = true;
    }

    @Override
    public void onItemFavoriteClick(int i, Favorite favorite, ImageView imageView, TextView textView) {
        // Taps within 1000 ms of the last open are ignored; for example, taps at 5000 and 5600 ms
        // open only one PlaylistActivity. The time is recorded after startActivity.
        if (SystemClock.elapsedRealtime() - this.mLastClickTime < 1000) {
            return;
        }
        Intent intent = new Intent(getContext(), PlaylistActivity.class);
        // PlaylistActivity receives the playlist id and name through these extras.
        intent.putExtra("playlist_id", favorite.favorite_id);
        intent.putExtra("playlist_name", favorite.name);
        startActivity(intent);
        this.mLastClickTime = SystemClock.elapsedRealtime();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadDataAfterLoadSongDone(String str) {
        if (str.equals("EVENT_LOAD_DATA_DONE")) {
            querryDb();
        }
    }

    @Override
    public void onMoreClick(int i, Favorite favorite) {
        // The three generated playlists and the default favorites open the more dialog with true;
        // user playlists open it with false.
        if (favorite.favorite_id.equals(Constants.PLAYLIST_RECENTLY_ADDED) || favorite.favorite_id.equals(Constants.PLAYLIST_LAST_PLAYED) || favorite.favorite_id.equals(Constants.PLAYLIST_MOST_PLAYED) || favorite.favorite_id.equals("DEFAULT_FAVORITE")) {
            this.dialogFavorite.showDialogMoreFixed(i, true, favorite, this);
        } else {
            this.dialogFavorite.showDialogMoreFixed(i, false, favorite, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_sort) {
            getActivity().startActivity(new Intent(getContext(), ArrangementPlaylistActivity.class));
        } else if (menuItem.getItemId() == R.id.action_equalizer) {
            // The equalizer opens from the callback once the interstitial has been handled.
            InterstitialAds.getInstance().showInterstitial(requireActivity(), this::showEqualizerAfterAd);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adapter != null) {
            // Every resume redraws the rows, but a reload from storage happens only if an
            // UpdatePlaylist event arrived.
            this.adapter.notifyDataSetChanged();
        }
        updateData();
    }

    @Override
    public void onUpdatePlaylist(int i, Favorite favorite) {
        this.adapter.updateItem(i, favorite);
        // Keeps the edited row in view.
        this.rv_favorite.scrollToPosition(i);
    }

    // Opens the equalizer once the interstitial ad is done.
    private Unit showEqualizerAfterAd() {
        startEqualizerActivity();
        // Returns null as the Unit result that the showInterstitial callback is declared to
        // return.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePlaylistFromDialog(Song song) {
        this.dialogFavorite.showDialogAddSong(song, false);
    }

    public void startEqualizerActivity() {
        startActivity(new Intent(getContext(), EqualizerActivity.class));
    }

    public void startPlayerActivity() {
        // Stops the current song before the SETDATAPLAYER intent tells the service to load its
        // data, then opens the player screen.
        this.musicPlayerService.stopSong();
        Intent intent = new Intent(getContext(), MusicPlayerService.class);
        intent.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
        getContext().startService(intent);
        startActivity(new Intent(getContext(), PlayerActivityNew.class));
    }

    public void startService() {
        // Stopping is skipped while the service is not yet bound.
        if (this.musicPlayerService != null) {
            this.musicPlayerService.stopSong();
        }
        Intent intent = new Intent(requireActivity(), MusicPlayerService.class);
        intent.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
        // A plain startService can throw on newer Android versions when the app is in the
        // background. The fallback uses startForegroundService on API 26 and later and retries
        // startService on older versions.
        try {
            requireActivity().startService(intent);
        } catch (Exception unused) {
            if (Build.VERSION.SDK_INT >= 26) {
                requireActivity().startForegroundService(intent);
            } else {
                requireActivity().startService(intent);
            }
        }
    }

    public void updateData() {
        if (this.shouldUpdate) {
            // The flag is cleared right after querryDb, whether or not querryDb started a load.
            querryDb();
            this.shouldUpdate = false;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdatePlaylist(UpdatePlaylist updatePlaylist) {
        // Only marks the list stale; the reload waits for the next onResume.
        this.shouldUpdate = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register here and unregister in onStop form a pair, so the @Subscribe methods run only
        // while the fragment is started. Sticky events posted in between are delivered on the next
        // register.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
