/*
 * Builds and shows the app's playlist dialogs: picking a playlist to add one song or many songs
 * to, creating, copying or renaming a playlist, and the per-playlist option sheets with delete and
 * shortcut removal. Playlist rows are read and written through a FavoriteDao made in the
 * constructor. Each playlist's songs are reached through a SongListDao opened on demand for that
 * playlist's favorite_id. The add-song dialogs lead into showDialogCreateFavorite through their
 * create button, and the option sheets lead into it for rename; a pos of -1 makes the create path
 * hand the song stored by the last single-song add to the listener. Results leave the class
 * through DialogFavoriteListener, the two callback interfaces at the end, toasts, and EventBus
 * UpdatePlaylist and AddToLoveSong events.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.AddPlaylistSongAdapter;
import com.ak41.mp3playerx.bus.AddToLoveSong;
import com.ak41.mp3playerx.bus.UpdatePlaylist;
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
import com.ak41.mp3playerx.listener.OnAddFavoriteClickListener;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.InterstitialAds;
import com.ak41.mp3playerx.utils.PreferenceUtils;
import com.ak41.mp3playerx.utils.ToastUtils;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

public class DialogFavorite {
    /**
     * Used to inflate dialogs and to get system services and strings; the interstitial paths cast
     * it to Activity, so it must be one whenever isShowAds is set.
     */
    private final Context context;
    /**
     * Handles every playlist row operation here: listing, name and id lookups, insert, rename and
     * delete.
     */
    private FavoriteDao favoriteDao;
    private FavoriteSqliteHelper sqliteHelper;
    /**
     * Receives create, rename and delete results; only the two-argument constructor assigns it, so
     * any flow that reaches a listener call needs that constructor.
     */
    private DialogFavoriteListener listener;
    /**
     * Holds the last song passed to showDialogAddSong or showDialogAddSong2; it is handed back to
     * the listener when a playlist is created with pos -1.
     */
    private Song song;
    /**
     * Written only by the delete handlers, each time with a table handle for the playlist being
     * deleted.
     */
    private SongListDao songListDao;
    private SongListSqliteHelper songListSqliteHelper;
    /**
     * Set through isShowAds(boolean) and reset to false after the first successful create or copy,
     * so one request shows at most one interstitial.
     */
    private boolean isShowAds ;
    private ArrayList<Song> songs = new ArrayList<>();
    /**
     * Optional; it is invoked from the create/rename dialog's dismiss listener when it is
     * non-null.
     */
    private onCallbackDismissDialog onCallbackDismissDialog ;

    /**
     * Builds the DAO and its helper right away, so every dialog can read playlists without further
     * setup.
     */
    public DialogFavorite(Context context, DialogFavoriteListener listener) {
        this.listener = listener;
        this.context = context;
        sqliteHelper = new FavoriteSqliteHelper(context);
        favoriteDao = new FavoriteDao(context, sqliteHelper);
    }

    /**
     * Leaves listener null, so this constructor fits only flows that never reach a listener call;
     * the create button inside the add-song dialogs does reach one.
     */
    public DialogFavorite(Context context) {
        this.context = context;
        sqliteHelper = new FavoriteSqliteHelper(context);
        favoriteDao = new FavoriteDao(context, sqliteHelper);
    }

    /**
     * Arms a one-shot interstitial for the next successful playlist create or copy.
     */
    public void isShowAds(boolean isShowAds) {
        this.isShowAds = isShowAds;
    }

    /**
     * Tints every non-null compound drawable with SRC_IN, which keeps each icon's shape and
     * replaces its colours with the given one.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * The dismiss listener reads this field when the dialog closes, so a value set after the
     * dialog opens still takes effect.
     */
    public void setCallBackDismissDialog(onCallbackDismissDialog onCallbackDismissDialog) {
        this.onCallbackDismissDialog = onCallbackDismissDialog ;
    }

    /**
     * Stores the given list reference; showDialogAddSongs reads its own parameter rather than this
     * field.
     */
    public void setSongAdd(ArrayList<Song> list) {
        songs = list;
    }

    /**
     * Counts the songs of one playlist and picks the source by favorite_id. The three built-in ids
     * are counted from the media store or the play-status database, and any other id opens that
     * playlist's own song table.
     */
    public int getSizePlaylist(Favorite favorite) {
        ArrayList<Song> arrayList = new ArrayList<>();
        if (favorite.favorite_id.equals(Constants.PLAYLIST_RECENTLY_ADDED)) {

            // The loader's callback appends into arrayList, and loadInBackground is called
            // directly on the caller's thread. The size is read as soon as it returns, so the
            // count covers only what the callback has added by then.
            TrackLoader trackLoader = new TrackLoader(arrayList::addAll, context);
            // Sorts newest first by MediaStore DATE_ADDED; filterDateAdded narrows the set before
            // the load.
            trackLoader.setSortOrder(MediaStore.MediaColumns.DATE_ADDED + " DESC");
            trackLoader.filterDateAdded();
            trackLoader.loadInBackground();

            return arrayList.size();
        } else if (favorite.favorite_id.equals(Constants.PLAYLIST_LAST_PLAYED)) {
            // The helper gets its query and limit before the DAO wraps it; the most-played branch
            // below differs only in calling setQueryMostPlaying.
            SongListPlayedSatusSqliteHelper sqliteHelper = new SongListPlayedSatusSqliteHelper(context);
            sqliteHelper.setQueryLastPlaying();
            sqliteHelper.setLimit30();

            SongListPlayedStatusDao mostPlayerSongDao = new SongListPlayedStatusDao(sqliteHelper);

            return mostPlayerSongDao.getCountFavoriteSongFilter();
        } else if (favorite.favorite_id.equals(Constants.PLAYLIST_MOST_PLAYED)) {
            SongListPlayedSatusSqliteHelper sqliteHelper = new SongListPlayedSatusSqliteHelper(context);
            sqliteHelper.setQueryMostPlaying();
            sqliteHelper.setLimit30();

            SongListPlayedStatusDao mostPlayerSongDao = new SongListPlayedStatusDao(sqliteHelper);

            return mostPlayerSongDao.getCountFavoriteSongFilter();
        } else {
            // Handles user playlists: the helper is opened on the table keyed by this favorite_id.
            SongListSqliteHelper songListSqliteHelper = new SongListSqliteHelper(context, favorite.favorite_id);
            SongListDao songListDao = new SongListDao(songListSqliteHelper);

            return songListDao.getCountFavoriteSongFilter();
        }
    }

    /**
     * Closes the soft keyboard through the edit text's window token; flags 0 put no restriction on
     * how the keyboard was opened.
     */
    public void hideKeyboard(EditText edtPlaylist) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtPlaylist.getWindowToken(), 0);
    }

    /**
     * Shows a centered picker for adding one song to an existing playlist. Choosing a row inserts
     * the song, shows the outcome and closes the dialog.
     */
    public void showDialogAddSong(Song song, boolean isPlayerAct) {
        this.song  = song;
        // This list backs the adapter and is indexed by the clicked pos, so adapter positions map
        // one to one onto it.
        ArrayList<Favorite> lstFavorite = favoriteDao.getAllFavoriteWithoutDefault();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_playlist_song);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so no blur is drawn behind the window.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Rect displayRectangle = new Rect();
        Window playlist_song =  dialog.getWindow();
        playlist_song.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The width is 85% of the visible display frame and the height follows the content; for
        // example, a 1080 px wide frame gives a 918 px dialog.
        playlist_song.setLayout((int) (displayRectangle.width() * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rvPlaylist = dialog.findViewById(R.id.rv_playlist);
        Button btnCreatePlaylist = dialog.findViewById(R.id.create_playlist);
        // pos -1 tells showDialogCreateFavorite to report the new playlist with
        // onCreatePlaylistFromDialog(song), using the song stored above.
        btnCreatePlaylist.setOnClickListener(view -> {
            showDialogCreateFavorite(-1,null);
            dialog.dismiss();
        });

        // pos indexes lstFavorite directly, and the song table for the chosen playlist's
        // favorite_id is opened anew on each click.
        AddPlaylistSongAdapter addPlaylistSongAdapter = new AddPlaylistSongAdapter(context, lstFavorite, pos -> {
            String favorite_id = lstFavorite.get(pos).favorite_id;

            SongListSqliteHelper songListSqliteHelper = new SongListSqliteHelper(context, favorite_id);
            SongListDao songListDao = new SongListDao(songListSqliteHelper);

            if (song != null) {
                // A -1 result from insertFavoriteSong is shown as song_exist. A null song skips
                // the insert but still closes the dialog and posts the events.
                if (songListDao.insertFavoriteSong(song) != -1) {

                    ToastUtils.success(context,R.string.done);
                } else {
                    ToastUtils.error(context,R.string.song_exist);
                }
            }

            dialog.dismiss();
            // Adding into DEFAULT_FAVORITE posts a sticky AddToLoveSong carrying isPlayerAct;
            // EventBus keeps sticky events and also delivers them to subscribers that register
            // later.
            if(lstFavorite.get(pos).favorite_id.equals("DEFAULT_FAVORITE")) {
                EventBus.getDefault().postSticky(new AddToLoveSong(isPlayerAct));
            }
            // Posted after every pick, including a failed insert or a null song.
            EventBus.getDefault().post(new UpdatePlaylist("UPDATE"));
        });

        rvPlaylist.setLayoutManager(new LinearLayoutManager(context));
        rvPlaylist.setHasFixedSize(true);
        rvPlaylist.setAdapter(addPlaylistSongAdapter);

        dialog.show();
    }
    /**
     * Runs the same flow as showDialogAddSong, but as a full-width sheet at the bottom. Its create
     * button passes pos 1, and no UpdatePlaylist event follows a pick.
     */
    public void showDialogAddSong2(Song song, boolean isPlayerAct) {
        this.song  = song;
        ArrayList<Favorite> lstFavorite = favoriteDao.getAllFavoriteWithoutDefault();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_playlist_song);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rvPlaylist = dialog.findViewById(R.id.rv_playlist);
        Button btnCreatePlaylist = dialog.findViewById(R.id.create_playlist);
        btnCreatePlaylist.setOnClickListener(view -> {
            // pos 1, like any value other than -1, makes the create dialog call
            // onCreateNewPlaylist with the new Favorite instead of onCreatePlaylistFromDialog.
            showDialogCreateFavorite(1,null);
            dialog.dismiss();
        });

        AddPlaylistSongAdapter addPlaylistSongAdapter = new AddPlaylistSongAdapter(context, lstFavorite, new OnAddFavoriteClickListener() {
            @Override
            public void onItemFavoriteClick(int pos) {
                String favorite_id = lstFavorite.get(pos).favorite_id;

                SongListSqliteHelper songListSqliteHelper = new SongListSqliteHelper(context, favorite_id);
                SongListDao songListDao = new SongListDao(songListSqliteHelper);

                if (song != null) {
                    if (songListDao.insertFavoriteSong(song) != -1) {

                        ToastUtils.success(context,R.string.done);
                    } else {
                        ToastUtils.error(context,R.string.song_exist);
                    }
                }

                // Unlike showDialogAddSong, no UpdatePlaylist is posted here; the love-song pick
                // is the only case that emits an event.
                dialog.dismiss();
                if(lstFavorite.get(pos).favorite_id.equals("DEFAULT_FAVORITE")) {
                    EventBus.getDefault().postSticky(new AddToLoveSong(isPlayerAct));
                }
            }
        });

        rvPlaylist.setLayoutManager(new LinearLayoutManager(context));
        rvPlaylist.setHasFixedSize(true);
        rvPlaylist.setAdapter(addPlaylistSongAdapter);

        dialog.show();
    }

    /**
     * Adds a batch of songs to the chosen playlist. It then either closes just the dialog or
     * finishes the hosting activity, depending on which activity hosts it.
     */
    public void showDialogAddSongs(ArrayList<Song> songs, boolean isPlayerAct, Activity activity) {
        // One-element arrays let the anonymous listener update the counts, because captured locals
        // must be effectively final. isEXIST counts inserts that did not return -1, and isNoExist
        // counts those that did.
        final int[] isEXIST = {0};
        final int[] isNoExist = {0};

        ArrayList<Favorite> lstFavorite = favoriteDao.getAllFavoriteWithoutDefault();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_playlist_song);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView rvPlaylist = dialog.findViewById(R.id.rv_playlist);
        Button btnCreatePlaylist = dialog.findViewById(R.id.create_playlist);
        btnCreatePlaylist.setOnClickListener(view -> {
            // This method never sets the song field, so onCreatePlaylistFromDialog receives
            // whatever song the last single-song add stored, or null.
            showDialogCreateFavorite(-1,null);
            dialog.dismiss();
        });

        AddPlaylistSongAdapter addPlaylistSongAdapter = new AddPlaylistSongAdapter(context, lstFavorite, new OnAddFavoriteClickListener() {
            @Override
            public void onItemFavoriteClick(int pos) {
                String favorite_id = lstFavorite.get(pos).favorite_id;

                SongListSqliteHelper songListSqliteHelper = new SongListSqliteHelper(context, favorite_id);
                SongListDao songListDao = new SongListDao(songListSqliteHelper);

                // Each song is inserted on its own, and a -1 result does not stop the loop; for
                // example, 5 songs with 2 rejected give isEXIST 3 and isNoExist 2.
                for (Song song : songs) {
                    if (songListDao.insertFavoriteSong(song) != -1) {
                        isEXIST[0]++;
                    } else {
                        isNoExist[0]++;
                    }
                }

                // The playlist_exist notice shows only when every insert returned -1. An empty
                // songs list also lands here, because 0 equals 0.
                if (isNoExist[0] == songs.size()) {
                    Toasty.info(context, context.getString(R.string.playlist_exist)).show();
                } else {
                    Toasty.success(context, isEXIST[0] + " "+context.getString(R.string.song_add_to_playlist)).show();
                    // getShortClassName starts with a dot when the activity is in the app's
                    // package. In MultipleClickSongActivity the dialog closes and the method
                    // returns before the AddToLoveSong and UpdatePlaylist posts.
                    if (activity.getComponentName().getShortClassName().equals(".ui.activity.MultipleClickSongActivity")) {
                        dialog.dismiss();
                        return;
                    } else {
                        // In any other activity, that activity is finished; the dialog is then
                        // dismissed and the events below still fire.
                        activity.finish();
                    }
                }

                dialog.dismiss();
                // Here the love-song event is keyed on the first row of lstFavorite rather than on
                // favorite_id.
                if(pos == 0) {
                    EventBus.getDefault().postSticky(new AddToLoveSong(isPlayerAct));
                }
                EventBus.getDefault().post(new UpdatePlaylist("UPDATE"));
            }
        });

        rvPlaylist.setLayoutManager(new LinearLayoutManager(context));
        rvPlaylist.setHasFixedSize(true);
        rvPlaylist.setAdapter(addPlaylistSongAdapter);

        dialog.show();
    }
    /*copy playlist*/
    public void showDialogCreateCopyPlaylist(String namePlaylistCopy,ArrayList<Song> listSong) {

        // Creates a new playlist and fills it with listSong. The name field is prefilled with the
        // copy text plus the source name, focused, and its cursor is placed at the end.
        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_playlist);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText edtName = dialog.findViewById(R.id.edt_name);
        edtName.requestFocus();

        FrameLayout btnOk = dialog.findViewById(R.id.btnOk);
        FrameLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        TextView tvTilePlaylist = dialog.findViewById(R.id.title_playlist);
        tvOk.setText(context.getString(R.string.create));
        edtName.setText(context.getString(R.string.tv_copy_of)+" "+namePlaylistCopy);
        edtName.setSelection(edtName.getText().length());


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A name made only of whitespace is refused, but a name that passes this check is
                // stored untrimmed.
                if (edtName.getText().toString().trim().isEmpty()) {
                    ToastUtils.warning(context, R.string.please_enter_playlist);
                } else {

                    String playlist_name = edtName.getText().toString();
                    // The copied songs go into the song-list table named by "MP3_" plus the
                    // playlist id stored in PreferenceUtils, not by the typed name.
                    String playlistName = "MP3_" + PreferenceUtils.getInstance(context).getIDPlaylist();

                    // The name must match neither an existing display name nor an existing
                    // favorite id; List.contains compares exactly, so case differences count as
                    // distinct.
                    if (!favoriteDao.getAllNameFavorite().contains(playlist_name) && !favoriteDao.getAllFavoriteID().contains(playlist_name)) {

                        if (favoriteDao.insertFavorite(playlist_name) != -1) {
                            SongListSqliteHelper songListSqliteHelper = new SongListSqliteHelper(context, playlistName);
                            SongListDao songListDao = new SongListDao(songListSqliteHelper);
                            // Per-song insert results are ignored, so rejected songs are skipped
                            // without notice.
                            for(Song song : listSong){
                                songListDao.insertFavoriteSong(song);
                            }
                            EventBus.getDefault().post(new UpdatePlaylist("CREATE"));

                            hideKeyboard(edtName);
                            if (isShowAds) {
                                // The interstitial shows only when armed through isShowAds, and
                                // context is cast to Activity here.
                                InterstitialAds.getInstance().showInterstitial((Activity) context, () -> null);
                            }
                            Toasty.success(context, context.getString(R.string.done)).show();
                            isShowAds = false;
                            dialog.dismiss();
                        } else {
                            ToastUtils.warning(context,R.string.playlist_exist);
                        }
                    } else {
                        ToastUtils.error(context,R.string.please_chose_other_name);
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(edtName);
                dialog.dismiss();
            }
        });

        // Asks for the keyboard to be visible when the window opens, matching the focus on
        // edtName.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.show();

    }

    /**
     * Works in create mode when favorite is null and in rename mode otherwise. pos is passed
     * through to the listener; in create mode, pos -1 selects onCreatePlaylistFromDialog and any
     * other value selects onCreateNewPlaylist.
     */
    public void showDialogCreateFavorite(int pos, Favorite favorite) {

        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_create_playlist);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        EditText edtName = dialog.findViewById(R.id.edt_name);
        edtName.requestFocus();

        FrameLayout btnOk = dialog.findViewById(R.id.btnOk);
        FrameLayout btnCancel = dialog.findViewById(R.id.btnCancel);
        TextView tvOk = dialog.findViewById(R.id.tvOk);
        TextView tvTilePlaylist = dialog.findViewById(R.id.title_playlist);
        tvOk.setText(context.getString(R.string.create));

        // Rename mode relabels the button and title and prefills the current name with the cursor
        // at its end.
        if (favorite != null) {
            edtName.setText(favorite.name);
            tvOk.setText(context.getString(R.string.update));
            tvTilePlaylist.setText(context.getString(R.string.update_playlist));
            edtName.setSelection(edtName.getText().length());
        }

        ArrayList<String> lstNameFVr = new ArrayList<>();
        ArrayList<String> lstFVrId = new ArrayList<>();

        // Loads the existing names and ids on the IO thread and, for a favorite whose id is -1,
        // looks the id up by name. The OK handler reads these lists and favorite.id on the main
        // thread.
        Extensions.INSTANCE.runOnIO(continuation -> {
            if (favorite != null) {
                if (favorite.id == -1) {
                    favorite.id = favoriteDao.getIdFromFavoriteName(favorite.name);
                }
            }

            lstNameFVr.addAll(favoriteDao.getAllNameFavorite());
            lstFVrId.addAll(favoriteDao.getAllFavoriteID());

            return null;
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (edtName.getText().toString().trim().isEmpty()) {
                    ToastUtils.warning(context, R.string.please_enter_playlist);
                } else if (favorite != null) {
                    String name = edtName.getText().toString();

                    // Rename compares only against names, and the current name is in that list.
                    // Saving it unchanged, for example "Rock" to "Rock", is therefore refused with
                    // please_chose_other_name.
                    if (lstNameFVr.contains(name)) {
                        ToastUtils.error(context,R.string.please_chose_other_name);
                    } else {
                        // Success means exactly one row changed; the in-memory Favorite is then
                        // renamed too, before the listener sees it.
                        if (favoriteDao.updateFavoriteName(favorite.id, name) == 1) {
                            favorite.setName(name);
                            listener.onUpdatePlaylist(pos, favorite);
                            hideKeyboard(edtName);
                            dialog.dismiss();
                        } else {
                            ToastUtils.error(context,R.string.cant_not_update);
                        }
                    }
                } else if (lstNameFVr.contains(edtName.getText().toString()) || lstFVrId.contains(edtName.getText().toString())) {
                    ToastUtils.error(context, R.string.please_chose_other_name);
                } else {
                    // In create mode, the duplicate check above runs again inside the IO block
                    // with the same lists. The dialog is dismissed before the insert, so any
                    // failure toast appears after it has closed.
                    Extensions.INSTANCE.runOnIO(continuation -> {
                        hideKeyboard(edtName);
                        dialog.dismiss();

                        String playlist_name = edtName.getText().toString();
                        // The id for the new Favorite is "MP3_" plus the stored playlist id, read
                        // before the insert.
                        String playlistName = "MP3_" + PreferenceUtils.getInstance(context).getIDPlaylist();
                        if (!lstNameFVr.contains(playlist_name) && !lstFVrId.contains(playlist_name)) {
                            long idFavorite = favoriteDao.insertFavorite(playlist_name);
                            // Listener calls, events and toasts are switched back to the main
                            // thread.
                            Extensions.INSTANCE.runOnMain(continuation1 -> {
                                if (idFavorite != -1) {
                                    if (pos == -1) {
                                        listener.onCreatePlaylistFromDialog(song);
                                    } else {
                                        // The int cast keeps only the low 32 bits of the row id.
                                        // The Favorite is built from that id, the "MP3_" id and
                                        // the typed name, with zero counts and an empty last
                                        // field.
                                        listener.onCreateNewPlaylist(new Favorite((int) idFavorite,
                                                                                    playlistName,
                                                                                    playlist_name,
                                                                                    0,
                                                                                    0,
                                                                                    ""));
                                    }
                                    EventBus.getDefault().post(new UpdatePlaylist("CREATE"));
                                    if (isShowAds) {
                                        InterstitialAds.getInstance().showInterstitial((Activity) context, () -> null);
                                    }
                                    Toasty.success(context, context.getString(R.string.tv_create_playlist_done)).show();
                                    isShowAds = false;
                                } else {
                                    ToastUtils.warning(context,R.string.playlist_exist);
                                }
                                return null;
                            });
                        } else {
                            Extensions.INSTANCE.runOnMain(continuation1 -> {
                                ToastUtils.error(context,R.string.please_chose_other_name);
                                return null;
                            });
                        }
                        return null;
                    });
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(edtName);
                dialog.dismiss();
            }
        });

        // Runs on every dismissal, whether from OK, cancel or the back key, so onResetView fires
        // even when nothing was saved.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(onCallbackDismissDialog != null) {
                    onCallbackDismissDialog.onResetView();
                }
            }
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        dialog.show();
    }

    /**
     * Shows the options sheet for a user playlist, offering only rename and delete.
     */
    public void showDialogMore(int pos, Favorite favorite) {
        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_more_favorite);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvName = dialog.findViewById(R.id.tv_name);

        TextView btnRename = dialog.findViewById(R.id.btn_rename);
        TextView btnDelete = dialog.findViewById(R.id.btn_delete);

        tvName.setText(favorite.name);

        btnDelete.setOnClickListener(view -> {

            // The song table is removed only when the row delete reports exactly one row; for any
            // other count, nothing else is touched and an error toast shows.
            if (favoriteDao.deleteFavorite(favorite.id) == 1) {
                // Builds the table handle for this playlist's favorite_id and drops that table,
                // storing both handles in the fields.
                songListSqliteHelper = new SongListSqliteHelper(context, favorite.favorite_id);
                songListDao = new SongListDao(songListSqliteHelper);
                songListDao.deleteFavoriteDB(favorite.favorite_id);
                ToastUtils.success(context,R.string.delete_playlist);
                listener.deletePlaylistDone(pos);
                dialog.dismiss();
            } else {
                ToastUtils.error(context,R.string.cant_delete_playlist);
                dialog.dismiss();
            }
        });

        btnRename.setOnClickListener(view -> {
            // Reopens the create dialog in rename mode with the same pos, then closes this sheet.
            showDialogCreateFavorite(pos, favorite);
            dialog.dismiss();
        });

        dialog.show();
    }
    /**
     * Shows the full options sheet for any playlist, built-in or user. Playback and share actions
     * are forwarded to callbackMore with a Constants action name, while rename and delete are
     * handled here.
     */
    public void showDialogMoreFixed(int pos,boolean isPlaylistDefault, Favorite favorite, onCallbackMore callbackMore) {
        Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_more_playlist);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvName = dialog.findViewById(R.id.tv_name);

        TextView btnPlay = dialog.findViewById(R.id.btn_play);
        TextView btnPlayNext = dialog.findViewById(R.id.btn_play_next);
        TextView btnAddToQueue = dialog.findViewById(R.id.btn_add_to_queue);
        TextView btnShuffle = dialog.findViewById(R.id.btn_shuffle);

        TextView btnRename = dialog.findViewById(R.id.btn_rename);
        TextView btnDelete = dialog.findViewById(R.id.btn_delete);

        TextView btnAddSongPlaylist = dialog.findViewById(R.id.btn_add_song_playlist);
        TextView btnAddFavorite = dialog.findViewById(R.id.btn_add_favorite);

        TextView tvCountSong = dialog.findViewById(R.id.tv_count_song);
        TextView btnShare = dialog.findViewById(R.id.btn_share);

        View viewRename = dialog.findViewById(R.id.viewRename);
        View viewFavorite = dialog.findViewById(R.id.viewFavorite);

        // Titles compare favorite.name, not favorite_id, against the built-in keys and replace
        // matches with localised labels. The DEFAULT_FAVORITE sheet also hides its add-to-favorite
        // row and divider.
        if (favorite.name.equals("DEFAULT_FAVORITE")) {
            tvName.setText(context.getString(R.string.favorite_song));
            btnAddFavorite.setVisibility(View.GONE);
            viewFavorite.setVisibility(View.GONE);
        }
        else if (favorite.name.equals(Constants.PLAYLIST_RECENTLY_ADDED)) {
            tvName.setText(context.getString(R.string.recently_added));
        }
        else if (favorite.name.equals(Constants.PLAYLIST_LAST_PLAYED)) {
            tvName.setText(context.getString(R.string.last_played));
        }
        else if (favorite.name.equals(Constants.PLAYLIST_MOST_PLAYED)) {
            tvName.setText(context.getString(R.string.most_played));
        }
        else {
            tvName.setText(favorite.name);
        }

        // For example, a count of 12 renders as 12 followed by the localised songs string.
        tvCountSong.setText(favorite.getCountSong() + " " + context.getString(R.string.songs));

        // Built-in playlists lose rename and delete along with their divider.
        if(isPlaylistDefault) {
            btnRename.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            viewRename.setVisibility(View.GONE);
        }

        // Each action button forwards its Constants action and the playlist to callbackMore, then
        // closes the sheet; callbackMore must therefore be non-null.
        btnPlay.setOnClickListener(view -> {
            callbackMore.onClickActionMore(Constants.ACTION_PLAY , favorite);
            dialog.dismiss();
        });

        btnPlayNext.setOnClickListener(view -> {
            callbackMore.onClickActionMore(Constants.ACTION_PLAY_NEXT , favorite);
            dialog.dismiss();
        });

        btnAddToQueue.setOnClickListener(view -> {
            callbackMore.onClickActionMore(Constants.ACTION_ADD_TO_QUEUE , favorite);
            dialog.dismiss();
        });

        btnShuffle.setOnClickListener(view -> {
            callbackMore.onClickActionMore(Constants.ACTION_SHUFFLE , favorite);
            dialog.dismiss();
        });

        btnAddSongPlaylist.setOnClickListener(view -> {
            callbackMore.onClickActionMore(Constants.ACTION_ADD_TO_PLAYLIST , favorite);
            dialog.dismiss();
        });

        btnAddFavorite.setOnClickListener(view -> {
            callbackMore.onClickActionMore(Constants.ACTION_ADD_TO_FAVORITE , favorite);
            dialog.dismiss();
        });

        btnShare.setOnClickListener(view -> {
            callbackMore.onClickActionMore(Constants.ACTION_SHARE , favorite);
            dialog.dismiss();
        });

        btnDelete.setOnClickListener(view -> {

            // Deletes in the same order as showDialogMore, then removes any launcher shortcut for
            // this playlist.
            if (favoriteDao.deleteFavorite(favorite.id) == 1) {

                songListSqliteHelper = new SongListSqliteHelper(context, favorite.favorite_id);
                songListDao = new SongListDao(songListSqliteHelper);
                songListDao.deleteFavoriteDB(favorite.favorite_id);
                ToastUtils.success(context,R.string.delete_playlist);
                listener.deletePlaylistDone(pos);

                // From API 25 (N_MR1) onward, the shortcut whose id equals favorite.name is
                // disabled through ShortcutManager.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    ShortcutManager shortManager = context.getSystemService(ShortcutManager.class);
                    shortManager.disableShortcuts(Collections.singletonList(favorite.name));
                } else {
                    // Before API 25, the launcher uninstall broadcast is sent instead. It names
                    // the shortcut by getName() and carries a bare MAIN intent with the new-task
                    // and clear-top flags.
                    Intent shortcutIntent = new Intent();
                    shortcutIntent.setAction(Intent.ACTION_MAIN);
                    shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    Intent broadcastShortcutIntent = new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT");

                    broadcastShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                    broadcastShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, favorite.getName());

                    context.sendBroadcast(broadcastShortcutIntent);
                }

                dialog.dismiss();

            } else {
                ToastUtils.error(context,R.string.cant_delete_playlist);
                dialog.dismiss();
            }
        });

        btnRename.setOnClickListener(view -> {
            // Reopens the create dialog in rename mode with the same pos, then closes this sheet.
            showDialogCreateFavorite(pos, favorite);
            dialog.dismiss();
        });

        dialog.show();
    }
    /**
     * Lets the owner reset its views whenever the create/rename dialog closes.
     */
    public interface onCallbackDismissDialog {
        void onResetView();
    }
    /**
     * Receives the action name chosen in showDialogMoreFixed together with its playlist.
     */
    public interface onCallbackMore {
        void onClickActionMore(String nameAction ,Favorite favorite);
    }
}
