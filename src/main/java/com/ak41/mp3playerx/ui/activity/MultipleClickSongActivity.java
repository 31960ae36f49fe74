/*
 * Lets the user pick several songs at once and act on the picked set. It loads tracks on a worker
 * thread, sorts them by title and hands them to a multi-choice adapter, which reports taps back
 * through onItemSongClick. The adapter's selected list is the shared state: the count label, the
 * select-all checkbox, the button panel, the add-to-playlist dialog and both delete paths all read
 * it. Deletion takes one of two routes by API level, and a finished delete shows a snackbar and
 * posts a "RefreshListSong" event on the default EventBus.
 */
package com.ak41.mp3playerx.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.SongMultipleChooseAdapter;
import com.ak41.mp3playerx.base.BaseActivity2;
import com.ak41.mp3playerx.bus.NotifyDeleteMusic;
import com.ak41.mp3playerx.data.loader.TrackLoader;
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.ui.dialog.DialogFavorite;
import com.ak41.mp3playerx.ui.dialog.DialogFavoriteListener;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.SongListenner;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.sun.easysnackbar.EasySnackBar;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the adapter's click listener and the track loader's result listener, since this
 * instance is passed to each in onCreate and loadSongs.
 */
public class MultipleClickSongActivity extends BaseActivity2 implements SongMultipleChooseAdapter.OnItemSongClickListener, SongListenner {
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.root_view)
    public ConstraintLayout root_view;
    @BindView(R.id.tvCountChooseSong)
    public TextView tvCountChooseSong;
    @BindView(R.id.cbSelectAll)
    public CheckBox checkBoxSelectAll;
    @BindView(R.id.rvSongMultiple)
    public RecyclerView rvSongMultiple;
    @BindView(R.id.btnAddPlaylist)
    public TextView btnAddPlaylist;
    @BindView(R.id.tvSelectAll)
    public TextView tvSelectAll;
    @BindView(R.id.btnDelete)
    public TextView btnDelete;
    @BindView(R.id.viewButton)
    public View viewButton;
    @BindView(R.id.progress_loading)
    public AVLoadingIndicatorView progressBar;
    private SongMultipleChooseAdapter adapter;
    private DialogFavorite dialogFavorite;
    /**
     * Reset to zero and then raised once per selected song in the delete dialog's OK handler, and
     * shown in the snackbar afterwards.
     */
    private int mCountSongDelete = 0;

    /**
     * Loads the album layout animation and schedules it, so it plays on the list's next layout
     * pass, here the one triggered by filling the adapter.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = this;
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_album);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * The panel is visible only while the selection is empty and hidden once any song is picked;
     * callers pass the adapter's selection, or a fresh empty list after a delete to force the
     * empty state.
     */
    private void updateStatusButton(ArrayList<Song> listSongSelected) {
        if (listSongSelected.size() == 0) {
            viewButton.setVisibility(View.VISIBLE);
        } else {
            viewButton.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the add-to-playlist dialog for the current selection. The field must be assigned
     * before any callback runs, because onCreatePlaylistFromDialog reads it to reopen the same
     * dialog with the same selected songs after a playlist is created there.
     */
    public void dialogAddPlaylist() {
        dialogFavorite = new DialogFavorite(this, new DialogFavoriteListener() {
            @Override
            public void onCreateNewPlaylist(Favorite favorite) {
            }

            @Override
            public void onCreatePlaylistFromDialog(Song song) {
                dialogFavorite.showDialogAddSongs(adapter.getListSongSelected(), false, MultipleClickSongActivity.this);
            }

            @Override
            public void deletePlaylistDone(int position) {
            }

            @Override
            public void onUpdatePlaylist(int id, Favorite favorite) {

            }
        });
        dialogFavorite.showDialogAddSongs(adapter.getListSongSelected(), false, MultipleClickSongActivity.this);
    }

    /**
     * Worker thread for the load in progress; set to null when results arrive.
     */
    public Thread t;
    private TrackLoader trackLoader;

    /**
     * Shows the spinner, then runs loadInBackground on a new thread instead of the UI thread;
     * results come back through onAudioLoadedSuccessful.
     */
    public void loadSongs() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.show();
        trackLoader = new TrackLoader(this,this);
        t = new Thread(() -> {
            trackLoader.loadInBackground();
        });
        t.start();
    }
    /**
     * Can be reached from the loader's worker thread, so all view work is posted with
     * runOnUiThread. String.compareTo is case-sensitive, so "Beta" sorts before "alpha" because
     * uppercase letters have lower code points. The animation is scheduled before setListItem so
     * the new rows animate in.
     */
    @Override
    public void onAudioLoadedSuccessful(ArrayList<Song> songList) {
        t = null;
        runOnUiThread(() -> {
            runLayoutAnimation(rvSongMultiple);
            progressBar.setVisibility(View.GONE);
            progressBar.hide();
            Collections.sort(songList, (o1, o2) -> o1.getTitle().compareTo(o2.getTitle()));
            adapter.setListItem(songList);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_song);
        ButterKnife.bind(this);

        adapter = new SongMultipleChooseAdapter(this, this);
        rvSongMultiple.setLayoutManager(new LinearLayoutManager(this));
        // Adapter changes don't alter the RecyclerView's own size, which lets it skip full
        // relayouts on item updates.
        rvSongMultiple.setHasFixedSize(true);
        rvSongMultiple.setAdapter(adapter);
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts as a toggle: if every song is already selected, a tap clears them all,
                // otherwise it selects all. For example, with 3 of 12 picked, a tap selects the
                // rest and the label starts with 12.
                if (adapter.checkSelectedAll()) {
                    adapter.updateSelectAllSong(false);
                    checkBoxSelectAll.setChecked(false);
                    String text = adapter.getListSongSelected().size() + " " + getString(R.string.tv_song_selected);
                    tvCountChooseSong.setText(text);
                } else {
                    adapter.updateSelectAllSong(true);
                    checkBoxSelectAll.setChecked(true);
                    String text = adapter.getListSongSelected().size() + " " + getString(R.string.tv_song_selected);
                    tvCountChooseSong.setText(text);
                }
                updateStatusButton(adapter.getListSongSelected());
            }
        });
        btnAddPlaylist.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                dialogAddPlaylist();
            }
        });

        btnDelete.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // API 30 is Android 11; from there the selection goes to onDeleteFileAndroid11,
                // while older versions ask for confirmation in a dialog and delete song by song.
                if (Build.VERSION.SDK_INT >= 30) {
                    onDeleteFileAndroid11(adapter.getListSongSelected());
                } else {
                    showDialogDeleteSong();
                }
            }
        });

        ivBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });

        loadSongs();
    }

    /**
     * Sticky subscription on the main thread, so a NotifyDeleteMusic posted before this screen
     * subscribed is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteSong(NotifyDeleteMusic evenBus) {
        View customView = EasySnackBar.convertToContentView(root_view, R.layout.custom_snackbar);
        TextView textView = customView.findViewById(R.id.tvMesSnack);
        // Must run before adapter.removeSongs at the end, since the count in the message is read
        // from the selection as it stands here.
        textView.setText(adapter.getListSongSelected().size() + " " + getString(R.string.noti_delete_song_complete));
        EasySnackBar.make(root_view, customView, 0).show();
        String text = 0 + " " + getString(R.string.tv_song_selected);
        tvCountChooseSong.setText(text);
        // An empty list puts the panel back into its no-selection state.
        updateStatusButton(new ArrayList<Song>());
        EventBus.getDefault().post("RefreshListSong");
        adapter.removeSongs();
    }

    @Override
    public void onItemSongClick() {
        String text = adapter.getListSongSelected().size() + " " + getString(R.string.tv_song_selected);
        tvCountChooseSong.setText(text);
        updateStatusButton(adapter.getListSongSelected());
        // Keeps the select-all checkbox in step with single taps: picking the last unselected song
        // checks it, and unpicking any song clears it.
        if (adapter.checkSelectedAll()) {
            checkBoxSelectAll.setChecked(true);
        } else {
            checkBoxSelectAll.setChecked(false);
        }
    }

    @SuppressLint("WrongConstant")
    public void showDialogDeleteSong() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.delete));
        builder.setMessage(getString(R.string.noti_delete_song) + " " + adapter.getListSongSelected().size() + " " + getString(R.string.tit_song));
        builder.setCancelable(false);
        // The counter goes up for each selected song whatever deleteFile does, so with 5 selected
        // the snackbar reports 5.
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            mCountSongDelete = 0;
            for (Song item : adapter.getListSongSelected()) {
                deleteFile(item);
                mCountSongDelete++;
            }
            View customView = EasySnackBar.convertToContentView(root_view, R.layout.custom_snackbar);
            TextView textView = customView.findViewById(R.id.tvMesSnack);
            textView.setText(mCountSongDelete + " " + getString(R.string.noti_delete_song_complete));
            EasySnackBar.make(root_view, customView, 0).show();
            String text = 0 + " " + getString(R.string.tv_song_selected);
            tvCountChooseSong.setText(text);
            updateStatusButton(new ArrayList<>());
            // Broadcasts the string on the default EventBus to any subscriber that listens for a
            // song-list refresh.
            EventBus.getDefault().post("RefreshListSong");
        });
        builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }
}
