/*
 * Shows the device's artists as a list tab and runs per-artist actions on their tracks. Loading
 * goes from loadArtist, which posts startArtistLoader to MainActivity's loadDataHandler once its
 * song load is done, to ArtistLoader, which calls back onLoadArtistSuccessful with pinned and
 * unpinned lists. Those lists are sorted from saved preferences, merged into lstArtist with pinned
 * artists first, and drawn by refreshArtistList on the UI thread. Per-artist actions go through
 * onQueryArtist or onUpdateArtist, which record ACTION and start a TrackLoader filtered by artist
 * id; onAudioLoadedSuccessful then acts on the bound MusicPlayerService, the favorites database,
 * sharing or deletion. EventBus events, received between onStart and onStop, trigger reloads and
 * row removal.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.artist;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.ArtistAdapter;
import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.base.BaseFragmentLoader;
import com.ak41.mp3playerx.bus.NotifyDeleteMusic;
import com.ak41.mp3playerx.bus.UpdatePlaylist;
import com.ak41.mp3playerx.data.loader.ArtistLoader;
import com.ak41.mp3playerx.data.loader.TrackLoader;
import com.ak41.mp3playerx.data.model.Artist;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.database.SongListDao;
import com.ak41.mp3playerx.database.SongListSqliteHelper;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.activity.EqualizerActivity;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity;
import com.ak41.mp3playerx.ui.dialog.DialogDeleteListSong;
import com.ak41.mp3playerx.ui.dialog.DialogMoreArtistUtil;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.FileProvider;
import com.ak41.mp3playerx.utils.InterstitialAds;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.ak41.mp3playerx.utils.PreferenceUtils;
import com.ak41.mp3playerx.utils.SortUtils;
import com.ak41.mp3playerx.utils.ToastUtils;
import com.ak41.mp3playerx.utils.Utils;
import com.ak41.mp3playerx.utils.volxfastscroll.Volx;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentArtist extends BaseFragmentLoader
        implements ArtistAdapter.OnItemArtistClickListener, ArtistListenner, SongListenner, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Host activity callback, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Cleared on every artist load callback; this class never assigns it anything else.
     */
    public Thread t;
    private ArtistLoader artistLoader;
    private TrackLoader trackLoader;
    private ArtistAdapter adapter;
    @BindView(R.id.rv_artist)
    public RecyclerView rv_artist;
    @BindView(R.id.tvCountSong)
    public TextView tv_count_artist;
    private View view;
    private Volx volx;
    private PopupWindow mPopupWindow;
    private LinearLayoutManager llManager;
    /**
     * The exact list instance the adapter is built with in onViewCreated, so it is rebuilt in
     * place with clear and addAll rather than reassigned.
     */
    private ArrayList<Artist> lstArtist = new ArrayList<>();
    /**
     * Pinned and unpinned artists are kept and sorted separately, so pinned ones stay above the
     * rest whatever the sort.
     */
    private ArrayList<Artist>  lstArtistPin = new ArrayList<>();
    private ArrayList<Artist> lstArtistNoPin = new ArrayList<>();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private DialogMoreArtistUtil dialogMoreArtist;
    /**
     * The action picked for an artist; each query overwrites it, and onAudioLoadedSuccessful reads
     * it to decide what to do with the loaded tracks.
     */
    private String ACTION = "";
    /**
     * Null until onServiceConnected runs, which happens asynchronously after bindService.
     */
    private MusicPlayerService musicPlayerService;
    private boolean mBound = false;
    @BindView(R.id.ivSort)
    public ImageView ivSort;
    @BindView(R.id.parentLayout)
    public FrameLayout parentLayout;
    @BindView(R.id.progressLoading)
    public ProgressBar progressLoading;
    @BindView(R.id.tvNoSongs)
    public TextView tvNoSongs;
    @BindView(R.id.relative)
    public ConstraintLayout relative;
    private HideArtistDatabaseHelper mHideArtistDatabaseHelper;
    /**
     * Time of the last accepted artist tap, used to drop repeated taps.
     */
    private long mLastClickTime;
    /**
     * Adapter position of the artist whose more-menu was last opened; used as the row to remove on
     * delete and as the scroll target, and reset to 0 after each use.
     */
    private int positionScroll=0;
    private Song mSongDelete = new Song();

    /**
     * Sort order handed to TrackLoader when loading one artist's songs.
     */
    public String sortOder() {
        return "track";
    }

    /**
     * Selection arguments for filterArtist's single placeholder; for example an id of 42 gives
     * {"42"}.
     */
    public String[] argument(long id) {
        return new String[]{String.valueOf(id)};
    }

    /**
     * The leading AND means this fragment is appended to the loader's own selection rather than
     * used alone.
     */
    public String filterArtist() {
        return " AND artist_id = ?";
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; called from onCreate and undone
     * in onDestroy.
     */
    private void bindService() {
        Intent i = new Intent(getContext(), MusicPlayerService.class);
        getContext().bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to MusicPlayerService, cast the IBinder and get the service instance
            MusicPlayerService.MusicServiceBinder binder = (MusicPlayerService.MusicServiceBinder) service;
            musicPlayerService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; musicPlayerService keeps its last reference.
            mBound = false;
        }
    };

    /**
     * Unbinds only if a connection was made, and any exception from unbinding is swallowed.
     */
    private void unbindServicePlayMusic() {
        if (mBound) {
            try {
                getContext().unbindService(connection);
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * An empty sort order leaves ordering to the loader; the order the user sees is applied
     * afterwards in onLoadArtistSuccessful from preferences.
     */
    @Override
    public void loader() {
        loadArtist("");
    }

    /**
     * Views are bound before loader runs, because the load callback writes to them.
     */
    @Override
    public void init(View view) {
        ButterKnife.bind(this, view);
        loader();
        dialogMoreArtist = new DialogMoreArtistUtil(getContext());
    }

    /**
     * A new layout manager is made on each call and attached later by refreshArtistList. Nothing
     * loads unless the host is MainActivity and its song data is already loaded; in that case the
     * sticky EVENT_LOAD_DATA_DONE event triggers the load later. A request made while a loader is
     * still running is dropped.
     */
    public void loadArtist(String sortOder) {
        llManager = new LinearLayoutManager(requireActivity());
        if (getBaseActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getBaseActivity();
            Log.e("hnv12345", "add Load data: fragmentArtist: " + mainActivity.loadDataSongDone );
            if (mainActivity.loadDataSongDone) {
                if (artistLoader != null && artistLoader.isRunning) return;
                if (getContext() != null && !isDetached() && isAdded()) {
                    // Runs the load through MainActivity's loadDataHandler instead of inline.
                    mainActivity.loadDataHandler.post(() -> startArtistLoader(sortOder));
                }
            }
        }
    }

    /**
     * Checked again because the posted task runs later, when the fragment may no longer be added.
     */
    private void startArtistLoader(String sortOder){
        if (isAdded()){
            artistLoader = new ArtistLoader(requireActivity(), this);
            artistLoader.setSortOrder(sortOder);
            artistLoader.loadInBackground();
        }
    }

    private void hideProgressLoading() {
        progressLoading.setVisibility(View.GONE);
    }

    @Override
    public void onArtistClick(int pos, Artist artist, ImageView img, final TextView txt_tit, final TextView txt_sub_tit) {
        // Taps less than 1000 ms apart are ignored; for example, taps at 5000 and 5600 ms of
        // elapsed time open only one screen. The time is stored only when a screen is launched.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        ListSongActivity.Companion.startArtist(getContext(), artist.getName(), artist.getId());
        mLastClickTime = SystemClock.elapsedRealtime();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAudioLoadedSuccessful(ArrayList<Song> arrayList) {
        // An artist with no tracks only shows an error toast, whatever the action.
        if (arrayList.isEmpty()) {
            ToastUtils.error(getContext(), getString(R.string.txt_no_song_to_play));
            return;
        }
        if (ACTION.equals(Constants.ACTION_ADD_TO_QUEUE)) {
            // Adding to the queue needs a running service; otherwise the user is only asked to
            // play a song first.
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(getContext(), getString(R.string.play_song)).show();
            } else {
                musicPlayerService.addToQueue(arrayList);
            }
        } else if (ACTION.equals(Constants.ACTION_SHUFFLE)) {
            // Shuffle hands the tracks to the service, then restarts playback through
            // startService.
            musicPlayerService.shuffleMusic(arrayList);
            startService();
        } else if (ACTION.equals(Constants.ACTION_PLAY_NEXT)) {
            // If the service is running, the tracks go right after the current song; otherwise
            // they replace the queue and play from index 0.
            if (MusicPlayerService.isServiceRunning) {
                musicPlayerService.addSongToNext(arrayList);
            } else {
                musicPlayerService.setListMusic(arrayList, 0);
                musicPlayerService.setSongPos(0);
                startService();
            }
        } else if (ACTION.equals(Constants.ACTION_PLAY)) {
            musicPlayerService.setListMusic(arrayList, 0);
            musicPlayerService.setSongPos(0);
            startService();
        } else if (ACTION.equals(Constants.ACTION_ADD_TO_FAVORITE)) {
            // Each track is inserted into the DEFAULT_FAVORITE list. The sticky UpdatePlaylist
            // event is still delivered to subscribers that register later.
            final SongListSqliteHelper songListSqliteHelper = new SongListSqliteHelper(requireContext(), "DEFAULT_FAVORITE");
            SongListDao songListDao = new SongListDao(songListSqliteHelper);
            for (Song song : arrayList) {
                songListDao.insertFavoriteSong(song);
            }

            EventBus.getDefault().postSticky(new UpdatePlaylist("Update"));
            Toasty.success(requireContext(), getString(R.string.tv_added_to_favorites)).show();
        } else if (ACTION.equals(Constants.ACTION_SHARE)) {
            // Sharing passes only file paths, one per track.
            ArrayList<String> listPath = new ArrayList<>();
            for (Song data : arrayList) {
                listPath.add(data.getmSongPath());
            }
            FileProvider.share(requireContext(), listPath);
        } else if (ACTION.equals(Constants.ACTION_DELETE)) {
            // Deletion waits for confirmation in the dialog. On Android 11 and later it goes to
            // onDeleteFileAndroid11. Before that, each file is deleted directly, the tracks are
            // removed from the service queue and the artist list is reloaded.
            DialogDeleteListSong dialogDeleteMusicAll = new DialogDeleteListSong(requireContext(), arrayList, () -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    onDeleteFileAndroid11(arrayList);
                } else {
                    for (Song data : arrayList) {
                        Utils.deleteSong(requireContext(), data);
                    }
                    musicPlayerService.removeSong(arrayList);
                    loader();
                }
                return null;
            });
            dialogDeleteMusicAll.show();
        } else if (ACTION.equals(Constants.ACTION_UPDATE_TAG)) {
            // This string event is also received by this fragment's onRefresh(String), which
            // reloads the artists.
            EventBus.getDefault().post("RefreshListSong");
            ToastUtils.success(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.tv_update_tag_complete));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here pairs with unbinding in onDestroy, so the connection covers the fragment's
        // whole life.
        bindService();
        mHideArtistDatabaseHelper = new HideArtistDatabaseHelper(getContext());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_tab, menu);
        // The menu is shared by tabs; only this tab shows the item for the list of hidden artists.
        MenuItem itemHideGenre = menu.findItem(R.id.action_show_artist);
        itemHideGenre.setVisible(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init runs before the swipe layout is set up, so a load already in progress may finish
        // first; refreshArtistList then clears the refresh spinner.
        view = inflater.inflate(R.layout.fragment_artist, container, false);
        init(view);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        return view;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteSong(NotifyDeleteMusic notifyDeleteMusic) {
        // Sticky, so a deletion posted while this fragment was stopped is handled when it
        // registers again. It drops the deleted songs in list from the service queue and removes
        // the row at positionScroll, which onMoreArtistClick set. It then resets the scroll
        // target, updates the count and empties list.
        musicPlayerService.removeSong(list);
        adapter.removeItem(positionScroll);
        positionScroll=0;
        tv_count_artist.setText(getString(R.string.tit_artist) + " (" + lstArtist.size() + ")");
        list.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindServicePlayMusic();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Asks the running ArtistLoader to cancel, since its results would come back to a detached
        // fragment.
        if (artistLoader != null) {
            artistLoader.cancelLoading();
        }

    }

    @Override
    public void onLoadArtistSuccessful(ArrayList<Artist> lstArtistPin
            , ArrayList<Artist> lstArtistNoPin) {
        // The results are copied into the existing lists rather than held by reference.
        t = null;
        try {
            this.lstArtistPin.clear();
            this.lstArtistPin.addAll(lstArtistPin);
            this.lstArtistNoPin.clear();
            this.lstArtistNoPin.addAll(lstArtistNoPin);
            // Any saved order containing the descending key gives direction 1, anything else 0;
            // both groups use the same key and direction.
            boolean reverse = PreferenceUtils.getInstance(getContext())
                    .getString(Constants.KEY_SORT_ORDER_TAB_ARTIST)
                    .contains(Constants.KEY_SORT_ORDER_BY_DESCENDING);
            String sortBy = PreferenceUtils.getInstance(getContext())
                    .getString(Constants.KEY_SORT_BY_TAB_ARTIST);
            SortUtils.sortTabArtist(this.lstArtistPin, sortBy, reverse ? 1 : 0);
            SortUtils.sortTabArtist(this.lstArtistNoPin, sortBy, reverse ? 1 : 0);
            // The progress bar and list are updated through the UI thread, since this callback is
            // not assumed to arrive on it.
            getBaseActivity().runOnUiThread(this::hideProgressLoading);
            setUpRecyclerView();
        } catch (Exception e) {
            // On any failure the fields get fresh unsorted copies and the screen is not refreshed.
            this.lstArtistPin = new ArrayList<>(lstArtistPin.size());
            this.lstArtistPin.addAll(lstArtistPin);
            this.lstArtistNoPin = new ArrayList<>(lstArtistNoPin.size());
            this.lstArtistNoPin.addAll(lstArtistNoPin);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadDataAfterLoadSongDone(String notifyLoadDone) {
        if (notifyLoadDone.equals("EVENT_LOAD_DATA_DONE")) {
            lstArtistNoPin.clear();
            lstArtistPin.clear();
            loader();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(String refreshListSong) {
        if (refreshListSong.equals("RefreshListSong")) {
            lstArtistNoPin.clear();
            lstArtistPin.clear();
            loader();
        }
    }
    @Override
    public void onMoreArtistClick(Artist artist, int pos) {
        dialogMoreArtist.showDialogMore(artist, FragmentArtist.this);
        // Remembers the row so a later delete can remove it and the next refresh can scroll back
        // to it.
        positionScroll=pos;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sort) {
            showSortPopup();
        } else if (item.getItemId() == R.id.action_show_artist) {
            dialogMoreArtist.showDialogListHideArtist(this);
        } else if (item.getItemId() == R.id.action_equalizer) {
            // The equalizer opens only from the ad callback, after the interstitial step finishes.
            InterstitialAds.getInstance().showInterstitial(requireActivity(), () -> {
                startEqualizerActivity();
                return null;
            });
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A null artist is ignored. Otherwise, tracks whose artist_id equals the artist's id are
     * loaded in "track" order and delivered to onAudioLoadedSuccessful.
     */
    @Override
    public void onQueryArtist(Artist artist, String action) {
        if (artist != null) {
            ACTION = action;
            trackLoader = new TrackLoader(FragmentArtist.this, getContext());
            trackLoader.setSortOrder(sortOder());
            trackLoader.filteralbumsong(filterArtist(), argument(artist.getId()));
            trackLoader.loadInBackground();
        }
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(true);
        loader();
    }

    @Override
    public void onUpdateArtist(Artist artist, String action, String newName) {
        if (artist != null) {
            // Stores the new name before the tracks load, so it is ready when they arrive.
            artistNewName = newName;
            ACTION = action;
            trackLoader = new TrackLoader(FragmentArtist.this, getContext());
            trackLoader.setSortOrder(sortOder());
            trackLoader.filteralbumsong(filterArtist(), argument(artist.getId()));
            trackLoader.loadInBackground();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the lstArtist instance, so later changes to that list show up through
        // it.
        adapter = new ArtistAdapter(requireActivity(), lstArtist, this);
        ivSort.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSortPopup();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void refreshHide() {
        String sortBy = PreferenceUtils.getInstance(getContext())
                .getString(Constants.KEY_SORT_BY_TAB_ARTIST);
        String sortOrder = "artist_key";
        if (Constants.KEY_SORT_BY_NUMBER_OF_TRACKS.equals(sortBy)) {
            sortOrder = "number_of_tracks";
        }
        loadArtist(sortOrder);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public void setUpRecyclerView() {
        // Skips the refresh when the fragment has no activity, for example after it is detached.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(() -> {
            refreshArtistList();
        });
    }

    /**
     * The merged list is rebuilt before the adapter is attached, and the adapter and layout
     * manager are set again on every load.
     */
    private void refreshArtistList() {
        updateListArtist();
        rv_artist.setHasFixedSize(true);
        rv_artist.setLayoutManager(llManager);
        rv_artist.setAdapter(adapter);
        mSwipeRefreshLayout.setRefreshing(false);
        runLayoutAnimation(rv_artist);
        try {
            // The count covers both groups; 3 pinned and 12 other artists show as "(15)" after the
            // title.
            tv_count_artist.setText(getString(R.string.tit_artist) + " (" + lstArtist.size() + ")");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void runLayoutAnimation(final RecyclerView recyclerView) {
        // With no artists, only the empty message is shown, and the fast scroller and scrolling
        // are skipped.
        if (lstArtist.isEmpty()) {
            tvNoSongs.setVisibility(View.VISIBLE);
            return;
        }
        tvNoSongs.setVisibility(View.GONE);
        if (getActivity() == null) return;
        // Artist sort is the default when nothing is saved.
        String sortBy = PreferenceUtils.getInstance(getContext())
                .getString(Constants.KEY_SORT_BY_TAB_ARTIST, Constants.KEY_SORT_BY_ARTIST);
        // The fast scroller is built once; later calls refresh its data, first removing its old
        // view when the sort is by name.
        if (volx == null) {
            volx = new Volx.Builder()
                    .setUserRecyclerView(rv_artist)
                    .setParentLayout(parentLayout)
                    .build();
        } else {
            if (Constants.KEY_SORT_BY_NAME.equals(sortBy)) {
                volx.removeViewOld();
            }
            volx.notifyValueDataChanged();
        }
        // The scroller's indicator is turned on only for the artist sort.
        if (Constants.KEY_SORT_BY_ARTIST.equals(sortBy)) {
            volx.setUpViewIndicator(true);
        } else {
            volx.setUpViewIndicator(false);
        }
        Log.d("hnv55555", "runLayoutAnimation frg artist: "+positionScroll);
        // Scrolls to the remembered row, then resets it so the next refresh starts at the top.
        recyclerView.smoothScrollToPosition(positionScroll);
        positionScroll=0;
    }

    private void showSortPopup() {
        // The popup is two thirds of the screen width, so 1080 pixels give 720, and it opens below
        // the sort icon.
        View view = getLayoutInflater().inflate(R.layout.popup_sort_artist,
                null);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        mPopupWindow = new PopupWindow(view, width * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable, even one holding a null bitmap, lets outside touches dismiss the
        // popup on older Android versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        mPopupWindow.showAsDropDown(this.view.findViewById(R.id.ivSort));
        RadioGroup rgSortBy = (RadioGroup) view.findViewById(R.id.rgSortBy);
        RadioButton sort_by_artist = (RadioButton) view.findViewById(R.id.sort_by_artist);
        RadioButton sort_by_number = (RadioButton) view.findViewById(R.id.sort_by_number);
        RadioGroup rgOrderBy = (RadioGroup) view.findViewById(R.id.rgOrderBy);
        RadioButton tvAscen = (RadioButton) view.findViewById(R.id.sort_order_asc);
        RadioButton sort_order_desc = (RadioButton) view.findViewById(R.id.sort_order_desc);


        // The radios are checked from preferences before the listeners are attached, so this
        // preselection does not re-sort.
        String sortBy = PreferenceUtils.getInstance(getContext())
                .getString(Constants.KEY_SORT_BY_TAB_ARTIST);
        if (Constants.KEY_SORT_BY_ARTIST.equals(sortBy)) {
            sort_by_artist.setChecked(true);
        } else if (Constants.KEY_SORT_BY_NUMBER_OF_TRACKS.equals(sortBy)) {
            sort_by_number.setChecked(true);
        }

        String sortOder= PreferenceUtils.getInstance(getContext())
                .getString(Constants.KEY_SORT_ORDER_TAB_ARTIST);
        // Matches when the saved value is contained in the constant, not only when it is equal.
        if (Constants.KEY_SORT_ORDER_BY_ASCENDING.contains(sortOder)) {
            tvAscen.setChecked(true);
        } else if (Constants.KEY_SORT_ORDER_BY_DESCENDING.contains(sortOder)) {
            sort_order_desc.setChecked(true);
        }

        // Any change applies at once and closes the popup.
        rgSortBy.setOnCheckedChangeListener((radioGroup, i) -> {
            doOnchangeSortBy(radioGroup, rgOrderBy);
            mPopupWindow.dismiss();
        });
        rgOrderBy.setOnCheckedChangeListener((radioGroup, i) -> {
            doOnchangeOderSortBy(radioGroup);
            mPopupWindow.dismiss();
        });
    }

    /**
     * Saves the new direction, then reverses both lists instead of re-sorting, which relies on
     * them already being sorted the other way. For example, A, B, C becomes C, B, A, and pinned
     * artists stay above the rest.
     */
    private void doOnchangeOderSortBy(RadioGroup radioGroup) {
        int selectedId = radioGroup.getCheckedRadioButtonId();
        if (selectedId==R.id.sort_order_asc){
            PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_ORDER_TAB_ARTIST,Constants.KEY_SORT_ORDER_BY_ASCENDING);}
        else if (selectedId==R.id.sort_order_desc){
            PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_ORDER_TAB_ARTIST,Constants.KEY_SORT_ORDER_BY_DESCENDING);
        }
        Collections.reverse(lstArtistPin);
        Collections.reverse(lstArtistNoPin);
        updateListArtist();
        adapter.setListItem(lstArtist);
        runLayoutAnimation(rv_artist);
    }
    private void doOnchangeSortBy(RadioGroup radioGroup, RadioGroup rgOrderBy) {
        String sortBy;
        int selectedId = radioGroup.getCheckedRadioButtonId();
        // The direction is the index of the checked button inside rgOrderBy, so the layout order
        // of ascending and descending sets the 0 or 1 passed to the sort, the same values
        // onLoadArtistSuccessful uses.
        int positionRadioChecked = rgOrderBy.indexOfChild(rgOrderBy.findViewById(rgOrderBy.getCheckedRadioButtonId()));
        if (selectedId == R.id.sort_by_artist) {
            sortBy = Constants.KEY_SORT_BY_ARTIST;
            PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_BY_TAB_ARTIST,
                    Constants.KEY_SORT_BY_ARTIST);
            SortUtils.sortTabArtist(lstArtistPin, sortBy, positionRadioChecked);
            SortUtils.sortTabArtist(lstArtistNoPin, sortBy, positionRadioChecked);
        } else if (selectedId == R.id.sort_by_number) {
            sortBy = Constants.KEY_SORT_BY_NUMBER_OF_TRACKS;
            PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_BY_TAB_ARTIST,
                    Constants.KEY_SORT_BY_NUMBER_OF_TRACKS);
            SortUtils.sortTabArtist(lstArtistPin, sortBy, positionRadioChecked);
            SortUtils.sortTabArtist(lstArtistNoPin, sortBy, positionRadioChecked);
        }
        updateListArtist();
        adapter.setListItem(lstArtist);
        runLayoutAnimation(rv_artist);
    }

    /**
     * Pinned artists always come before unpinned ones in the displayed list.
     */
    private void updateListArtist(){
        lstArtist.clear();
        lstArtist.addAll(lstArtistPin);
        lstArtist.addAll(lstArtistNoPin);
    }

    /**
     * Stops the current song, then starts the service with the SETDATAPLAYER action so it takes up
     * the queue just set. If a plain start throws, it tries again as a foreground service on
     * Android O and later.
     */
    public void startService() {
        if (musicPlayerService != null) {
            musicPlayerService.stopSong();
        }
        Intent serviceIntent = new Intent(requireActivity(), MusicPlayerService.class);
        serviceIntent.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
        try {
            requireActivity().startService(serviceIntent);
        } catch (Exception e) {
            // Fall back to a foreground service where a plain start is refused
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(serviceIntent);
            } else {
                requireActivity().startService(serviceIntent);
            }
        }

    }

    public void startEqualizerActivity() {
        Intent intent = new Intent(getContext(), EqualizerActivity.class);
        startActivity(intent);
    }
    /**
     * Restarts playback the same way as startService, without the fallback, then opens the player
     * screen.
     */
    public void startPlayerActivity() {
        musicPlayerService.stopSong();
        Intent serviceIntent = new Intent(getContext(), MusicPlayerService.class);
        serviceIntent.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
        getContext().startService(serviceIntent);
        Intent i = new Intent(getContext(), PlayerActivityNew.class);
        startActivity(i);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here also delivers any sticky events posted while the fragment was stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
