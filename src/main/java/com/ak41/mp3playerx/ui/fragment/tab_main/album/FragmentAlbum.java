/*
 * Shows the device's albums as a list in a main-screen tab and runs album-wide actions through a
 * bound music service. Loading starts in loader(), which waits until MainActivity reports songs
 * loaded and then runs an AlbumLoader on the activity's handler. The loader returns pinned and
 * unpinned albums to onAlbumLoadedSuccessful, which sorts each group by the saved preferences and
 * hands off to setUpRecyclerView on the UI thread. Menu actions store an ACTION string and start a
 * TrackLoader for one album; onAudioLoadedSuccessful then acts on the returned songs according to
 * that stored ACTION. EventBus string events trigger reloads while the fragment is started.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.album;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.AlbumAdapter;
import com.ak41.mp3playerx.adapter.GridAdapter;
import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.base.BaseFragmentLoader;
import com.ak41.mp3playerx.base.BaseLoaderFragment;
import com.ak41.mp3playerx.bus.NotifyDeleteMusic;
import com.ak41.mp3playerx.bus.UpdatePlaylist;
import com.ak41.mp3playerx.data.loader.AlbumLoader;
import com.ak41.mp3playerx.data.loader.TrackLoader;
import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.SongListDao;
import com.ak41.mp3playerx.database.SongListSqliteHelper;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.activity.EqualizerActivity;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity;
import com.ak41.mp3playerx.ui.dialog.DialogDeleteListSong;
import com.ak41.mp3playerx.ui.dialog.DialogMoreAlbumUtil;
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

/**
 * Implements the loader callbacks for both albums and songs, so AlbumLoader and TrackLoader both
 * report back to this fragment; it also serves as the listener for the adapter, the swipe refresh
 * and the more-options dialog.
 */
public class FragmentAlbum extends BaseFragmentLoader implements AlbumListenner, SongListenner,
    BaseLoaderFragment, SwipeRefreshLayout.OnRefreshListener, AlbumAdapter.OnItemAlbumClickListener {

  public Thread t;
  private OnFragmentInteractionListener mListener;
  private AlbumAdapter albumAdapter;
  private View view;
  private DialogMoreAlbumUtil dialogMoreArtist;
  /**
   * Combined list shown by the adapter: pinned albums first, then unpinned ones, rebuilt by
   * updateListArtist whenever either group changes.
   */
  private ArrayList<Album> lstAlbum = new ArrayList<>();
  private ArrayList<Album> lstAlbumPin = new ArrayList<>();
  private ArrayList<Album> lstAlbumNoPin = new ArrayList<>();
  /**
   * Action requested for an album's songs, set just before a TrackLoader starts and read when its
   * songs arrive; an unmatched value makes onAudioLoadedSuccessful do nothing.
   */
  private String ACTION = "";
  private TrackLoader trackLoader;
  private SwipeRefreshLayout mSwipeRefreshLayout;
  private Volx volx;
  private GridLayoutManager gridLayoutManager;
  private GridAdapter gridAdapter;
  private AlbumLoader albumsLoader;
  /**
   * Time in elapsedRealtime milliseconds of the last album click that opened a screen; used to
   * ignore repeat taps.
   */
  private long mLastClickTime;
  @BindView(R.id.rv_album)
  public RecyclerView rv_album;
  @BindView(R.id.progressLoading)
  public ProgressBar progressLoading;
  @BindView(R.id.parentLayout)
  public FrameLayout parentLayout;
  @BindView(R.id.ivSort)
  public ImageView ivSort;
  @BindView(R.id.tvCountSong)
  public TextView tv_count_album;
  @BindView(R.id.relative)
  public ConstraintLayout relative;
  @BindView(R.id.tvNoSongs)
  public TextView tvNoSongs;
  /**
   * True only between onServiceConnected and onServiceDisconnected; unbindServicePlayMusic skips
   * unbinding when it is false.
   */
  private boolean mBound = false;
  private Song mSongDelete = new Song();
  private MusicPlayerService musicPlayerService;
  /**
   * Adapter position recorded by onMoreClick; runLayoutAnimation scrolls to it and resets it to 0,
   * and onDeleteSong removes the item at it.
   */
  private int positionScroll = 0;

  @Override
  public void init(View view) {
    // Views must be bound before loader(), because the load callback later touches rv_album,
    // progressLoading and the count text.
    ButterKnife.bind(this, view);
    loader();
    dialogMoreArtist = new DialogMoreAlbumUtil(getContext());
  }

  @Override
  public void loader() {
    // Only MainActivity has the handler and the loadDataSongDone flag this method needs, so any
    // other host gets no load.
    if (!(getBaseActivity() instanceof MainActivity))
      return;
    MainActivity activity = (MainActivity) getBaseActivity();
    Log.e("hnv12345", "add Load data: fragmentAlbum: " + activity.loadDataSongDone);
    // A load already in progress is not restarted; its callback will refresh the list.
    if (albumsLoader != null) {
      if (albumsLoader.isRunning) {
        return;
      }
    }
    // Songs must finish loading first; until then the load is skipped, and the
    // "EVENT_LOAD_DATA_DONE" event calls this method again.
    if (getContext() == null || isDetached() || !isAdded() || !activity.loadDataSongDone) {
      return;
    }

    activity.loadDataHandler.post(() -> {
      // The posted task runs later, so attachment is checked again before creating the loader with
      // this fragment as its callback.
      if (getContext() == null || isDetached()) {
        return;
      }
      albumsLoader = new AlbumLoader(getContext(), this);
      albumsLoader.loadInBackground();
    });
  }

  @Override
  public void onAlbumLoadedSuccessful(ArrayList<Album> lstAlbumPin, ArrayList<Album> lstAlbumNoPin) {

    try {
      this.lstAlbumPin = lstAlbumPin;
      this.lstAlbumNoPin = lstAlbumNoPin;
      // Maps the saved order to the index SortUtils expects: 1 when the stored value contains the
      // descending key, otherwise 0 for ascending.
      int sortOrderIndex = 1;
      String sortOrderValue = PreferenceUtils.getInstance(getContext()).getString(Constants.KEY_SORT_ORDER_TAB_ALBUM);
      if (sortOrderValue.contains(Constants.KEY_SORT_ORDER_BY_DESCENDING)) {
        sortOrderIndex = 1;
      } else {
        sortOrderIndex = 0;
      }

      String sortBy = PreferenceUtils.getInstance(getContext()).
          getString(Constants.KEY_SORT_BY_TAB_ALBUM);

      // Pinned and unpinned albums are sorted separately, so pinned albums stay ahead of the rest
      // whatever the sort key.
      SortUtils.sortTabAlbum(lstAlbumPin, sortBy, sortOrderIndex);
      SortUtils.sortTabAlbum(lstAlbumNoPin, sortBy, sortOrderIndex);
      // The callback may arrive off the main thread, so the view change is posted to the UI
      // thread.
      getBaseActivity().runOnUiThread(() -> progressLoading.setVisibility(View.GONE));
      setUpRecyclerView();
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Any failure while sorting or showing is printed and swallowed, and the method still reaches
    // this line.
    t = null;
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The host activity must implement OnFragmentInteractionListener; attaching to any other
    // context fails at once with a RuntimeException.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onAudioLoadedSuccessful(ArrayList<Song> songs) {
    // Called by TrackLoader with the songs of the album chosen in onQueryArtist or onUpdateAlbum;
    // an empty result shows an error and runs no action.
    if (songs.isEmpty()) {
      ToastUtils.error(requireContext(), getString(R.string.txt_no_song_to_play));
      return;
    }
    // Every branch except favorite, share and tag update calls musicPlayerService, which is only
    // set once the binding started in onCreate has connected.
    if (ACTION.equals(Constants.ACTION_ADD_TO_QUEUE)) {
      // Queueing only makes sense with playback running; otherwise the user is asked to play a
      // song first.
      if (!musicPlayerService.isServiceRunning) {
        Toasty.info(requireContext(), getString(R.string.play_song)).show();
        return;
      }
      musicPlayerService.addToQueue(songs);
    } else if (ACTION.equals(Constants.ACTION_SHUFFLE)) {
      musicPlayerService.shuffleMusic(songs);
      startService();
    } else if (ACTION.equals(Constants.ACTION_PLAY_NEXT)) {
      // With playback running the songs go right after the current one; otherwise they replace the
      // list and start from the first song, as a plain play does.
      if (musicPlayerService.isServiceRunning) {
        musicPlayerService.addSongToNext(songs);
        return;
      }
      musicPlayerService.setListMusic(songs, 0);
      musicPlayerService.setSongPos(0);
      startService();

    } else if (ACTION.equals(Constants.ACTION_PLAY)) {
      musicPlayerService.setListMusic(songs, 0);
      musicPlayerService.setSongPos(0);
      startService();
    } else if (ACTION.equals(Constants.ACTION_ADD_TO_FAVORITE)) {
      // Inserts each song one at a time into the favorites list, then posts a sticky
      // UpdatePlaylist so playlist screens that register later still see the change.
      SongListSqliteHelper songListSqliteHelper = new SongListSqliteHelper(requireContext(), "DEFAULT_FAVORITE");
      SongListDao songListDao = new SongListDao(songListSqliteHelper);
      int size = songs.size();
      for (int i = 0; i < size; i++) {
        songListDao.insertFavoriteSong(songs.get(i));
      }
      EventBus.getDefault().postSticky(new UpdatePlaylist("Update"));
      Toasty.success(requireContext(), getString(R.string.tv_added_to_favorites)).show();
    } else if (ACTION.equals(Constants.ACTION_SHARE)) {
      ArrayList<String> paths = new ArrayList<>();
      for (Song song : songs) {
        String selectedPath = song.getmSongPath();
        paths.add(selectedPath);
      }
      FileProvider.share(requireContext(), paths);
    } else if (ACTION.equals(Constants.ACTION_DELETE)) {
      // Deletion happens only after the user confirms; on Android 11 and later the songs go to
      // onDeleteFileAndroid11, and on older versions each file is deleted here, removed from the
      // player's list and the albums are reloaded.
      new DialogDeleteListSong(requireContext(), songs, () -> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          onDeleteFileAndroid11(songs);
        } else {
          for (Song song : songs) {
            Utils.deleteSong(requireContext(), song);
          }
          musicPlayerService.removeSong(songs);
          loader();
        }
        return null;
      }).show();
    } else if (ACTION.equals(Constants.ACTION_UPDATE_TAG)){
      // Posts the plain "RefreshListSong" string that onRefresh(String) listens for, so this tab
      // and other subscribers reload their data.
      EventBus.getDefault().post("RefreshListSong");
      ToastUtils.success(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.tv_update_tag_complete));
    }
  }

  /**
   * Receives the MusicPlayerService binder and keeps the service instance that the action handlers
   * call.
   */
  private ServiceConnection connection = new ServiceConnection() {

    @Override
    public void onServiceConnected(ComponentName className,
        IBinder service) {
      MusicPlayerService.MusicServiceBinder binder = (MusicPlayerService.MusicServiceBinder) service;
      musicPlayerService = binder.getService();
      mBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
      mBound = false;
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding starts as soon as the fragment is created, so the service is usually connected by
    // the time the user picks an album action.
    bindService();

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_tab, menu);
    // The shared tab menu hides this item by default; the album tab turns it on to open the list
    // of hidden albums.
    menu.findItem(R.id.action_show_album).setVisible(true);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_album, container, false);
    init(view);
    // Looked up without ButterKnife; the refresh colours cycle through the primary colour and
    // three holo colours.
    mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
        android.R.color.holo_green_dark, android.R.color.holo_orange_dark,
        android.R.color.holo_blue_dark);

    return this.view;
  }

  /**
   * Sticky, so a deletion notice posted while this fragment was stopped is delivered as soon as
   * onStart registers it again.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onDeleteSong(NotifyDeleteMusic eventBus) {
    musicPlayerService.removeSong(list);
    // Removes the row at the position stored by the last onMoreClick and resets that position for
    // the next scroll.
    albumAdapter.removeItem(positionScroll);
    positionScroll = 0;
    tv_count_album.setText(getString(R.string.tit_album) + " (" + lstAlbum.size() + ")");
    list.clear();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unbinding is paired with the bind in onCreate, not with view destruction, so the service
    // stays bound while the fragment is on the back stack.
    unbindServicePlayMusic();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    if (albumsLoader != null) {
      // Stops an album load still running so it does not call back into a detached fragment.
      albumsLoader.cancelLoading();
    }
    mListener = null;
  }

  @Override
  public void onItemClick(int position, Album album, ImageView img_album, TextView tv_name_album,
      TextView tv_count_song) {
    // Debounces taps: with a click that opened a screen at 5000 ms, a tap at 5600 ms is dropped
    // because 600 is below 1000, and one at 6100 ms goes through.
    if ((SystemClock.elapsedRealtime() - mLastClickTime < 1000)) {
      return;
    }
    ListSongActivity.Companion.startAlbum(getContext(),album.getAlbumName(), album.getId());
    mLastClickTime = SystemClock.elapsedRealtime();
  }



  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onLoadDataAfterLoadSongDone(String m) {
    // Every String posted on the bus reaches this method as well as onRefresh(String); each checks
    // for its own text and ignores the rest.
    if (m.equals("EVENT_LOAD_DATA_DONE")) {
      // Both groups are emptied before reloading, so the new load fully replaces them.
      lstAlbumPin.clear();
      lstAlbumNoPin.clear();
      loader();
    }
  }

  @Override
  public void onMoreClick(Album album, int position) {
    dialogMoreArtist.showDialogMore(album, this);
    // Remembers the row so a later delete or reload can remove it or scroll back to it.
    positionScroll = position;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    if (item.getItemId() == R.id.action_sort) {
      showSortPopup();
    } else if (item.getItemId() == R.id.action_show_album) {
      dialogMoreArtist.showDialogListHideArtist(this);
    } else if (item.getItemId() == R.id.action_equalizer) {
      // The equalizer screen opens only from the interstitial's callback, after the ad step
      // finishes.
      InterstitialAds.getInstance().showInterstitial(requireActivity(), () -> {
        startEqualizerActivity();
        return null;
      });
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Starts loading the songs of one album; the result comes back through onAudioLoadedSuccessful,
   * which acts on the stored ACTION, and a null album does nothing.
   */
  @Override
  public void onQueryArtist(Album album, String action) {
    if (album != null) {
      ACTION = action;
      trackLoader = new TrackLoader(this, getContext());
      trackLoader.setSortOrder(sortOder());
      // The clause and argument select songs by album id; for album 42 the query gets " AND
      // album_id = ?" with the single argument "42", ordered by track.
      trackLoader.filteralbumsong(filterArtist(), argument(album.getId()));
      trackLoader.loadInBackground();
    }
  }


  @Override
  public void onRefresh() {
    // The spinner stays on until setUpRecyclerView turns it off after a completed load.
    mSwipeRefreshLayout.setRefreshing(true);
    loader();
  }

  @Override
  public void onUpdateAlbum(Album selectedAlbum, String update_album, String newName) {
    // Stores the new album name for use once the songs arrive, then loads that album's songs with
    // the same album id query as onQueryArtist, so the matching branch of onAudioLoadedSuccessful
    // runs.
    if (selectedAlbum != null) {
      albumNewName = newName;
      ACTION = update_album;
      trackLoader = new TrackLoader(this, getContext());
      trackLoader.setSortOrder(sortOder());
      trackLoader.filteralbumsong(filterArtist(), argument(selectedAlbum.getId()));
      trackLoader.loadInBackground();
    }
  }

  @Override
  public void onViewCreated(View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // OnSingleClickListener is used instead of a plain click listener so rapid taps on the sort
    // icon go through its single-click handling.
    ivSort.setOnClickListener(new OnSingleClickListener() {
      @Override
      public void onSingleClick(View v) {
        showSortPopup();
      }
    });

  }

  public void setUpRecyclerView() {
    try {
      // Runs on the UI thread because the album callback may come from a background thread;
      // failures inside or when posting are printed and swallowed.
      requireActivity().runOnUiThread(
          () -> {
            try {
              updateListArtist();

              // A fresh layout manager and adapter are created on each load instead of updating
              // the old adapter.
              rv_album.setLayoutManager(new LinearLayoutManager(requireContext()));
              albumAdapter = new AlbumAdapter(requireContext(), lstAlbum, this);
              rv_album.setAdapter(albumAdapter);
              // The header shows the album title with the total count, pinned and unpinned
              // together, for example "Albums (12)".
              tv_count_album.setText(getString(R.string.tit_album) + " (" + lstAlbum.size() + ")");
              mSwipeRefreshLayout.setRefreshing(false);
              runLayoutAnimation(rv_album);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
      );

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void startEqualizerActivity() {
    Intent i = new Intent(getContext(), EqualizerActivity.class);
    startActivity(i);
  }

  public void startPlayerActivity() {
    // Stops the current song before sending the set-data action to the service, then opens the
    // full player screen.
    musicPlayerService.stopSong();
    Intent startPlayer = new Intent(getContext(), MusicPlayerService.class);
    startPlayer.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
    getContext().startService(startPlayer);
    Intent i = new Intent(getContext(), PlayerActivityNew.class);
    startActivity(i);
  }

  private void bindService() {
    Intent intent = new Intent(getContext(), MusicPlayerService.class);
    // BIND_AUTO_CREATE creates the service if needed; the result arrives later in connection's
    // callbacks.
    getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }

  /**
   * Called when the ascending or descending button changes: saves the choice, then flips each
   * group in place instead of sorting again.
   */
  private void doOnchangeOderSortBy(RadioGroup radioGroup) {
    int id = radioGroup.getCheckedRadioButtonId();
    if (id == R.id.sort_order_asc) {
      PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_ORDER_TAB_ALBUM,
          Constants.KEY_SORT_ORDER_BY_ASCENDING);
    } else if (id == R.id.sort_order_desc) {
      PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_ORDER_TAB_ALBUM,
          Constants.KEY_SORT_ORDER_BY_DESCENDING);
    }
    // Reversing each group separately keeps pinned albums ahead of unpinned ones after the flip.
    Collections.reverse(lstAlbumNoPin);
    Collections.reverse(lstAlbumPin);
    updateListArtist();
    // The adapter exists only after the first load; before that only the preference and the lists
    // change.
    if (albumAdapter != null) {
      albumAdapter.setListItem(lstAlbum);
      runLayoutAnimation(rv_album);
    }

  }

  /**
   * Called when the sort key changes: saves it and sorts both groups by it, keeping the current
   * ascending or descending choice.
   */
  private void doOnchangeSortBy(RadioGroup radioGroup, RadioGroup radioGroupOrderBy) {
    int idSort = radioGroup.getCheckedRadioButtonId();
    // The order passed to SortUtils is the position of the checked button within the order group,
    // found from its id.
    int indexOfOder = radioGroupOrderBy
        .indexOfChild(radioGroupOrderBy.findViewById(radioGroupOrderBy.getCheckedRadioButtonId()));

    switch (idSort) {
      case R.id.sort_by_album:
        PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_BY_TAB_ALBUM,
            Constants.KEY_SORT_BY_ALBUM);
        SortUtils.sortTabAlbum(lstAlbumPin, Constants.KEY_SORT_BY_ALBUM, indexOfOder);
        SortUtils.sortTabAlbum(lstAlbumNoPin, Constants.KEY_SORT_BY_ALBUM, indexOfOder);
        break;
      case R.id.sort_by_artist:
        PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_BY_TAB_ALBUM,
            Constants.KEY_SORT_BY_ARTIST);
        SortUtils.sortTabAlbum(lstAlbumPin, Constants.KEY_SORT_BY_ARTIST, indexOfOder);
        SortUtils.sortTabAlbum(lstAlbumNoPin, Constants.KEY_SORT_BY_ARTIST, indexOfOder);
        break;
      case R.id.sort_by_year_of_release:
        PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_BY_TAB_ALBUM,
            Constants.KEY_SORT_BY_YEAR_OF_RELEASE);
        SortUtils
            .sortTabAlbum(lstAlbumPin, Constants.KEY_SORT_BY_YEAR_OF_RELEASE, indexOfOder);
        SortUtils
            .sortTabAlbum(lstAlbumNoPin, Constants.KEY_SORT_BY_YEAR_OF_RELEASE, indexOfOder);
        break;
      case R.id.sort_by_number_of_tracks:
        PreferenceUtils.getInstance(getContext()).putString(Constants.KEY_SORT_BY_TAB_ALBUM,
            Constants.KEY_SORT_BY_NUMBER_OF_TRACKS);
        SortUtils
            .sortTabAlbum(lstAlbumPin, Constants.KEY_SORT_BY_NUMBER_OF_TRACKS, indexOfOder);
        SortUtils
            .sortTabAlbum(lstAlbumNoPin, Constants.KEY_SORT_BY_NUMBER_OF_TRACKS, indexOfOder);
        break;
    }
    updateListArtist();
    if (albumAdapter != null) {
      albumAdapter.setListItem(lstAlbum);
      runLayoutAnimation(rv_album);
    }

  }

  private void runLayoutAnimation(final RecyclerView recyclerView) {
    // An empty list shows the "no songs" text and returns early, leaving positionScroll unchanged
    // for the next call.
    if (lstAlbum.isEmpty()) {
      tvNoSongs.setVisibility(View.VISIBLE);
      return;
    }
    tvNoSongs.setVisibility(View.GONE);
    // Falls back to sorting by album when nothing is saved, which also turns on the letter
    // indicator below.
    String sortOder = PreferenceUtils.getInstance(getContext())
        .getString(Constants.KEY_SORT_BY_TAB_ALBUM, Constants.KEY_SORT_BY_ALBUM);
    // The fast-scroll helper is built once on the first non-empty load; later calls only tell it
    // the data changed.
    if (volx == null) {
      volx = new Volx.Builder().setUserRecyclerView(rv_album).setParentLayout(parentLayout).build();
    } else {
      if (Constants.KEY_SORT_BY_NAME.equals(sortOder)) {
        volx.removeViewOld();
      }
      volx.notifyValueDataChanged();
    }
    // The letter indicator fits only an alphabetical album-name order, so it is turned off for
    // artist, year and track-count sorts.
    if (Constants.KEY_SORT_BY_ALBUM.equals(sortOder)) {
      volx.setUpViewIndicator(true);

    } else {
      volx.setUpViewIndicator(false);
    }
    Log.d("hnv55555", "runLayoutAnimation frg album: " + positionScroll);
    // Scrolls back to the row last used from the more menu, or to the top, then clears the stored
    // position.
    recyclerView.smoothScrollToPosition(positionScroll);
    positionScroll = 0;
  }

  @Override
  public void refreshHide() {
    // Reloads the albums so albums that were hidden or shown again update the list.
    loader();
  }

  /**
   * Kept in a field so the radio-group listeners can dismiss the popup after applying a choice.
   */
  private PopupWindow mPopupWindow;
  private void showSortPopup() {
    LayoutInflater inflater = getLayoutInflater();
    final View popupView = inflater.inflate(R.layout.popup_sort_album, null);

    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

    // Popup width is two thirds of the screen, so a 1080-pixel-wide display gives 720 pixels; the
    // last argument makes it focusable.
    mPopupWindow = new PopupWindow(popupView, ((dm.widthPixels * 2) / 3),
        ViewGroup.LayoutParams.WRAP_CONTENT, true);
    mPopupWindow.setTouchable(true);
    mPopupWindow.setOutsideTouchable(true);

    // Gives the popup a background drawable made from a null bitmap.
    Drawable colorDrawableBackground = new BitmapDrawable(this.getResources(), (Bitmap) null);

    mPopupWindow.setBackgroundDrawable(colorDrawableBackground);
    mPopupWindow.showAsDropDown((View) this.view.findViewById(R.id.ivSort));
    RadioGroup radioGroup = popupView.findViewById(R.id.rgSortBy);
    RadioButton sort_by_album = popupView.findViewById(R.id.sort_by_album);
    RadioButton sort_by_number_of_tracks = popupView.findViewById(R.id.sort_by_number_of_tracks);
    RadioButton sort_by_year_of_release = popupView.findViewById(R.id.sort_by_year_of_release);
    RadioButton sort_by_artist = popupView.findViewById(R.id.sort_by_artist);
    RadioGroup radioGroupOrderBy = popupView.findViewById(R.id.rgOrderBy);
    RadioButton sort_order_asc = popupView.findViewById(R.id.sort_order_asc);
    RadioButton sort_order_desc = popupView.findViewById(R.id.sort_order_desc);

    // Khoi tao ban dau
    String sortOderSongBy = PreferenceUtils.getInstance(
        getContext())
        .getString(Constants.KEY_SORT_BY_TAB_ALBUM);
    // The buttons are checked before the listeners are attached, so setting the saved state does
    // not sort or save anything again.
    if (Constants.KEY_SORT_BY_ALBUM.equals(sortOderSongBy)) {
      sort_by_album.setChecked(true);
    } else if (Constants.KEY_SORT_BY_NUMBER_OF_TRACKS.equals(sortOderSongBy)) {
      sort_by_number_of_tracks.setChecked(true);
    } else if (Constants.KEY_SORT_BY_YEAR_OF_RELEASE.equals(sortOderSongBy)) {
      sort_by_year_of_release.setChecked(true);
    } else if (Constants.KEY_SORT_BY_ARTIST.equals(sortOderSongBy)) {
      sort_by_artist.setChecked(true);
    }

    String sortOder = PreferenceUtils.getInstance(
        getContext())
        .getString(Constants.KEY_SORT_ORDER_TAB_ALBUM);
    // Matched by substring against the saved order value; if neither constant matches, no order
    // button is checked.
    if (Constants.KEY_SORT_ORDER_BY_ASCENDING.contains(sortOder)) {
      sort_order_asc.setChecked(true);
    } else if (Constants.KEY_SORT_ORDER_BY_DESCENDING.contains(sortOder)) {
      sort_order_desc.setChecked(true);
    }

    //Xu ly su kien
    radioGroup.setOnCheckedChangeListener((radioGroup1, i) -> {
      doOnchangeSortBy(radioGroup1, radioGroupOrderBy);
      mPopupWindow.dismiss();
    });

    radioGroupOrderBy.setOnCheckedChangeListener((radioGroup12, i) -> {
      doOnchangeOderSortBy(radioGroup12);
      mPopupWindow.dismiss();
    });
  }

  //start service
  private void startService() {
    // Stops the current song before asking the service to load the new data.
    if (musicPlayerService != null) {
      musicPlayerService.stopSong();
    }
    Intent startPlayer = new Intent(requireActivity(), MusicPlayerService.class);
    startPlayer.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
    try {
      // If a plain start throws, Android O and later retry as a foreground service; earlier
      // versions try a plain start again.
      requireActivity().startService(startPlayer);
    } catch (Exception e) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        requireActivity().startForegroundService(startPlayer);
      } else {
        requireActivity().startService(startPlayer);
      }
    }
  }

  private void unbindServicePlayMusic() {
    if (mBound) {
      try {
        // Any failure while unbinding is ignored.
        getContext().unbindService(connection);
      } catch (Exception e) {
      }
    }
  }

  /**
   * Sticky, so a "RefreshListSong" posted while the fragment was stopped still triggers a reload
   * once it registers again in onStart.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onRefresh(String m) {
    if (m.equals("RefreshListSong")) {
      lstAlbumPin.clear();
      lstAlbumNoPin.clear();
      loader();
    }
  }

  public interface OnFragmentInteractionListener {

    void onFragmentInteraction(Uri uri);
  }

  @Override
  public String sortOder() {
    // Songs loaded for an album action are ordered by track number.
    return "track";
  }

  public String filterArtist() {
    return " AND album_id = ?";
  }

  @Override
  public String[] argument(long id) {
    // Wraps the album id as the single argument for the " AND album_id = ?" placeholder.
    String[] args = new String[]{
        String.valueOf(id)
    };
    return args;
  }

  @Override
  public String filter() {
    // Same album-id clause as filterArtist.
    return " AND album_id = ?";
  }

  @Override
  public void onResume() {
    super.onResume();
  }


  /**
   * Rebuilds the combined list in place with pinned albums first; the sort handlers and
   * setUpRecyclerView call this after changing either group.
   */
  private void updateListArtist() {
    lstAlbum.clear();
    lstAlbum.addAll(lstAlbumPin);
    lstAlbum.addAll(lstAlbumNoPin);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering delivers the latest sticky events of each subscribed type at once, so a refresh
    // posted while stopped runs now.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    // Unregistering before super.onStop stops bus events from reaching the fragment once it is no
    // longer visible.
    EventBus.getDefault().unregister(this);
    super.onStop();
  }
}
