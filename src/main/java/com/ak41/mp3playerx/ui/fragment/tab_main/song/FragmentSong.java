/*
 * Shows the device's songs in a list and drives playback, sorting, multi-select actions and file
 * edits for them. loadSongs posts a TrackLoader run to MainActivity's loadDataHandler, and the
 * loader reports back through onAudioLoadedSuccessful. That callback refills lstMusic, binds
 * MusicPlayerService, sorts the list off the main thread using the saved sort preferences, and
 * then hands a copy to SongAdapter on the main thread. Sort criterion, sort order, the
 * hide-short-songs switch and its threshold are stored in PreferenceUtils, and each change
 * re-sorts or reloads the list. EventBus is registered in onCreate and unregistered in onDestroy;
 * refresh events that arrive while the fragment is paused are held in needUpdate until onResume.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.song;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.SongAdapter;
import com.ak41.mp3playerx.base.BaseActivity;
import com.ak41.mp3playerx.base.BaseFragmentLoader;
import com.ak41.mp3playerx.bus.CloseDialog;
import com.ak41.mp3playerx.bus.NotifyDeleteMusic;
import com.ak41.mp3playerx.bus.UpdateSongSearch;
import com.ak41.mp3playerx.data.loader.TrackLoader;
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.data.model.TagEditor;
import com.ak41.mp3playerx.database.FavoriteDao;
import com.ak41.mp3playerx.database.FavoriteSqliteHelper;
import com.ak41.mp3playerx.database.base_dao.data_obj.OfflinePlayHistoryData;
import com.ak41.mp3playerx.extension.Extensions;
import com.ak41.mp3playerx.listener.OnItemSongClickListener;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.activity.EqualizerActivity;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;
import com.ak41.mp3playerx.ui.activity.ShowHideFolderActivity;
import com.ak41.mp3playerx.ui.dialog.CreateNewPlaylistDialog;
import com.ak41.mp3playerx.ui.dialog.DialogDeleteListSong;
import com.ak41.mp3playerx.ui.dialog.DialogEditTags;
import com.ak41.mp3playerx.ui.dialog.DialogFavorite;
import com.ak41.mp3playerx.ui.dialog.DialogFavoriteListener;
import com.ak41.mp3playerx.ui.dialog.DialogMoreListener;
import com.ak41.mp3playerx.ui.dialog.DialogMoreSongUtil;
import com.ak41.mp3playerx.ui.dialog.PopupWindowUltils;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.FileProvider;
import com.ak41.mp3playerx.utils.InterstitialAds;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.ak41.mp3playerx.utils.PreferenceUtils;
import com.ak41.mp3playerx.utils.SortUtils;
import com.ak41.mp3playerx.utils.TagUtils;
import com.ak41.mp3playerx.utils.ToastUtils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.ak41.mp3playerx.utils.volxfastscroll.Volx;
import com.simplemobiletools.commons.extensions.IntKt;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the callback target for the song adapter, the more and favorite dialogs, the track
 * loader and pull-to-refresh, so most public methods here are called by those objects rather than
 * by the fragment itself.
 */
public class FragmentSong extends BaseFragmentLoader implements OnItemSongClickListener, SongListenner, DialogMoreListener, DialogFavoriteListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The ButterKnife-bound views are filled by ButterKnife.bind in init, during onCreateView, and
     * stay null before then.
     */
    @BindView(R.id.rv_song)
    public RecyclerView rv_song;
    @BindView(R.id.tvNoSongs)
    public TextView tvNoSongs;
    @BindView(R.id.tvCountSong)
    public TextView tvCountSong;
    @BindView(R.id.ivSort)
    public ImageView ivSort;
    @BindView(R.id.ivMutilSelected)
    public ImageView ivMutilSelected;
    @BindView(R.id.groupControl)
    public ConstraintLayout groupControl;
    @BindView(R.id.groupMultiBtn)
    public ConstraintLayout groupMultiBtn;
    @BindView(R.id.cbSelectAll)
    public CheckBox cbSelectAll;
    @BindView(R.id.ivPlayFrag)
    public ImageView ivPlayFrag;
    @BindView(R.id.parentLayout)
    public FrameLayout parentLayout;
    @BindView(R.id.progressLoading)
    public ProgressBar progressBar;

    public Thread t;
    /**
     * Set only in onServiceConnected, so it is null until the first bind completes; several click
     * handlers check it for null before use.
     */
    private MusicPlayerService musicPlayerService;
    /**
     * Tells unbindServicePlayMusic whether there is a binding to release.
     */
    private boolean mBound = false;
    /**
     * The fragment's working copy of the song list. The sort handlers reorder it in place, and the
     * load paths give the adapter a fresh copy of it.
     */
    private ArrayList<Song> lstMusic;

    private PreferenceUtils preferenceUtils;
    /**
     * In-memory mirror of the chosen sort; the loader path reads the persisted preference values
     * instead of these fields.
     */
    public String mTypeSortBy, mTypeSortOrder;
    private FavoriteDao favoriteDao;
    private SongAdapter adapter;
    private FavoriteSqliteHelper sqliteHelper;
    private DialogFavorite dialogFavorite;
    private DialogMoreSongUtil dialogMoreSong;

    /**
     * The host activity, cast in onAttach; it is null before attachment, which the posted load in
     * loadSongs checks for.
     */
    private FragmentActivity mContext;
    /**
     * The loader most recently started; its isRunning flag stops loadSongs from starting
     * overlapping loads, and onDestroyView cancels it.
     */
    private TrackLoader trackLoader;
    /**
     * Root view inflated in onCreateView, used to find the anchor views for the popups.
     */
    private View view;
    private Dialog dialogSort;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Fast-scroll helper, created lazily the first time runLayoutAnimation finds a non-empty list.
     */
    private Volx volx;

    /**
     * needUpdate records a refresh request that arrived while isPause was true; onResume then
     * performs the reload.
     */
    private boolean needUpdate = false;
    private boolean isPause = false;
    /**
     * Shared by the sort, play and multi-select popups. Each show replaces it, and every popup
     * listener dismisses whichever popup is current.
     */
    private PopupWindow mPopupWindow;

    /**
     * Binding callback. On connect it unwraps the service from the binder and gives it this
     * fragment's adapter and RecyclerView, so the service can update the playing row itself.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // We've bound to MusicPlayerService, cast the IBinder and get MusicService instance
            MusicPlayerService.MusicServiceBinder binder = (MusicPlayerService.MusicServiceBinder) service;
            musicPlayerService = binder.getService();
            // The adapter and list must be handed over before initAdapterControlFrgSong runs,
            // because that call works on what was just set.
            musicPlayerService.setAdapterControlFrgSong(adapter, rv_song);
            musicPlayerService.initAdapterControlFrgSong();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clearing the flag keeps unbindServicePlayMusic from unbinding after the connection
            // has dropped.
            mBound = false;
        }
    };
    private Song mSongDelete = new Song();
    /**
     * isAttached is set to true in onAttach and is not cleared anywhere in this class.
     * isLoadedDataNotAttach marks results that arrived before attachment so onAttach can replay
     * them. isDestroyView is set in onDestroyView.
     */
    private boolean isAttached = false;
    private boolean isLoadedDataNotAttach = false;
    private boolean isDestroyView = false;

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. This is called on every
     * successful load and reuses the same connection object each time.
     */
    private void bindService() {
        Intent i = new Intent(mContext, MusicPlayerService.class);
        mContext.bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Resets the custom-seconds entry, hides the keyboard and unchecks the "other" option when a
     * preset duration is picked or the dialog is cancelled.
     */
    private void clearViewEdit(EditText edt, RadioButton rdo) {
        edt.setText("");
        edt.clearFocus();
        hideKeyboard(edt);
        rdo.setChecked(false);
    }

    /**
     * Deletes the song's file from disk and then removes its MediaStore row. A null or empty path
     * returns silently, and a path that does not exist shows the cant_delete_file message.
     */
    private void deleteFile(Song song) {
        if (song.getmSongPath() == null || song.getmSongPath().isEmpty())
            return;
        File file = new File(song.getmSongPath());
        if (file.exists()) {
            if (file.delete()) {
                try {
                    ContentResolver contentResolver = requireContext().getContentResolver();
                    if (contentResolver != null) {
                        String filepath[] = {song.getmSongPath()};
                        // The selection matches the DATA column against the exact path, so only
                        // the row for this file is removed. Exceptions are only printed, and by
                        // this point the file is already gone.
                        contentResolver.delete(MediaStore.Audio.Media.getContentUriForPath(song.getmSongPath()), MediaStore.Audio.Media.DATA + "=?", filepath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // When the direct delete fails, the path is resolved to its canonical form
                    // (symbolic links and relative segments resolved) and that file is deleted.
                    // The MediaStore row is removed only if the original path no longer exists
                    // afterwards.
                    File fileCanonical = file.getCanonicalFile();
                    if (fileCanonical.delete()) {
                        if (!file.exists()) {
                            ContentResolver contentResolver = requireContext().getContentResolver();
                            if (contentResolver != null) {
                                String filepath[] = {song.getmSongPath()};
                                contentResolver.delete(MediaStore.Audio.Media.getContentUriForPath(song.getmSongPath()), MediaStore.Audio.Media.DATA + "=?", filepath);
                                // Context.deleteFile also removes an app-private file that has the
                                // same name as the deleted song file, if one exists.
                                requireContext().deleteFile(file.getName());
                            }
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            showMessage(getString(R.string.cant_delete_file));
        }
    }

    /**
     * Applies a change of sort direction. It returns early when the fragment is detached and has
     * no context.
     */
    private void doOnchangeOderSortBy(RadioGroup group) {
        if (isDetached() && getContext() == null) {
            return;
        }
        int checkRg = group.getCheckedRadioButtonId();
        switch (checkRg) {
            case R.id.sort_order_asc:
                mTypeSortOrder = Constants.KEY_SORT_ORDER_BY_ASCENDING;
                preferenceUtils.putString(Constants.KEY_SORT_ORDER_TAB_SONGS, Constants.KEY_SORT_ORDER_BY_ASCENDING);
                // Both branches only reverse the list; they do not sort it again. This relies on
                // the list already being sorted in the other direction. For example, A,B,C sorted
                // ascending becomes C,B,A when descending is picked. A RadioGroup fires only when
                // the checked button changes, so each call flips the direction once.
                Collections.reverse(lstMusic);
                break;
            case R.id.sort_order_desc:
                mTypeSortOrder = Constants.KEY_SORT_ORDER_BY_DESCENDING;
                preferenceUtils.putString(Constants.KEY_SORT_ORDER_TAB_SONGS, Constants.KEY_SORT_ORDER_BY_DESCENDING);
                Collections.reverse(lstMusic);
                break;
        }

        // The adapter receives lstMusic itself here, not a copy.
        adapter.setListItem(lstMusic);
        runLayoutAnimation(rv_song);


    }

    /**
     * Applies a new sort criterion in the direction currently checked in the order group. It
     * persists the choice and relabels the two order buttons to suit the criterion, for example
     * "new to old" and "old to new" for date, or "A to Z" and "Z to A" for name.
     */
    private void doOnchangeSortBy(RadioGroup group, RadioGroup groupOderBy, RadioButton asc, RadioButton desc) {
        if (isDetached() || getContext() == null) {
            return;
        }
        if (!isAttached) {
            return;
        }
        int checkRg = group.getCheckedRadioButtonId();
        // The direction index is the checked button's position among the order group's children.
        // If no order button is checked, the id is -1, findViewById returns null, and idx becomes
        // -1.
        View viewCheckSortOrder = groupOderBy.findViewById(groupOderBy.getCheckedRadioButtonId());
        int idx = groupOderBy.indexOfChild(viewCheckSortOrder);
        switch (checkRg) {
            case R.id.sort_by_album:
                mTypeSortBy = Constants.KEY_SORT_BY_ALBUM;
                preferenceUtils.putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_ALBUM);
                // For example, choosing album while the second order button is checked calls
                // sortTabSong(lstMusic, KEY_SORT_BY_ALBUM, 1). onAudioLoadedSuccessful uses the
                // same index convention, passing 1 for descending and 0 otherwise.
                SortUtils.sortTabSong(lstMusic, Constants.KEY_SORT_BY_ALBUM, idx);
                asc.setText(getString(R.string.tv_from_a_to_z));
                desc.setText(getString(R.string.tv_from_z_to_a));
                break;
            case R.id.sort_by_artist:
                mTypeSortBy = Constants.KEY_SORT_BY_ARTIST;
                preferenceUtils.putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_ARTIST);
                SortUtils.sortTabSong(lstMusic, Constants.KEY_SORT_BY_ARTIST, idx);
                asc.setText(getString(R.string.tv_from_a_to_z));
                desc.setText(getString(R.string.tv_from_z_to_a));
                break;
            case R.id.sort_by_date:
                mTypeSortBy = Constants.KEY_SORT_BY_DATE;
                preferenceUtils.putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_DATE);
                SortUtils.sortTabSong(lstMusic, Constants.KEY_SORT_BY_DATE, idx);
                asc.setText(getString(R.string.tv_from_new_to_old));
                desc.setText(getString(R.string.tv_from_old_to_new));
                break;
            case R.id.sort_by_duration:
                mTypeSortBy = Constants.KEY_SORT_BY_DURATION;
                preferenceUtils.putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_DURATION);
                SortUtils.sortTabSong(lstMusic, Constants.KEY_SORT_BY_DURATION, idx);
                asc.setText(getString(R.string.tv_from_short_to_long));
                desc.setText(getString(R.string.tv_from_long_to_short));
                break;
            case R.id.sort_by_name:
                mTypeSortBy = Constants.KEY_SORT_BY_NAME;
                preferenceUtils.putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_NAME);
                SortUtils.sortTabSong(lstMusic, Constants.KEY_SORT_BY_NAME, idx);
                asc.setText(getString(R.string.tv_from_a_to_z));
                desc.setText(getString(R.string.tv_from_z_to_a));
                break;
            case R.id.sort_by_size:
                mTypeSortBy = Constants.KEY_SORT_BY_SIZE;
                preferenceUtils.putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_SIZE);
                SortUtils.sortTabSong(lstMusic, Constants.KEY_SORT_BY_SIZE, idx);
                asc.setText(getString(R.string.tv_from_small_to_large));
                desc.setText(getString(R.string.tv_from_large_to_small));

                break;
        }
        adapter.setListItem(lstMusic);
        runLayoutAnimation(rv_song);

    }

    /**
     * Sorts the given history list in place by play count, highest first, and returns its paths in
     * that order. For example, counts 3, 7 and 1 produce the paths for 7, 3 and 1. The caller's
     * list order is changed.
     */
    private List<String> getListPathMostPlayed(List<OfflinePlayHistoryData> list) {

        List<String> result = new ArrayList<>();
        Collections.sort(list, (s1, s2) -> Long.compare(s2.getCount(), s1.getCount()));
        for (OfflinePlayHistoryData offlinePlayHistoryData : list) {
            result.add(offlinePlayHistoryData.getSongPath());
        }

        return result;

    }

    /**
     * Same as the most-played helper, but orders by timestamp with the newest first. It also
     * reorders the caller's list in place.
     */
    private List<String> getListPathRecentlyPlayed(List<OfflinePlayHistoryData> list) {

        List<String> result = new ArrayList<>();
        Collections.sort(list, (s1, s2) -> Long.compare(s2.getTimestamp(), s1.getTimestamp()));
        for (OfflinePlayHistoryData offlinePlayHistoryData : list) {
            result.add(offlinePlayHistoryData.getSongPath());
        }

        return result;

    }

    private void hideProgressBar() {

        // Stops both the pull-to-refresh spinner and the first-load progress bar, whichever of the
        // two started the load.
        mSwipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Method-reference target for the order RadioGroup. The checked id argument is not used
     * because doOnchangeOderSortBy reads the group directly.
     */
    private void onSortOrderCheckedChanged(RadioGroup radioGroup, int i) {
        doOnchangeOderSortBy(radioGroup);
        mPopupWindow.dismiss();

    }

    /**
     * Starts a background load only when the host is MainActivity. The loader calls
     * onAudioLoadedSuccessful on this fragment when it finishes.
     */
    private void loadSongs() {
        if (getBaseActivity() instanceof MainActivity) {
            MainActivity baseActivity = (MainActivity) getBaseActivity();
            // loadDataSongDone is cleared even when an already running loader causes an early
            // return; that loader's completion sets it back to true.
            baseActivity.loadDataSongDone = false;
            if (trackLoader != null && trackLoader.isRunning) return;
            // The work is posted to the activity's handler, so the fragment may be detached by the
            // time it runs; the inner check skips the load in that case.
            baseActivity.loadDataHandler.post(() -> {
                if (mContext != null && !isDetached()) {
                    trackLoader = new TrackLoader(FragmentSong.this, mContext);
                    trackLoader.loadInBackground();
                }
            });
        }

    }


    /**
     * Refreshes the list chrome after the data changes. It stops the progress indicators, shows
     * the empty text when there are no songs, sets up the fast-scroll indicator, and leaves
     * multi-select mode.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        String sortType = preferenceUtils.getString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_NAME);

        hideProgressBar();

        // With an empty list the method returns here, so the fast-scroll and multi-select state
        // stay as they were.
        if (lstMusic.isEmpty()) {
            tvNoSongs.setVisibility(View.VISIBLE);
            return;
        }
        tvNoSongs.setVisibility(View.GONE);

        // The letter indicator beside the fast scroller is enabled only for name sort; every other
        // criterion builds the scroller with the indicator turned off.
        if (Constants.KEY_SORT_BY_NAME.equals(sortType)) {
            if (volx == null) {
                volx = new Volx.Builder()
                        .setUserRecyclerView(rv_song)
                        .setParentLayout(parentLayout)
                        .build();
            } else {
                // An existing scroller drops its old view and is told the data changed, so the
                // indicator is rebuilt for the new order.
                volx.removeViewOld();
                volx.notifyValueDataChanged();
            }
            volx.setUpViewIndicator(true);
        } else {
            if (volx == null) {
                volx = new Volx.Builder()
                        .setUserRecyclerView(rv_song)
                        .setParentLayout(parentLayout)
                        .build();
            }
            volx.setUpViewIndicator(false);
        }

        // Any re-sort or reload therefore shows the list outside multi-select mode, with
        // select-all unchecked.
        if (groupMultiBtn.isShown()) {
            groupMultiBtn.setVisibility(View.GONE);
            adapter.setupMultipleSelect(false);
            cbSelectAll.setChecked(false);
        }
    }


    /**
     * Lets the user pick the hide-short-songs threshold, either from preset durations or as a
     * custom number typed into the field. OK persists it under KEY_SCAN, updates the caller's
     * label and switch, turns hiding on and reloads the songs.
     */
    private void showDialogSelectTimeHideSong(TextView txtHideSongs, Switch swHideSongs) {

        Dialog dialogTime = new Dialog(mContext);
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTime.setContentView(R.layout.dialog_select_time_hide_song);

        Window window = dialogTime.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.CENTER;
        // Removes the blur-behind flag so the content behind the dialog stays sharp.
        windowAttributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(windowAttributes);
        Rect displayRectangle = new Rect();
        dialogTime.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        dialogTime.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogTime.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The width is 90% of the visible display frame. For example, a 1080-pixel-wide frame
        // gives a 972-pixel dialog; the height wraps its content.
        dialogTime.getWindow().setLayout((int) ((float) displayRectangle.width() * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogTime.show();
        RadioGroup rgDuration = dialogTime.findViewById(R.id.rgTimeHideSong);
        RadioButton rd5s = dialogTime.findViewById(R.id.rd5Second);
        RadioButton rd10s = dialogTime.findViewById(R.id.rd10Second);
        RadioButton rd15s = dialogTime.findViewById(R.id.rd15Second);
        RadioButton rd30s = dialogTime.findViewById(R.id.rd30Second);
        RadioButton rd60s = dialogTime.findViewById(R.id.rd60Second);
        RadioButton rdOption = dialogTime.findViewById(R.id.rdOptionOther);
        EditText edtTime = dialogTime.findViewById(R.id.edtTimeHideSongs);
        FrameLayout btnOK = dialogTime.findViewById(R.id.btnOk);
        FrameLayout btnCancel = dialogTime.findViewById(R.id.btnCancel);

        rdOption.setText(getString(R.string.others) + "(s)");

        // The value is kept in an AtomicLong so the listener lambdas below can change it. It
        // defaults to TIME_SCANNER_30S when nothing is stored and is shown to the user as seconds.
        AtomicLong time = new AtomicLong(PreferenceUtils.getInstance(requireContext()).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S));

        if (time.get() == Constants.TIME_SCANNER_5S)
            rd5s.setChecked(true);
        else if (time.get() == Constants.TIME_SCANNER_10S)
            rd10s.setChecked(true);
        else if (time.get() == Constants.TIME_SCANNER_15S)
            rd15s.setChecked(true);
        else if (time.get() == Constants.TIME_SCANNER_30S)
            rd30s.setChecked(true);
        else if (time.get() == Constants.TIME_SCANNER_60S)
            rd60s.setChecked(true);
        else {
            // A stored value that matches no preset selects the custom option and pre-fills the
            // field with that value.
            rdOption.setChecked(true);
            edtTime.setText(PreferenceUtils.getInstance(requireContext()).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S).toString());
        }

        // Remembers the last checked id the listener handled, so a callback for the same id does
        // nothing.
        AtomicInteger idx = new AtomicInteger();
        idx.set(rgDuration.getCheckedRadioButtonId());
        rdOption.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                edtTime.requestFocus();
                showKeyboard(edtTime);
                // Tapping the custom option focuses the field, opens the keyboard and clears the
                // group, so no preset stays selected next to a custom value.
                rgDuration.clearCheck();
            }
        });


        rgDuration.setOnCheckedChangeListener((radioGroup, i) -> {
            int checkRg = radioGroup.getCheckedRadioButtonId();
            if (checkRg == idx.get()) {
                return;
            }
            idx.set(checkRg);

            switch (checkRg) {
                case R.id.rd5Second:
                    time.set(Constants.TIME_SCANNER_5S);
                    // Picking a preset sets the time and wipes any custom text, so OK saves the
                    // preset.
                    clearViewEdit(edtTime, rdOption);
                    break;
                case R.id.rd10Second:
                    time.set(Constants.TIME_SCANNER_10S);
                    clearViewEdit(edtTime, rdOption);

                    break;
                case R.id.rd15Second:
                    time.set(Constants.TIME_SCANNER_15S);
                    clearViewEdit(edtTime, rdOption);

                    break;
                case R.id.rd30Second:
                    time.set(Constants.TIME_SCANNER_30S);
                    clearViewEdit(edtTime, rdOption);

                    break;
                case R.id.rd60Second:
                    time.set(Constants.TIME_SCANNER_60S);
                    clearViewEdit(edtTime, rdOption);

                    break;

            }
        });
        btnOK.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // When the custom option is checked, the typed number replaces the preset value.
                // An empty field shows an error and leaves the dialog open. For example, typing 45
                // stores 45, and the label reads the "shorter than" text, then 45, then the
                // seconds word.
                if (rdOption.isChecked()) {
                    if (edtTime.getText().toString().isEmpty()) {
                        ToastUtils.error(requireContext(), getString(R.string.tv_please_enter_value));
                        return;
                    }
                    time.set(Long.parseLong(edtTime.getText().toString()));
                }
                PreferenceUtils.getInstance(requireContext()).putLong(Constants.KEY_SCAN, time.get());
                txtHideSongs.setText(getString(R.string.tv_hide_songs_shorter_than) + " " + time.get() + " " + getString(R.string.time_seconds));
                swHideSongs.setChecked(true);
                hideKeyboard(edtTime);
                // Hiding is switched on no matter what the switch showed before, and the list is
                // reloaded so the new setting takes effect.
                PreferenceUtils.getInstance(getContext()).putBoolean(Constants.HIDE_SHORTS_SONG, true);
                loadSongs();
                dialogTime.dismiss();

            }
        });

        btnCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Cancel saves nothing; only the custom field and option are reset.
                clearViewEdit(edtTime, rdOption);
                dialogTime.dismiss();
            }
        });

    }

    /**
     * Shows the actions popup for the songs selected in multi-select mode. It offers add to queue,
     * play next and share, and each action dismisses the popup.
     */
    private void showPopupMoreMultiSelectSong() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.dialog_more_multi_select_song, null);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        mPopupWindow = new PopupWindow(
                popupView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set, even though it has no bitmap, because older Android
        // versions need one for a PopupWindow to close on an outside touch.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));


        View anchorView = view.findViewById(R.id.flSelectAll);
        // Before the popup is shown, getWidth returns the WRAP_CONTENT constant -2 that was passed
        // to the constructor. The offset is therefore 2 minus the anchor width; for example, a
        // 100-pixel anchor gives -98.
        int offsetX = -(mPopupWindow.getWidth() + anchorView.getWidth());
        int offsetY = 0;
        mPopupWindow.showAsDropDown(anchorView, offsetX, offsetY, Gravity.NO_GRAVITY);


        TextView tvAddToQueen = popupView.findViewById(R.id.tvAddToQueen);
        TextView tvPlayNext = popupView.findViewById(R.id.tvPlayNext);
        TextView tvShare = popupView.findViewById(R.id.tvShare);


        tvAddToQueen.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Adding to the queue needs a running service; otherwise the user is told to play
                // a song first.
                if (!MusicPlayerService.isServiceRunning) {
                    Toasty.info(mContext, getString(R.string.play_song)).show();
                } else
                    musicPlayerService.addToQueue(adapter.getLstAudioSelected());
                mPopupWindow.dismiss();
            }
        });
        tvPlayNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                musicPlayerService.addSongToNext(adapter.getLstAudioSelected());
                mPopupWindow.dismiss();
            }
        });
        tvShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Shares the files of the selected songs by path, but only while the fragment is
                // still attached.
                ArrayList<String> paths = new ArrayList<>();
                for (Song song : adapter.getLstAudioSelected()) {
                    paths.add(song.getmSongPath());
                }
                if (isAdded() && !isDetached() && getContext() != null) {
                    FileProvider.share(requireContext(), paths);
                }
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Shows the play-all popup below the tapped button, sized to three quarters of the screen
     * width. For example, a 1080-pixel screen gives an 810-pixel popup.
     */
    private void showPopupPlay(View v) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.popup_play_all_song, null);
        DisplayMetrics displayMetrics = requireContext().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        mPopupWindow = new PopupWindow(
                view,
                width * 3 / 4,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(v);
        TextView tvPlayAllInOrder = view.findViewById(R.id.tvPlayAllInOrder);
        TextView tvPlayAllInShuffled = view.findViewById(R.id.tvPlayAllInShuffled);
        tvPlayAllInOrder.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!isAttached || isDetached()) {
                    return;
                }
                if (lstMusic == null || lstMusic.isEmpty()) {
                    ToastUtils.error(requireContext(), getString(R.string.txt_no_song_to_play));
                    return;
                }
                if (musicPlayerService != null) {

                    // The shuffle flag is cleared so the list then plays in order from the first
                    // song.
                    preferenceUtils.putBoolean("shuffle_music", false);
                    musicPlayerService.setListMusic(lstMusic, 0);
                    musicPlayerService.setSongPos(0);
                    musicPlayerService.updateViewPlaying();
                }
                // startService runs even when the service is not bound; in that case no new list
                // has been set before it starts.
                startService();
                mPopupWindow.dismiss();
            }
        });
        tvPlayAllInShuffled.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (lstMusic == null || lstMusic.isEmpty()) {
                    ToastUtils.error(getContext(), getString(R.string.txt_no_song_to_play));
                    return;
                }
                if (musicPlayerService != null) {

                    // The check list is sized to the song count before the service shuffles the
                    // list.
                    musicPlayerService.createCheckList(lstMusic.size());
                    musicPlayerService.shuffleMusic(lstMusic);
                    musicPlayerService.updateViewPlaying();
                }
                startService();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Builds the sort popup. It checks the buttons that match the saved criterion and order, and
     * wires the criterion, order, hide-short-songs and hidden-folder controls.
     */
    private void showSortPopup() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View popupView = layoutInflater.inflate(R.layout.popup_sort_songs, null);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;

        mPopupWindow = new PopupWindow(
                popupView,
                width * 3 / 4,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        mPopupWindow.showAsDropDown(view.findViewById(R.id.ivSort));

        RadioGroup rgSort = popupView.findViewById(R.id.rgSortBy);
        RadioButton rbSortByName = popupView.findViewById(R.id.sort_by_name);
        RadioButton rbSortByAlbum = popupView.findViewById(R.id.sort_by_album);
        RadioButton rbSortByArtist = popupView.findViewById(R.id.sort_by_artist);
        RadioButton rbSortByDuration = popupView.findViewById(R.id.sort_by_duration);
        RadioButton rbSortBySize = popupView.findViewById(R.id.sort_by_size);
        RadioButton rbSortByDate = popupView.findViewById(R.id.sort_by_date);

        RadioGroup rgSortOrder = popupView.findViewById(R.id.rgOrderBy);
        RadioButton rbAsc = popupView.findViewById(R.id.sort_order_asc);
        RadioButton rbDesc = popupView.findViewById(R.id.sort_order_desc);
        ConstraintLayout ctlPopupSort = popupView.findViewById(R.id.ctlPopupSort);
        ConstraintLayout groupHideShortsSong = popupView.findViewById(R.id.groupHideShortsSong);
        TextView tvValueHideSongTime = popupView.findViewById(R.id.tvDisplayValueHideShortsSong);
        Switch switchHideSongShorts = popupView.findViewById(R.id.switchHideSongShorts);
        View isDivider = popupView.findViewById(R.id.view2);
        TextView tvHideSongFolder = popupView.findViewById(R.id.tvHideSongFolder);
        isDivider.setVisibility(View.VISIBLE);
        tvHideSongFolder.setVisibility(View.VISIBLE);
        // A one-element array lets the anonymous switch listener flip the flag it captured.
        boolean[] isHide = {PreferenceUtils.getInstance(getContext()).getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG)};
        long timeValue = PreferenceUtils.getInstance(requireContext()).getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S);
        switchHideSongShorts.setChecked(isHide[0]);
        tvValueHideSongTime.setText(getString(R.string.tv_hide_songs_shorter_than) + " " + timeValue + " " + getString(R.string.time_seconds));

        // Uses white darkened by the helper as the popup's background colour.
        int darkColor = IntKt.darkenColor(Color.WHITE);
        ctlPopupSort.setBackgroundColor(darkColor);

        String typeSort = preferenceUtils.getString(Constants.KEY_SORT_BY_TAB_SONGS);

        // The initial radio states are set before any listener is attached, so restoring the saved
        // choice does not re-sort the list.
        if (Constants.KEY_SORT_BY_NAME.equals(typeSort)) {
            rbSortByName.setChecked(true);
        } else if (Constants.KEY_SORT_BY_ALBUM.equals(typeSort)) {
            rbSortByAlbum.setChecked(true);
        } else if (Constants.KEY_SORT_BY_ARTIST.equals(typeSort)) {
            rbSortByArtist.setChecked(true);
        } else if (Constants.KEY_SORT_BY_DURATION.equals(typeSort)) {
            rbSortByDuration.setChecked(true);
        } else if (Constants.KEY_SORT_BY_SIZE.equals(typeSort)) {
            rbSortBySize.setChecked(true);
        } else if (Constants.KEY_SORT_BY_DATE.equals(typeSort)) {
            rbSortByDate.setChecked(true);
        }


        String typeOder = preferenceUtils.getString(Constants.KEY_SORT_ORDER_TAB_SONGS);
        // The saved order is matched by substring against the two constants, and ascending is
        // tested first.
        if (Constants.KEY_SORT_ORDER_BY_ASCENDING.contains(typeOder)) {
            rbAsc.setChecked(true);
        } else if (Constants.KEY_SORT_ORDER_BY_DESCENDING.contains(typeOder)) {
            rbDesc.setChecked(true);
        }

        // Choosing a criterion re-sorts immediately and closes the popup.
        rgSort.setOnCheckedChangeListener((radioGroup, i) -> {
            doOnchangeSortBy(radioGroup, rgSortOrder, rbAsc, rbDesc);
            mPopupWindow.dismiss();
        });

        rgSortOrder.setOnCheckedChangeListener(this::onSortOrderCheckedChanged);

        switchHideSongShorts.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Each tap writes the opposite of the tracked state to HIDE_SHORTS_SONG and
                // reloads, then flips the tracked state to match.
                if (isHide[0]) {
                    PreferenceUtils.getInstance(getContext()).putBoolean(Constants.HIDE_SHORTS_SONG, false);
                    loadSongs();
                } else {
                    PreferenceUtils.getInstance(getContext()).putBoolean(Constants.HIDE_SHORTS_SONG, true);
                    loadSongs();

                }
                isHide[0] = !isHide[0];
            }
        });
        groupHideShortsSong.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tapping the row opens the threshold dialog, which also turns the switch on when
                // OK is pressed.
                showDialogSelectTimeHideSong(tvValueHideSongTime, switchHideSongShorts);
            }
        });
        tvHideSongFolder.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(requireActivity(), ShowHideFolderActivity.class));
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Opens the full player with a slide-up transition.
     */
    private void startPlayerActivity() {
        Intent intent = new Intent(mContext, PlayerActivityNew.class);
        startActivity(intent);
        getBaseActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
    }

    // Unbind to service
    private void unbindServicePlayMusic() {
        // Unbinds only after a successful bind. Exceptions from unbindService, such as an
        // unregistered connection, are swallowed.
        if (mBound) {
            try {
                mContext.unbindService(connection);

            } catch (Exception e) {
            }
        }
    }

    /**
     * As a sticky subscriber it also receives the last CloseDialog posted before registration. It
     * closes the more-dialog only when the event asks for it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void closeDialog(CloseDialog event) {
        if (event.isClose) {
            if (dialogMoreSong != null)
                dialogMoreSong.closeDialog();
        }
    }

    /**
     * Runs during onCreateView, so the load is requested before onViewCreated creates the adapter
     * and preferences; the load work itself is posted to the activity handler to run later.
     */
    @Override
    public void init(View view) {
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_container);
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        loader();
    }

    @Override
    public void loader() {
        Log.e("hnv33333333", "loader: ");
        loadSongs();
    }

    /**
     * "Play next" starts the service if needed and then inserts the song. "Add to queue" works
     * only while the service is running and otherwise shows a hint.
     */
    @Override
    public void onAddToPlayNext(Song song, String key) {
        if (key.equals(Constants.ACTION_PLAY_NEXT)) {
            if (!MusicPlayerService.isServiceRunning) {
                startService();
            }
            musicPlayerService.addSongToNext(song);
        } else if (key.equals(Constants.ACTION_ADD_TO_QUEUE)) {
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(mContext, getString(R.string.play_song)).show();
            } else
                musicPlayerService.addToQueue(song);
        }
    }

    /**
     * Besides storing the host, this replays results that arrived before attachment: it gives the
     * adapter a copy, updates the count and, if the list view already exists, refreshes the list
     * chrome.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        isAttached = true;
        mContext = (FragmentActivity) context;
        if (isLoadedDataNotAttach) {
            adapter.setListItem(new ArrayList<>(lstMusic));
            tvCountSong.setText(getString(R.string.songs) + " (" + lstMusic.size() + ")");
            if (rv_song != null) {
                runLayoutAnimation(rv_song);
            }
            isLoadedDataNotAttach = false;
        }
    }


    /**
     * Loader callback. It marks loading done on MainActivity, posts the sticky
     * EVENT_LOAD_DATA_DONE string, replaces lstMusic's contents, and either defers display until
     * attachment or sorts and shows the list. Any exception along the way is only printed.
     */
    @Override
    public void onAudioLoadedSuccessful(ArrayList<Song> songArrayList) {
        try {
            t = null;
            BaseActivity baseActivity = getBaseActivity();
            if (baseActivity instanceof MainActivity) {
                Log.e("hnv12345", "onAudioLoadedSuccessful: fragmentSong");
                ((MainActivity) baseActivity).loadDataSongDone = true;
                EventBus.getDefault().postSticky("EVENT_LOAD_DATA_DONE");
            }
            if (lstMusic == null) lstMusic = new ArrayList<>();
            lstMusic.clear();
            lstMusic.addAll(songArrayList);

            // Results that arrive before attachment, while the view is not yet destroyed, are kept
            // in lstMusic and shown by onAttach.
            if (!isAttached && !isDestroyView) {
                isLoadedDataNotAttach = true;
                return;
            }
            if (baseActivity == null) return;
            // For example, a stored order string that contains the descending key gives idx 1;
            // anything else gives 0.
            boolean isOder = preferenceUtils.getString(Constants.KEY_SORT_ORDER_TAB_SONGS).contains(Constants.KEY_SORT_ORDER_BY_DESCENDING);
            int idx = isOder ? 1 : 0;
            String typeSort = preferenceUtils.getString(Constants.KEY_SORT_BY_TAB_SONGS);

            bindService();
            // Sorting runs on the IO dispatcher. The attachment checks are repeated after the sort
            // because the fragment may have been detached while it ran, and views are touched only
            // inside runOnMain.
            Extensions.INSTANCE.runOnIO(continuation -> {
                SortUtils.sortTabSong(lstMusic, typeSort, idx);

                if (isDetached() && getContext() == null) {
                    return null;
                }
                if (!isAttached && !isDestroyView) {
                    isLoadedDataNotAttach = true;

                } else if (isAdded() && !isDetached() && getContext() != null) {
                    Extensions.INSTANCE.runOnMain(continuation1 -> {
                        if (isAdded() && !isDetached() && getContext() != null) {
                            adapter.setListItem(new ArrayList<>(lstMusic));
                            // The count comes from the loaded list, which has the same size as
                            // lstMusic after the copy above.
                            tvCountSong.setText(getString(R.string.songs) + " (" + songArrayList.size() + ")");
                            runLayoutAnimation(rv_song);
                        }
                        return null;
                    });

                }
                return null;
            });
            // Posted right after the IO work is scheduled, so subscribers can receive it before
            // the sort finishes.
            EventBus.getDefault().post(new UpdateSongSearch(true));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Handles the multi-select bar. Delete, more, add and play all require at least one selected
     * song.
     */
    @OnClick({R.id.cbSelectAll, R.id.ivMore, R.id.ivDelete, R.id.ivPlush, R.id.ivPlay, R.id.ivCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.cbSelectAll:
                // Select-all toggles: when every song is already selected it clears the selection,
                // otherwise it selects everything.
                adapter.setSelectAllList(!adapter.checkSelectedAll());
                break;
            case R.id.ivCancel:
                groupMultiBtn.setVisibility(View.GONE);
                adapter.setupMultipleSelect(false);
                break;
            case R.id.ivDelete:
                if (adapter.getLstAudioSelected().isEmpty()) {
                    showMessage(getString(R.string.noti_select_at_least_1_file));
                    return;
                }
                // Deletes only after confirmation. On Android 11 and later, the selected songs go
                // to onDeleteFileAndroid11 on a new thread; earlier versions delete each file
                // directly and then reload the list.
                DialogDeleteListSong dialogDeleteListSong = new DialogDeleteListSong(requireContext(), adapter.getLstAudioSelected(), () -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                onDeleteFileAndroid11(adapter.getLstAudioSelected());
                            }
                        };
                        thread.start();
                    } else {
                        for (Song audio : adapter.getLstAudioSelected()) {
                            deleteFile(audio);
                        }
                        loadSongs();
                    }
                    return null;
                });
                dialogDeleteListSong.show();

                break;
            case R.id.ivMore:
                if (adapter.getLstAudioSelected().isEmpty()) {
                    showMessage(getString(R.string.noti_select_at_least_1_file));
                    return;
                }
                showPopupMoreMultiSelectSong();
                break;
            case R.id.ivPlay:
                if (adapter.getLstAudioSelected().isEmpty()) {
                    showMessage(getString(R.string.noti_select_at_least_1_file));
                    return;
                }
                // Plays the selected songs from the first one.
                musicPlayerService.setListMusic(adapter.getLstAudioSelected(), 0);
                musicPlayerService.setSongPos(0);
                startService();
                break;
            case R.id.ivPlush:
                if (adapter.getLstAudioSelected().isEmpty()) {
                    showMessage(getString(R.string.noti_select_at_least_1_file));
                    return;
                }
                PopupWindowUltils popupWindowUltils = new PopupWindowUltils();
                // The add popup is anchored to the cancel button; its callback opens the
                // new-playlist dialog with the selected songs.
                popupWindowUltils.showPopupPlushMultiSelectSong(adapter.getLstAudioSelected(), this.view.findViewById(R.id.ivCancel), () -> {
                    CreateNewPlaylistDialog createNewPlaylistDialog = new CreateNewPlaylistDialog(adapter.getLstAudioSelected(), null);
                    createNewPlaylistDialog.show(requireActivity().getSupportFragmentManager());
                    return null;
                });
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With options menu turned off, this fragment's onCreateOptionsMenu is not called by the
        // menu system.
        setHasOptionsMenu(false);
        // Registering here pairs with the unregister in onDestroy. Sticky events posted earlier
        // are delivered as soon as registration happens.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_tab, menu);
        menu.findItem(R.id.action_shuffle).setVisible(true);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept in a field so the popups can find their anchors later.
        view = inflater.inflate(R.layout.fragment_song, container, false);
        init(view);
        return view;
    }

    @Override
    public void onCreateNewPlaylist(Favorite favorite) {
    }

    /**
     * Removes the deleted song's row at the adapter position that matches it, then updates the
     * count and list chrome. Songs that are not in lstMusic are ignored.
     */
    @Override
    public void onDeleteSongSuccessFull(Song song) {
        if (lstMusic.contains(song)) {
            int indexSong = adapter.getPositionFromSong(song);
            adapter.removeAt(indexSong);
            tvCountSong.setText(getString(R.string.songs) + " (" + lstMusic.size() + ")");
            mSwipeRefreshLayout.setRefreshing(false);
            runLayoutAnimation(rv_song);
        }
    }

    @Override
    public void onDestroyView() {

        // Cancels any running load. Setting isDestroyView means later load results are no longer
        // held for replay in onAttach.
        if (trackLoader != null) trackLoader.cancelLoading();
        isDestroyView = true;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the service binding when the fragment leaves its activity.
        unbindServicePlayMusic();
    }

    /**
     * Opens the tag editor. On Android 11 and later the new names are kept in fields, and a rename
     * is requested for a one-song list. Earlier versions write the tags directly, setting only the
     * fields that were filled in; for example, entering just an album changes only the album name.
     */
    @Override
    public void onEditTagsSong(Song song) {

        DialogEditTags dialogEditTags = new DialogEditTags(requireContext(), song, (songNewName, albumNewName, artistNewName) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                this.songNewName = songNewName;
                this.albumNewName = albumNewName;
                this.artistNewName = artistNewName;
                ArrayList<Song> temp = new ArrayList<>();
                temp.add(song);
                onRequestRenameAndroid11(temp);
            } else {
                TagEditor tagEditor = new TagEditor(null, null, null, null, null, null);
                if (!songNewName.isEmpty())
                    tagEditor.setSongTitle(songNewName);
                if (!albumNewName.isEmpty())
                    tagEditor.setAlbumName(albumNewName);
                if (!artistNewName.isEmpty())
                    tagEditor.setArtistName(artistNewName);
                try {
                    TagUtils.setTags(song, tagEditor);
                } catch (Exception e) {
                    // A failed tag write only shows an error toast; the song list is not reloaded.
                    ToastUtils.error(requireContext(), getString(R.string.noti_cannot_edit_tag));
                    e.printStackTrace();
                }
            }
            return null;
        });

        dialogEditTags.show();


    }

    /**
     * Receives every String event, including the sticky EVENT_LOAD_DATA_DONE this fragment posts,
     * but acts only on RefreshListSong. While paused, it defers the reload to onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHandlerEventBus(String event) {
        if (event.equals("RefreshListSong")) {
            if (isPause) {
                needUpdate = true;
            } else {
                lstMusic.clear();
                loader();
            }
        }
    }

    /**
     * Ignores taps until the service is bound and filters out double taps. Tapping the song that
     * is already playing opens the player; any other song replaces the service's list and starts
     * playback at that position.
     */
    @Override
    public void onItemSongClick(ArrayList<Song> arr, int postion) {


        if (musicPlayerService == null)
            return;

        if (!ViewUtils.isDoubleClick()) {

            if (adapter.checkHasSongPlay() && adapter.getListSong().get(postion).getmSongPath().equals(adapter.getSongPlayed().getmSongPath())) {
                startPlayerActivity();
            } else {
                musicPlayerService.setListMusic(arr, postion);
                startService();
            }

        }

    }

    /**
     * Chooses the flags for the more dialog. A song without a path, or an empty service list,
     * gives false,false. The song the service currently holds gives true,false. Any other song
     * gives false,true.
     */
    @Override
    public void onMoreClick(Song song, int position, View view) {
        if (musicPlayerService == null) return;
        if (song == null || song.getmSongPath() == null)
            dialogMoreSong.showDialogMore(song, false, false);
        else if (!musicPlayerService.getListAudio().isEmpty()) {
            Song tmp = musicPlayerService.getItemIndex();
            if (tmp == null || tmp.getmSongPath() == null || !song.getmSongPath().equals(tmp.getmSongPath())) {
                dialogMoreSong.showDialogMore(song, false, true);
            } else {
                dialogMoreSong.showDialogMore(song, true, false);
            }
        } else {
            dialogMoreSong.showDialogMore(song, false, false);
        }
    }

    /**
     * Opens the system screen where this app can be granted permission to modify system settings,
     * and keeps the song in ringtone.
     */
    @Override
    public void onNeedPermisionWriteSetting(Song song) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + mContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        ringtone = song;

    }

    /**
     * Sort opens the popup, shuffle starts the service and shuffles lstMusic, and the equalizer
     * opens only after the interstitial callback returns.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        if (item.getItemId() == R.id.action_sort) {
            showSortPopup();
        } else if (item.getItemId() == R.id.action_shuffle) {
            startService();
            musicPlayerService.shuffleMusic(lstMusic);
        } else if (item.getItemId() == R.id.action_equalizer) {
            InterstitialAds.getInstance().showInterstitial(requireActivity(), () -> {
                startEqualizerActivity();
                return null;
            });
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Refresh events that arrive from now on are deferred through needUpdate.
        isPause = true;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        ViewUtils.isDoubleClick();
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRefresh() {
        // The spinner is switched on explicitly and is turned off by hideProgressBar once the
        // reload finishes.
        mSwipeRefreshLayout.setRefreshing(true);
        loader();
    }

    /**
     * Single-song deletion from the more dialog uses the same Android 11 path as multi-select
     * deletion.
     */
    @Override
    public void onRequestDeleteFile(Song songRemoved) {
        removeItemSong = songRemoved;
        onDeleteFileAndroid11(new ArrayList<>(Collections.singletonList(removeItemSong)));
    }

    @Override
    public void deletePlaylistDone(int position) {

    }


    @Override
    public void onCreatePlaylistFromDialog(Song songs) {
        dialogFavorite.showDialogAddSong(songs, false);
    }

    /**
     * Unlike the RefreshListSong handler, this reload runs even while the fragment is paused.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteSong(NotifyDeleteMusic event) {
        loader();
    }

    @Override
    public void onDeleteSongFromPlaylist(Song song) {

    }

    @Override
    public void onUpdatePlaylist(int position, Favorite favoriteLocal) {

    }

    /**
     * Refreshes the service's playing-row display and then runs any reload that was deferred while
     * paused.
     */
    @Override
    public void onResume() {

        super.onResume();
        if (musicPlayerService != null) {
            musicPlayerService.updateViewPlaying();
        }
        isPause = false;
        if (needUpdate) {
            lstMusic.clear();
            loader();
            needUpdate = false;

        }
    }

    /**
     * Creates the preferences, favorites database, adapter and dialogs, and wires the header
     * buttons. The adapter is created here, after init has already requested the first load.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferenceUtils = PreferenceUtils.getInstance(mContext);
        sqliteHelper = new FavoriteSqliteHelper(mContext);
        favoriteDao = new FavoriteDao(requireContext(), sqliteHelper);

        lstMusic = new ArrayList<>();
        adapter = new SongAdapter(mContext, this);
        // Keeps the select-all checkbox in step with individual checkbox taps in the adapter.
        adapter.setCheckBoxListener(() -> cbSelectAll.setChecked(adapter.checkSelectedAll()));
        rv_song.setLayoutManager(new LinearLayoutManager(mContext));
        rv_song.setAdapter(adapter);
        groupControl.setVisibility(View.VISIBLE);

        dialogMoreSong = new DialogMoreSongUtil(mContext, this, false);
        dialogFavorite = new DialogFavorite(mContext, this);

        ivSort.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showSortPopup();
            }
        });
        ivMutilSelected.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Toggles multi-select mode; select-all starts unchecked either way.
                if (groupMultiBtn.isShown()) {
                    groupMultiBtn.setVisibility(View.GONE);
                    adapter.setupMultipleSelect(false);

                } else {
                    groupMultiBtn.setVisibility(View.VISIBLE);
                    adapter.setupMultipleSelect(true);
                }
                cbSelectAll.setChecked(false);

            }
        });
        ivPlayFrag.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showPopupPlay(v);
            }
        });


    }

    /**
     * Leaves multi-select mode from outside the fragment. The null checks let it be called before
     * the views or the adapter exist.
     */
    public void resetStatusMultipleClickSong() {
        if (groupMultiBtn != null && adapter != null && cbSelectAll != null) {
            if (groupMultiBtn.isShown()) {
                groupMultiBtn.setVisibility(View.GONE);
                adapter.setupMultipleSelect(false);
                cbSelectAll.setChecked(false);

            }
        }
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
     */
    public void showKeyboard(EditText view) {
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void startEqualizerActivity() {
        Intent intent = new Intent(mContext, EqualizerActivity.class);
        startActivity(intent);
    }

    /**
     * Stops the current song, then sends the service its set-data action. On Android O and later a
     * plain startService from the background can throw, so the fallback uses
     * startForegroundService there.
     */
    public void startService() {
        if (musicPlayerService != null)
            musicPlayerService.stopSong();

        Intent playerIntent = new Intent(mContext, MusicPlayerService.class);
        playerIntent.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
        try {
            mContext.startService(playerIntent);
        } catch (Exception ex) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(playerIntent);
            } else {
                mContext.startService(playerIntent);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here balances the registration in onCreate, so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
