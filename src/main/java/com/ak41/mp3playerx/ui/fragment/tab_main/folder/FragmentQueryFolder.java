/*
 * Presents a music folder browser: a full scan (ScanningFolderAsync) finds the folders that hold
 * music and builds the root list of storage roots plus pinned folders, and then each folder opened
 * is scanned with ScanningMusicDirectory to list its unblocked sub folders followed by its own
 * songs. The breadcrumb adapter records the path walked, and back presses, crumb clicks and
 * shortcut launches pop or rebuild it before rescanning. The path and name check lists filled by
 * the full scan are handed to every directory scan, so loadFirst has to complete once before
 * folder scans give useful results. Pinned and blocked folders are kept in two DAOs, and popups
 * load a folder's tracks with FolderLoaderTrack and pass them to the bound MusicPlayerService.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.folder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.AdapterQueryFolder;
import com.ak41.mp3playerx.adapter.AdapterQuickFolder;
import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.base.BaseFragment;
import com.ak41.mp3playerx.bus.NotifyDeleteMusic;
import com.ak41.mp3playerx.data.loader.FolderLoaderTrack;
import com.ak41.mp3playerx.data.loader.ScanningFolderAsync;
import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.data.model.Artist;
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.PinFile;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.PinArtistDatabaseHelper;
import com.ak41.mp3playerx.listener.ScaningFolderListener;
import com.ak41.mp3playerx.query_folder.GetSongFolder;
import com.ak41.mp3playerx.query_folder.ScanningDirectoryListener;
import com.ak41.mp3playerx.query_folder.ScanningMusicDirectory;
import com.ak41.mp3playerx.query_folder.adapter.AdapterUnblockFolder;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.query_folder.db.pin.PinFolderDao;
import com.ak41.mp3playerx.query_folder.db.pin.PinFolderHelper;
import com.ak41.mp3playerx.ringtone.RingdroidEditActivity;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.activity.AddSongsActivity;
import com.ak41.mp3playerx.ui.activity.EqualizerActivity;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity;
import com.ak41.mp3playerx.ui.dialog.DialogFavorite;
import com.ak41.mp3playerx.ui.dialog.DialogFavoriteListener;
import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.ak41.mp3playerx.utils.InterstitialAds;
import com.ak41.mp3playerx.utils.MusicUtils;
import com.ak41.mp3playerx.utils.ToastUtils;
import com.ak41.mp3playerx.utils.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simplemobiletools.commons.extensions.ContextKt;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the callbacks of both scanners and both adapters, so scan results and row clicks all
 * come back into this fragment on the listener methods below.
 */
public class FragmentQueryFolder extends BaseFragment implements ScaningFolderListener, AdapterQueryFolder.OnQueryFolderClickListener, ScanningDirectoryListener, AdapterQuickFolder.OnQuickFolderClick {
    /**
     * Path of the top level. loadFirst and createShortcut build a root Folder from it, and a
     * folder whose path equals it exactly is reloaded through loadFirst instead of a directory
     * scan.
     */
    public static final String DEFAULT_PATH = "/storage/";
    /**
     * Shown when the full scan reports no folder with music, hidden otherwise.
     */
    @BindView(R.id.emptyView)
    public TextView emptyView;
    @BindView(R.id.rvQuickFolder)
    public RecyclerView rvQuickFolder;
    @BindView(R.id.rvFolder)
    public RecyclerView rvFolder;
    /**
     * Tutorial image and its button stay visible until the SHOW_TIPS preference is true; loading
     * is held back until then.
     */
    @BindView(R.id.imvTutorial)
    public ImageView imvTutorial;
    @BindView(R.id.btnUnderstand)
    public Button btnUnderstand;
    /**
     * Replaced by each folder action (play, play next, shuffle, add to queue), so only the most
     * recent loader is referenced.
     */
    private FolderLoaderTrack mFolderLoaderTrack;
    private GetSongFolder mGetSongFolder;
    /**
     * Evaluated once when the class loads; used as the path of the internal storage entry in the
     * root list.
     */
    public final static String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    private AdapterQueryFolder adapterRoot;
    private AdapterQuickFolder mAdapterQuickFolder;
    /**
     * Folder whose contents are on screen. onScanningDirectorySuccess normalises its path and
     * compares it with the check lists to decide whether songs follow the sub folders.
     */
    private Folder currentFolder;
    /**
     * Paths of every folder the last full scan reported as holding music; cleared and refilled in
     * onScanningMusicFolderSuccess and handed to each directory scan through setListCheck.
     */
    private ArrayList<String> lstPathCheck = new ArrayList<>();
    /**
     * Names of the same folders, in the same order as lstPathCheck.
     */
    private ArrayList<String> lstNameCheck = new ArrayList<>();
    /**
     * The folders from the last full scan; onScanningDirectorySuccess looks up the current folder
     * here to get the parent id used to query its songs.
     */
    private ArrayList<Folder> lstFolderHasMusic = new ArrayList<>();
    /**
     * Filled in onViewCreated with the id of each entry of the pin database, one per getHideCount.
     */
    private ArrayList<Long> listAlbumtPin = new ArrayList<>();
    /**
     * Songs of the current folder as shown after its sub folders; onClickSong plays from this list
     * and deleteFile removes entries from it.
     */
    private ArrayList<Song> lstAudio = new ArrayList<>();
    /**
     * Pinned folders, replaced by a new list in reloadDbPin and appended to the view only while
     * the breadcrumb holds just the root crumb.
     */
    private ArrayList<Folder> listPinFolder = new ArrayList<>();
    private MusicPlayerService musicPlayerService;
    /**
     * Set by the connection callbacks; unbindServicePlayMusic unbinds only while it is true.
     */
    private boolean mBound = false;
    /**
     * reloadDataFolder reloads only while this is true and then resets it to false.
     */
    private boolean needLoaded = false;
    private PinFolderDao mPinFolderDao;
    private PinFolderHelper mPinFolderHelper;
    private BlockFolderHelper mBlockFolderHelper;
    private BlockFolderDao mBlockFolderDao;
    /**
     * Popup opened last by showPopupFolder or showPopupSongFolder; the action helpers dismiss it,
     * so they are only reached from inside such a popup.
     */
    private Dialog dialogMore;
    /**
     * Breadcrumb entries rebuilt from a shortcut path in onScanningMusicFolderSuccess.
     */
    private ArrayList<Folder> listFolder;
    /**
     * False until the first full scan result arrives, so the shortcut folder is opened on that
     * first result only.
     */
    private boolean isFirst;
    private PinArtistDatabaseHelper db;
    /**
     * Folder passed in the arguments under KEY_FOLDER; when present, the first full scan result
     * opens it directly.
     */
    private Folder mFolderShortcut;
    private DialogFavorite dialogFavorite;
    /**
     * musicPlayerService stays null until onServiceConnected runs, and the methods that call the
     * service rely on the bind from init having completed.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            MusicPlayerService.MusicServiceBinder binder = (MusicPlayerService.MusicServiceBinder) service;
            musicPlayerService = binder.getService();
            mBound = true;
        }
    };
    private ScanningMusicDirectory mScanningMusicDirectory;
    /**
     * Last song deleted here or reported by a delete event; onDeleteSong compares incoming events
     * against it.
     */
    private Song mSongDelete = new Song();

    /**
     * The list is created here so the shortcut handling can clear and refill it before init has
     * run.
     */
    public FragmentQueryFolder() {
        this.listFolder = new ArrayList<>();
    }

    /**
     * Loads the tracks under the folder path in the background and, if the player service is
     * running and the folder has songs, appends a copy of them to the play queue; otherwise a
     * toast explains why nothing was added.
     */
    private void addToQueue(Folder folder) {
        mFolderLoaderTrack = new FolderLoaderTrack(getContext(), folder.getPath(), data -> {
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(getContext(), getString(R.string.play_song)).show();
            } else {
                if (data.isEmpty()) {
                    Toasty.info(getContext(), getString(R.string.empty)).show();
                } else {
                    ArrayList<Song> lst = new ArrayList<>();
                    lst.addAll(data);

                    musicPlayerService.addToQueue(lst);
                }
            }

        });
        // The result arrives in the callback above; nothing after this line waits for it.
        mFolderLoaderTrack.loadInBackground();
    }

    /**
     * BIND_AUTO_CREATE creates the service when it is not running; the binder arrives later in
     * connection.onServiceConnected, not on return from this call.
     */
    private void bindService() {
        Intent intent = new Intent(getContext(), MusicPlayerService.class);
        getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Adds a home screen shortcut that relaunches MainActivity with folder_name and folder_path
     * extras for the current folder, using the legacy install broadcast below API 26 and
     * ShortcutManager pinning from API 26 on.
     */
    private void createShortcut() {
        Intent shortcutIntent = new Intent(getContext(), MainActivity.class);
        // Before any folder has been opened, the shortcut points at the top level path, and that
        // folder also becomes the current one.
        if (currentFolder == null) {
            File folder = new File(DEFAULT_PATH);
            currentFolder = new Folder(folder.getName(), 0, DEFAULT_PATH, 0, false);
        }
        String shortLabel = currentFolder.getName();
        shortcutIntent.putExtra("folder_name", shortLabel);
        shortcutIntent.putExtra("folder_path", currentFolder.getPath());
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        // CLEAR_TASK together with NEW_TASK starts a fresh task, so the launched activity is
        // recreated and reads the folder extras anew.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Below API 26 the shortcut is requested by broadcast to the launcher; no result or
        // duplicate message comes back to this code.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortLabel);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getContext(),
                    R.mipmap.logo_folder));

            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            addIntent.putExtra("duplicate", false);  //may it's already there so don't duplicate
            getContext().sendBroadcast(addIntent);
        } else {
            ShortcutManager shortcutManager = getContext().getSystemService(ShortcutManager.class);
            // When the launcher cannot pin shortcuts, this branch does nothing and shows no
            // message.
            if (shortcutManager.isRequestPinShortcutSupported()) {

                // The shortcut id is the folder path, so a second request for the same folder is
                // caught by the id check in the loop below.
                ShortcutInfo pinShortcutInfo =
                        new ShortcutInfo.Builder(getContext(), currentFolder.getPath()).setIntent(shortcutIntent)
                                .setIcon(Icon.createWithResource(getContext(), R.mipmap.logo_folder))
                                .setShortLabel(shortLabel).build();
                boolean isAlreadyPin = false;
                List<ShortcutInfo> lstShortcut = shortcutManager.getPinnedShortcuts();
                for (ShortcutInfo info : lstShortcut) {
                    if (TextUtils.equals(info.getId(), currentFolder.getPath())) {
                        isAlreadyPin = true;
                        Toasty.error(getContext(), getString(R.string.create_shortcut_already) + " " + shortLabel).show();
                        break;
                    }
                }
                if (!isAlreadyPin) {
                    // requestPinShortcut can throw, for instance when the app is not in the
                    // foreground; any exception ends in the failure toast.
                    try {
                        shortcutManager.requestPinShortcut(pinShortcutInfo, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toasty.error(getContext(), getString(R.string.create_shortcut_fail)).show();
                    }
                }
            }
        }
    }

    /**
     * The preference has to be stored before loadFirst, because loadFirst returns at once while
     * SHOW_TIPS is false.
     */
    private void onUnderstandClick(View view) {
        preferenceUtils.putBoolean("SHOW_TIPS", true);
        imvTutorial.setVisibility(View.GONE);
        btnUnderstand.setVisibility(View.GONE);
        loadFirst();
    }

    private void playFolderFromPopup(Folder folder, View v1) {
        playSongInFolder(folder);
        dialogMore.dismiss();
    }

    /**
     * Flips the pin state of the folder in the database and reloads the pin list. When only the
     * root crumb is shown, the root list includes pinned folders, so it is rebuilt through
     * loadFirst.
     */
    private void togglePinFolder(Folder folder, View view) {
        if (mPinFolderDao.isPinFolder(folder)) {
            mPinFolderDao.deletePinFolder(folder);
        } else {
            mPinFolderDao.insertPinFolder(folder);
        }
        reloadDbPin();

        // removeLastItem empties the breadcrumb here; loadFirst then clears it again and adds a
        // fresh root crumb.
        if (mAdapterQuickFolder.getItemCount() == 1) {
            mAdapterQuickFolder.removeLastItem();
            listFolder.clear();
            loadFirst();
        }
        dialogMore.dismiss();
    }

    /**
     * From API 23 on the ringtone editor needs the write-settings grant; without it the system
     * settings page for this package opens and the song is stored in the ringtone field.
     */
    private void openRingtoneEditor(Song ringtone, View v1) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(getContext())) {
                Intent intent = new Intent(getContext(), RingdroidEditActivity.class);
                intent.putExtra("song_share", ringtone);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                this.ringtone = ringtone;
            }
        } else {
            Intent intent = new Intent(getContext(), RingdroidEditActivity.class);
            intent.putExtra("song_share", ringtone);
            getBaseActivity().startActivity(intent);
        }
        dialogMore.dismiss();
    }

    /**
     * The Album object only carries id and name into the extras that ListSongActivity receives.
     */
    private void openAlbumOfSong(Song song, View v1) {
        Album album = new Album();
        album.setAlbumName(song.getAlbum());
        album.setId(song.getAlbumId());
        Intent intent = new Intent(getContext(), ListSongActivity.class);
        intent.putExtra("album_id", album.getId());
        intent.putExtra("album_name", album.getAlbumName());
        getContext().startActivity(intent);
        dialogMore.dismiss();
    }

    /**
     * Only the artist id and name reach ListSongActivity; the zero counts and flag passed to the
     * constructor are not sent.
     */
    private void openArtistOfSong(Song song, View view) {
        Artist artist = new Artist(song.getArtistId(), song.getArtist(), 0, 0, false, song.getAlbumId());
        Intent intent = new Intent(getContext(), ListSongActivity.class);
        intent.putExtra("artist_id", artist.getId());
        intent.putExtra("artist_name", artist.getName());
        getContext().startActivity(intent);
        dialogMore.dismiss();
    }

    /**
     * Loads the folder's tracks; with the service running they are inserted after the current
     * song, otherwise they replace the play list from position 0 and the player screen opens.
     */
    private void playNextListSong(Folder folder) {
        mFolderLoaderTrack = new FolderLoaderTrack(getContext(), folder.getPath(), data -> {
            if (data.isEmpty()) {
                Toasty.info(getContext(), getString(R.string.empty)).show();
            } else {
                ArrayList<Song> lst = new ArrayList<>();
                lst.addAll(data);
                if (MusicPlayerService.isServiceRunning) {
                    musicPlayerService.addSongToNext(lst);
                } else {
                    musicPlayerService.setListMusic(data, 0);
                    musicPlayerService.setSongPos(0);
                    startPlayerActivity();
                }
            }
        });
        mFolderLoaderTrack.loadInBackground();
    }

    /**
     * Replaces the play list with the folder's tracks starting at the first one and opens the
     * player; an empty folder gives a toast and leaves the queue as it was.
     */
    private void playSongInFolder(Folder folder) {
        mFolderLoaderTrack = new FolderLoaderTrack(getContext(), folder.getPath(), data -> {
            if (data.isEmpty()) {
                Toasty.info(getContext(), getString(R.string.empty)).show();
            } else {
                musicPlayerService.setListMusic(data, 0);
                musicPlayerService.setSongPos(0);
                startPlayerActivity();
            }
        });
        mFolderLoaderTrack.loadInBackground();
    }

    private void runLayoutAnimation() {
    }

    /**
     * SRC_IN keeps each compound drawable's shape and replaces its colours with the given colour;
     * empty drawable slots are skipped.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Tip shown after a folder is hidden. It cannot be cancelled, and its button stores
     * SHOW_TIPS_HIDE so showPopupFolder does not show it again.
     */
    private void showDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips_hide_album, null);
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        view.findViewById(R.id.btnHide).setOnClickListener(v -> {
            alertDialog.dismiss();
            preferenceUtils.putBoolean("SHOW_TIPS_HIDE", true);

        });
        alertDialog.show();
    }

    /**
     * Lists the blocked folders in a dialog that reuses the hide-artist layout; OK unblocks the
     * folders the adapter collected and refreshes the view.
     */
    private void showDialogUnblockFolder() {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hide_artist);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.CENTER;
        // Clears the blur flag in the window attributes so the content behind the dialog is not
        // blurred.
        windowAttributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(windowAttributes);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvContent = dialog.findViewById(R.id.tv_content_hide_artist);
        TextView tvWarning = dialog.findViewById(R.id.tvWarning);
        TextView emptyView = dialog.findViewById(R.id.tvEmpty);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOK = dialog.findViewById(R.id.btnOK);
        RecyclerView rvHideFolder = dialog.findViewById(R.id.rv_hide_artist);
        tvContent.setVisibility(View.GONE);
        rvHideFolder.setVisibility(View.VISIBLE);
        btnOK.setEnabled(false);
        // Any selection change enables OK; whether anything is actually to be unblocked is checked
        // again when OK is pressed.
        AdapterUnblockFolder adapter = new AdapterUnblockFolder(getContext(), (folder, isUnSelected) -> {
            btnOK.setEnabled(true);
        });
        ArrayList<Folder> list = mBlockFolderDao.getAllFolderBlock();
        // With no blocked folders, the empty label shows and the adapter keeps no data.
        if (list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(list);
        }
        // Above four entries the list gets the fixed view_height so the dialog scrolls instead of
        // growing; with five blocked folders, for example, the height is fixed, and with four it
        // wraps its content.
        if (list.size() > 4) {
            float height = getResources().getDimension(R.dimen.view_height);
            ViewGroup.LayoutParams params = rvHideFolder.getLayoutParams();
            params.height = (int) height;
            rvHideFolder.setLayoutParams(params);
        } else {
            // The existing params object is changed in place, and requestLayout makes the view
            // apply it.
            ViewGroup.LayoutParams params = rvHideFolder.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rvHideFolder.requestLayout();
        }

        tvWarning.setText(getString(R.string.list_folder_hide));
        btnOK.setText(getContext().getString(R.string.unhide_folder));
        rvHideFolder.setHasFixedSize(true);
        rvHideFolder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHideFolder.setAdapter(adapter);
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // Unblocked folders must reappear, so the top level goes through loadFirst and any other
        // folder is rescanned; the posted string also reaches onRefresh, which reloads from the
        // top.
        btnOK.setOnClickListener(v -> {
            if (adapter.getListDelete().size() != 0) {
                mBlockFolderDao.deleteBlockFolder(adapter.getListDelete());
                //reload data
                if (currentFolder.getPath().equals(DEFAULT_PATH)) {
                    loadFirst();
                } else {
                    scanFolder(currentFolder);
                }
                EventBus.getDefault().post("RefreshListSong");
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Loads the folder's tracks and passes a copy to shuffleMusic, then opens the player; an empty
     * folder gives a toast instead.
     */
    private void shuffleListSong(Folder folder) {
        mFolderLoaderTrack = new FolderLoaderTrack(getContext(), folder.getPath(), data -> {
            if (data.isEmpty()) {
                Toasty.info(getContext(), getString(R.string.empty)).show();
            } else {
                ArrayList<Song> lst = new ArrayList<>();
                lst.addAll(data);
                musicPlayerService.shuffleMusic(lst);
                startPlayerActivity();
            }
        });
        mFolderLoaderTrack.loadInBackground();
    }

    /**
     * Exceptions from unbindService are swallowed, so a failed unbind does not crash onDestroy.
     */
    private void unbindServicePlayMusic() {
        if (mBound) {
            try {
                getContext().unbindService(connection);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Opening a folder pushes it onto the breadcrumb, through addFolderPin for pinned folders,
     * shows the more-folder control, and starts a directory scan whose result reaches
     * onScanningDirectorySuccess.
     */
    public void clickFolder(Folder folder, boolean isPinFolder) {
        currentFolder = folder;
        adapterRoot.setShowMoreFolder(true);
        if (isPinFolder) {
            mAdapterQuickFolder.addFolderPin(folder);
        } else {
            mAdapterQuickFolder.addData(folder);
        }
        scanFolder(folder);
    }

    /**
     * Deletes the song's file, trying the File path first and its canonical path second; after a
     * successful delete the MediaStore row for the path is removed, the song leaves the list and
     * lstAudio, and mSongDelete records it so the delete event it triggers does not reload
     * everything.
     */
    public void deleteFile(Song song) {
        File file = new File(song.getmSongPath());
        if (file.exists()) {
            if (file.delete()) {
                final Uri uri = MediaStore.Audio.Media.getContentUriForPath(song.getmSongPath());
                getContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{song.getmSongPath()});
                // Context.deleteFile acts on a file with this bare name in the app's private files
                // directory.
                getContext().deleteFile(file.getName());
                ToastUtils.success(getContext(), getContext().getString(R.string.delete_file_successfull));

                runLayoutAnimation();
                adapterRoot.removeSong(song);
                lstAudio.remove(song);

                // Recorded before the notification below, so onDeleteSong can match the event to
                // this deletion.
                mSongDelete = song;

                //notification delete file
                BaseApplication.notificationDeleteFile(song);

            } else {
                try {
                    // getCanonicalFile resolves links in the path; the boolean from delete is
                    // ignored and success is judged by exists afterwards. An IOException while
                    // resolving lands in the catch below.
                    file.getCanonicalFile().delete();
                    if (!file.exists()) {
                        final Uri uri = MediaStore.Audio.Media.getContentUriForPath(song.getmSongPath());
                        getContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{song.getmSongPath()});
                        getContext().deleteFile(file.getName());

                        ToastUtils.success(getContext(),getContext().getString(R.string.delete_file_successfull));

                        runLayoutAnimation();
                        adapterRoot.removeSong(song);
                        lstAudio.remove(song);

                        mSongDelete = song;

                        //notification delete file
                        BaseApplication.notificationDeleteFile(song);
                    }
                } catch (IOException e) {

                    ToastUtils.error(getContext(), getContext().getString(R.string.cant_delete_file));

                    e.printStackTrace();
                }
            }
        } else {
            ToastUtils.error(getContext(), getContext().getString(R.string.txt_file_not_found));
        }

        // Runs on every path, including a missing file, so a MediaStore row left for this path is
        // removed as well.
        final Uri uri = MediaStore.Audio.Media.getContentUriForPath(song.getmSongPath());
        getContext().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{song.getmSongPath()});

    }

    @Override
    public void init(View view) {
        mPinFolderHelper = new PinFolderHelper(getContext());
        mPinFolderDao = new PinFolderDao(mPinFolderHelper);
        mBlockFolderHelper = new BlockFolderHelper(getContext());
        mBlockFolderDao = new BlockFolderDao(mBlockFolderHelper);
        bindService();
        adapterRoot = new AdapterQueryFolder(getContext(), this);
        rvFolder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvFolder.setHasFixedSize(true);
        rvFolder.setAdapter(adapterRoot);
        adapterRoot.setShowMoreFolder(false);
        reloadDbPin();
        mAdapterQuickFolder = new AdapterQuickFolder(getContext(), this);
        rvQuickFolder.setHasFixedSize(true);
        rvQuickFolder.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvQuickFolder.setAdapter(mAdapterQuickFolder);

        // Until the tutorial has been accepted nothing loads here; onUnderstandClick starts the
        // first load instead.
        if (preferenceUtils.getBoolean("SHOW_TIPS")) {
            btnUnderstand.setVisibility(View.GONE);
            imvTutorial.setVisibility(View.GONE);

            loadFirst();
        }
    }

    /**
     * Resets the view to the top level: the breadcrumb becomes one crumb named after the top path
     * ("storage" for "/storage/"), and a full scan starts whose result arrives in
     * onScanningMusicFolderSuccess.
     */
    public void loadFirst() {
        if (!preferenceUtils.getBoolean("SHOW_TIPS")) return;

        File folder = new File(DEFAULT_PATH);
        currentFolder = new Folder(folder.getName(), 0, DEFAULT_PATH, 0, false);
        mAdapterQuickFolder.clearData();
        mAdapterQuickFolder.addData(currentFolder);

        new ScanningFolderAsync(getContext(), this).execute();
    }

    /**
     * Back handling walks the breadcrumb up one level. With one crumb or none the host is asked to
     * finish; with two, the root list is rebuilt through loadFirst because it comes from the full
     * scan; with more, the last crumb is removed and the new last one is scanned.
     */
    public void onBackClick(finishListener finishListener) {
        if (mAdapterQuickFolder.getListItem().size() <= 1) {
            finishListener.finishActivity();
            return;
        }

        // Crumbs storage and Music, for example: Music is removed and loadFirst shows the root
        // list again.
        if (mAdapterQuickFolder.getItemCount() == 2) {
            mAdapterQuickFolder.removeLastItem();
            loadFirst();
        } else {
            // Crumbs storage, 0 and Music, for example: Music is removed, 0 becomes current and is
            // scanned.
            ArrayList<Folder> list = mAdapterQuickFolder.removeLastItem();
            currentFolder = list.get(list.size() - 1);
            adapterRoot.setShowMoreFolder(mAdapterQuickFolder.getItemCount() != 1);
            // The previous scan is cancelled with false, so a running scan thread is not
            // interrupted before the new one starts.
            if (mScanningMusicDirectory != null) {
                mScanningMusicDirectory.cancel(false);
            }
            mScanningMusicDirectory = new ScanningMusicDirectory(getContext(), this);
            mScanningMusicDirectory.path = currentFolder.getPath();
            mScanningMusicDirectory.setListCheck(lstPathCheck, lstNameCheck);
            mScanningMusicDirectory.execute();
        }
    }

    @Override
    public void onClickQuickFolder(int pos, Folder folder) {
        if (pos == 0) {
            loadFirst();
        } else {
            currentFolder = folder;
            adapterRoot.setShowMoreFolder(pos != 0);
            mAdapterQuickFolder.removeQuickItem(pos);
            if (mScanningMusicDirectory != null) {
                mScanningMusicDirectory.cancel(false);
            }
            mScanningMusicDirectory = new ScanningMusicDirectory(getContext(), this);
            mScanningMusicDirectory.path = folder.getPath();
            mScanningMusicDirectory.setListCheck(lstPathCheck, lstNameCheck);
            mScanningMusicDirectory.execute();

        }

    }

    @Override
    public void onClickSong(Song ringtone) {
        int index = lstAudio.indexOf(ringtone);
        musicPlayerService.setListMusicPlay(lstAudio, index);
        startPlayerActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag the menu callbacks below are not called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_tab, menu);
        menu.findItem(R.id.action_shortcut).setVisible(true);
        menu.findItem(R.id.action_sort).setVisible(false);
        menu.findItem(R.id.action_show_folder).setVisible(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_folder, container, false);
        ButterKnife.bind(this, view);
        mFolderShortcut = getArguments().getParcelable("KEY_FOLDER");
        init(view);
        return view;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDeleteSong(NotifyDeleteMusic event) {
        if(event.song != mSongDelete){
            mSongDelete = event.song;

            loadFirst();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindServicePlayMusic();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_shortcut) {
            createShortcut();
        } else if (item.getItemId() == R.id.action_show_folder) {
            showDialogUnblockFolder();
        } else if (item.getItemId() == R.id.action_equalizer) {
            InterstitialAds.getInstance().showInterstitial(requireActivity(), () -> {
                startEqualizerActivity();
                return null;
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefresh(String str) {
        if (str.equals("RefreshListSong")) {
            loadFirst();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapterRoot != null && mAdapterQuickFolder != null) {
            adapterRoot.notifyDataSetChanged();
            mAdapterQuickFolder.notifyDataSetChanged();
        }
    }

    @Override
    public void onScanningDirectorySuccess(ArrayList<Folder> resultList) {
        ArrayList<Object> listItem = new ArrayList<>();

        if (mScanningMusicDirectory != null) {
            mScanningMusicDirectory.cancel(false);
        }
        if (resultList.size() > 0) {
            for (int i = 0; i < resultList.size(); i++) {
                Folder folder = resultList.get(i);
                //lọc hide folder
                if (!mBlockFolderDao.isBlockFolder(folder)) {
                    listItem.add(resultList.get(i));
                }
            }
        }
        // File drops a trailing separator, so "/storage/emulated/0/Music/" from a shortcut crumb
        // becomes "/storage/emulated/0/Music" and can equal the scanner's paths in the checks
        // below.
        currentFolder.setPath(new File(currentFolder.getPath()).getAbsolutePath());

        // if the current folder itself holds music, append its songs after the sub folders
        for (Folder folder : lstFolderHasMusic) {
            // The folder is matched by path in lstFolderHasMusic because its parent id is what the
            // song query needs; the loop stops at the first match.
            if (lstPathCheck.contains(currentFolder.getPath())) {
                if (folder.getPath().equals(currentFolder.getPath())) {
                    lstAudio.clear();

                    mGetSongFolder = new GetSongFolder(getContext());
                    // Songs come back ordered by TITLE_KEY ascending, see sortOrder.
                    mGetSongFolder.setSort(sortOrder());
                    lstAudio.addAll(mGetSongFolder.getSongsByParentId(folder.getParentId()));
                    listItem.addAll(lstAudio);
                    break;
                }
            }
        }

        // Pinned folders join the list only while the breadcrumb holds the root crumb alone.
        if (mAdapterQuickFolder.getItemCount() == 1) {
            if (listPinFolder.size() > 0) {
                listItem.addAll(listPinFolder);
            }
        }

        runLayoutAnimation();
        adapterRoot.addData(listItem);
        rvFolder.scrollToPosition(0);

        Log.d("hnv55555", "runLayoutAnimation frg folder 2: " + (mAdapterQuickFolder.getItemCount() - 1));
        // Keeps the newest crumb in view after the breadcrumb changed.
        rvQuickFolder.smoothScrollToPosition(mAdapterQuickFolder.getItemCount() - 1);

    }

    @Override
    public void onScanningMusicFolderSuccess(ArrayList<Folder> folderArrayList) {
        adapterRoot.setShowMoreFolder(false);

        // Cleared before refilling, so a folder that no longer holds music drops out of the checks
        // used by later directory scans.
        lstPathCheck.clear();
        lstNameCheck.clear();
        lstFolderHasMusic.clear();
        lstFolderHasMusic.addAll(folderArrayList);

        for (Folder folder : lstFolderHasMusic) {
            lstPathCheck.add(folder.getPath());
            lstNameCheck.add(folder.getName());
        }

        Folder deviceFolder = new Folder(getString(R.string.internal), 0, ROOT_PATH, 0, false);
        ArrayList<Object> list = new ArrayList<>();
        list.add(deviceFolder);
        // add external folder if available
        String extSdCardPaths = MusicUtils.INSTANCE.getExtSdCardPaths(getContext());
        // An empty or null card path means no external entry is added.
        if (!TextUtils.isEmpty(extSdCardPaths)) {
            list.add(new Folder(getString(R.string.external), 0, extSdCardPaths, 0, false));
        }

        if (mAdapterQuickFolder.getItemCount() == 1) {
            if (listPinFolder.size() > 0) {
                list.addAll(listPinFolder);
            }
        }

        runLayoutAnimation();
        adapterRoot.addData(list);
        rvFolder.scrollToPosition(0);

        Log.d("hnv55555", "runLayoutAnimation frg folder 1: " + (mAdapterQuickFolder.getItemCount() - 1));
        rvQuickFolder.smoothScrollToPosition(mAdapterQuickFolder.getItemCount() - 1);

        // The empty label follows the scan result, not the root list, which always holds at least
        // the internal entry.
        if (folderArrayList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else emptyView.setVisibility(View.VISIBLE);

        if (!isFirst) {
            if (mFolderShortcut != null) {
                currentFolder = new Folder(mFolderShortcut.getName(), mFolderShortcut.getCount(), mFolderShortcut.getPath(), mFolderShortcut.getParentId(), false);
                listFolder.clear();
                // "/storage/emulated/0/Music" splits into "", "storage", "emulated", "0" and
                // "Music"; empty parts are skipped, and the crumbs become storage at "/storage/",
                // 0 at "/storage/emulated/0/" and Music at "/storage/emulated/0/Music/".
                String pathSplits[] = mFolderShortcut.getPath().split("/");
                String pathFolder = "/";
                for (int i = 0; i < pathSplits.length; i++) {
                    if (!TextUtils.isEmpty(pathSplits[i])) {
                        pathFolder += pathSplits[i] + "/";
                        // "emulated" still extends the accumulated path but gets no crumb of its
                        // own.
                        if (!pathSplits[i].equals("emulated")) {
                            listFolder.add(new Folder(pathSplits[i], 0, pathFolder,0, false));
                        }
                    }
                }
                mAdapterQuickFolder.addAllData(listFolder);

                // One crumb or none hides the more-folder control; the example above has three
                // crumbs, so it shows.
                if (listFolder.size() < 2) {
                    adapterRoot.setShowMoreFolder(false);
                } else adapterRoot.setShowMoreFolder(true);


                // Only a path exactly equal to "/storage/" goes back through loadFirst; every
                // other path is scanned as a folder.
                if (currentFolder.getPath().equals(DEFAULT_PATH)) {
                    loadFirst();
                } else {
                    scanFolder(currentFolder);
                }
            }
            // Set even when no shortcut was passed, so later full scans never reopen the shortcut
            // folder.
            isFirst = true;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        db = new PinArtistDatabaseHelper(getContext());
        for (int i = 0; i < db.getHideCount(); i++) {
            listAlbumtPin.add(((PinFile) db.getList().get(i)).getId());
        }

        if (preferenceUtils.getBoolean("SHOW_TIPS")) {
            btnUnderstand.setVisibility(View.GONE);
            imvTutorial.setVisibility(View.GONE);
        }
        btnUnderstand.setOnClickListener(view1 -> onUnderstandClick(view1));
    }

    @Override
    public void onClickMoreSong(Song s, View anchor) {
        showPopupSongFolder(s, anchor);
    }

    @Override
    public void onClickMoreSubFolder(Folder folder, int pos, View anchor) {
        showPopupFolder(folder, pos, anchor);
    }

    @Override
    public void onClickSubFolder(Folder folder) {
        clickFolder(folder, mPinFolderDao.isPinFolder(folder));
    }

    public void reloadDataFolder() {
        if (needLoaded) {
            loadFirst();
            needLoaded = false;
        }
    }

    /**
     * The old list object is cleared and then replaced by the DAO's list, after which the adapter
     * refreshes its pin markers.
     */
    public void reloadDbPin() {
        listPinFolder.clear();
        listPinFolder = mPinFolderDao.getPinFolder();
        adapterRoot.updatePinFolderStatus();
    }

    /**
     * A null folder is ignored; otherwise any running directory scan is cancelled and a new one
     * starts with the current check lists.
     */
    public void scanFolder(Folder folder) {
        if (folder != null) {
            if (mScanningMusicDirectory != null) {
                mScanningMusicDirectory.cancel(false);
            }
            mScanningMusicDirectory = new ScanningMusicDirectory(getContext(), this);
            mScanningMusicDirectory.path = folder.getPath();
            mScanningMusicDirectory.setListCheck(lstPathCheck, lstNameCheck);
            mScanningMusicDirectory.execute();
        }
    }

    /**
     * Deletion waits for OK in a dialog that cannot be cancelled by tapping outside; No only
     * closes it.
     */
    public void showDialogDeleteSong(Song song) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(getContext().getString(R.string.delete));
        dialog.setMessage(getContext().getString(R.string.noti_delete_file));
        dialog.setCancelable(false);
        dialog.setPositiveButton(getContext().getString(R.string.ok), (dialog1, which) -> deleteFile(song));
        dialog.setNegativeButton(getContext().getString(R.string.no), (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * Folder actions in a bottom dialog that reuses the artist layout, with its labels changed to
     * folder wording. Pinned folders hide the hide option, so a folder must be unpinned before it
     * can be hidden.
     */
    public void showPopupFolder(Folder folder, int pos, View anchor) {
        dialogMore = new Dialog(getContext(), R.style.Theme_Dialog);
        dialogMore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMore.setContentView(R.layout.dialog_more_artist);

        Window window = dialogMore.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        windowAttributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        windowAttributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(windowAttributes);

        dialogMore.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogMore.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogMore.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvName = dialogMore.findViewById(R.id.tv_name);
        TextView tvArtist = dialogMore.findViewById(R.id.tv_artist);
        TextView btnPlay = dialogMore.findViewById(R.id.btn_play);
        TextView btnPlayNext = dialogMore.findViewById(R.id.btn_play_next);
        TextView btnShuffle = dialogMore.findViewById(R.id.btn_shuffle);
        TextView btnAddToQueue = dialogMore.findViewById(R.id.btn_add_to_queue);
        TextView btnAddPlaylist = dialogMore.findViewById(R.id.btn_add_playlist);
        TextView btnPinArtist = dialogMore.findViewById(R.id.btn_pin_artist);
        TextView btnHideArtist = dialogMore.findViewById(R.id.btn_hide_artist);
        ConstraintLayout ctlDialogArtist = dialogMore.findViewById(R.id.ctlDialogArtist);
        ConstraintLayout titleDialog = dialogMore.findViewById(R.id.title_dialog);

        // When the stored background equals not_use_theme_in_app, ViewUtils applies the default
        // background; otherwise the stored resource is used with the gradient title.
        if (ContextKt.getBaseConfig(getContext()).getBackgroundInApp() == ContextKt.getBaseConfig(getContext()).not_use_theme_in_app) {
            ViewUtils.changeBackground(getContext(), ctlDialogArtist);
        } else {
            ctlDialogArtist.setBackgroundResource(ContextKt.getBaseConfig(getContext()).getBackgroundInApp());
            titleDialog.setBackgroundResource(R.drawable.dialog_title_gradient);
        }

        List<TextView> listTextView = Arrays.asList(btnPlay, btnPlayNext, btnShuffle, btnAddToQueue, btnAddPlaylist, btnPinArtist, btnHideArtist);
        ViewUtils.updateTextColorAndIcon(getContext(), listTextView);

        btnPinArtist.setText(getString(R.string.pin_folder));
        btnHideArtist.setText(getString(R.string.hide_folder));

        tvName.setText(folder.getName());
        tvArtist.setVisibility(View.GONE);
        if (mPinFolderDao.isPinFolder(folder)) {
            btnHideArtist.setVisibility(View.GONE);
            btnPinArtist.setText(getString(R.string.unpin_folder));
            btnPinArtist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unpin, 0, 0, 0);
        } else {
            btnHideArtist.setVisibility(View.VISIBLE);
            btnPinArtist.setText(getString(R.string.pin_folder));
            btnPinArtist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin, 0, 0, 0);
        }

        btnPlay.setOnClickListener(v -> playFolderFromPopup(folder, v));
        btnPlayNext.setOnClickListener(view -> {
            playNextListSong(folder);
            dialogMore.dismiss();
        });
        btnShuffle.setOnClickListener(view -> {
            shuffleListSong(folder);
            dialogMore.dismiss();
        });
        btnAddToQueue.setOnClickListener(view -> {
            addToQueue(folder);
            dialogMore.dismiss();
        });
        btnAddPlaylist.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), AddSongsActivity.class);
            intent.putExtra("folder_data", folder);
            startActivity(intent);
            dialogMore.dismiss();
        });
        // Hiding stores the block, removes row pos at once and posts the refresh string; the tip
        // appears only until SHOW_TIPS_HIDE has been stored.
        btnHideArtist.setOnClickListener(view -> {
            mBlockFolderDao.insertBlockFolder(folder);
            adapterRoot.removeItem(pos);
            dialogMore.dismiss();
            //send event reload data
            EventBus.getDefault().post("RefreshListSong");
            if (!preferenceUtils.getBoolean("SHOW_TIPS_HIDE")) {
                showDialog();
            }
        });
        btnPinArtist.setOnClickListener(view -> togglePinFolder(folder, view));
        dialogMore.show();
    }

    @SuppressLint("NonConstantResourceId")
    public void showPopupSongFolder(Song ringtone, View anchor) {
        dialogMore = new Dialog(getContext(), android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
        dialogMore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMore.setContentView(R.layout.dialog_more_song_folder);

        Window window = dialogMore.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setAttributes(wlp);

        TextView tvName = dialogMore.findViewById(R.id.tv_name);
        TextView tvArtist = dialogMore.findViewById(R.id.tv_artist);

        TextView btnSetRingtone = dialogMore.findViewById(R.id.btn_set_ringtone);
        TextView btnAddPlaylist = dialogMore.findViewById(R.id.btn_add_playlist);
        TextView btnPlayLatter = dialogMore.findViewById(R.id.btn_play_latter);
        TextView btnGotoArtist = dialogMore.findViewById(R.id.btn_goto_artist);
        TextView btnGotoAlbum = dialogMore.findViewById(R.id.btn_goto_album);
        TextView btnDelete = dialogMore.findViewById(R.id.btn_delete);
        TextView btnAddToQueue = dialogMore.findViewById(R.id.btn_add_to_queue);
        CircleImageView imgThumb = dialogMore.findViewById(R.id.img_thumb);
        ConstraintLayout ctlMoreSongFolder = dialogMore.findViewById(R.id.ctlMoreSongFolder);
        ConstraintLayout titleDialog = dialogMore.findViewById(R.id.title_dialog);

        if (ContextKt.getBaseConfig(getContext()).getBackgroundInApp() == ContextKt.getBaseConfig(getContext()).not_use_theme_in_app) {
            ViewUtils.changeBackground(getContext(), ctlMoreSongFolder);
        } else {
            ctlMoreSongFolder.setBackgroundResource(ContextKt.getBaseConfig(getContext()).getBackgroundInApp());
            titleDialog.setBackgroundResource(R.drawable.dialog_title_gradient);
        }
        List<TextView> listTextView = Arrays.asList(btnSetRingtone, btnPlayLatter, btnDelete, btnAddToQueue, btnAddPlaylist, btnGotoArtist, btnGotoAlbum);
        ViewUtils.updateTextColorAndIcon(getContext(), listTextView);

        ((RequestBuilder) Glide.with(getContext()).load(ArtworkUtils.uri(ringtone.getAlbumId())).error(R.drawable.ic_song)).into(imgThumb);
        tvName.setText(ringtone.getTitle());
        tvArtist.setText(ringtone.getArtist());
        if (!musicPlayerService.getListAudio().isEmpty()) {
            Song itemIndex = musicPlayerService.getItemIndex();
            if (ringtone.getmSongPath().equals(itemIndex.getmSongPath())) {
                btnDelete.setVisibility(View.GONE);
            }
        }
        if (!MusicPlayerService.isServiceRunning) {
            btnPlayLatter.setVisibility(View.GONE);
        }

        btnAddPlaylist.setOnClickListener(v -> {
            dialogMore.dismiss();

            // Only onCreatePlaylistFromDialog acts: after a playlist is created from the dialog,
            // the add-song dialog opens again for the song.
            dialogFavorite = new DialogFavorite(getContext(), new DialogFavoriteListener() {
                @Override
                public void onCreateNewPlaylist(Favorite favorite) {
                }

                @Override
                public void onCreatePlaylistFromDialog(Song song) {
                    dialogFavorite.showDialogAddSong(song, false);
                }

                @Override
                public void deletePlaylistDone(int pos) {
                }

                @Override
                public void onUpdatePlaylist(int pos, Favorite favorite) {
                }
            });
            dialogFavorite.showDialogAddSong(ringtone, false);
        });
        btnSetRingtone.setOnClickListener(v -> openRingtoneEditor(ringtone, v));
        btnPlayLatter.setOnClickListener(v -> {
            dialogMore.dismiss();
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(getContext(), getString(R.string.play_song)).show();
            } else {
                // Inserts this one song after the current one, unlike the folder version which
                // inserts a list.
                musicPlayerService.addSongToNext(ringtone);
            }
        });
        btnGotoAlbum.setOnClickListener(view -> openAlbumOfSong(ringtone, view));
        btnGotoArtist.setOnClickListener(view -> openArtistOfSong(ringtone, view));
        btnDelete.setOnClickListener(v -> {
            showDialogDeleteSong(ringtone);
            dialogMore.dismiss();
        });

        btnAddToQueue.setOnClickListener(v -> {
            if (!MusicPlayerService.isServiceRunning) {
                Toasty.info(getContext(), getString(R.string.play_song)).show();
            } else {
                musicPlayerService.addToQueue(ringtone);
            }
            dialogMore.dismiss();
        });
        dialogMore.show();

    }

    public void startEqualizerActivity() {
        Intent intent1 = new Intent(getContext(), EqualizerActivity.class);
        startActivity(intent1);
    }

    /**
     * Callers set the play list first; the current song is stopped, the SETDATAPLAYER action is
     * sent to the service, which starts it if needed, and the player screen opens.
     */
    public void startPlayerActivity() {
        musicPlayerService.stopSong();

        //Start Service if if not yet started
        Intent startIntent = new Intent(getContext(), MusicPlayerService.class);
        startIntent.setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER");
        getContext().startService(startIntent);

        Intent intent = new Intent(getContext(), PlayerActivityNew.class);
        startActivity(intent);
    }

    /**
     * TITLE_KEY is MediaStore's key for sorting titles, so songs come back in title order.
     */
    private String sortOrder() {
        return MediaStore.Audio.Media.TITLE_KEY + " ASC";
    }

    /**
     * Implemented by the host so onBackClick can close it once the breadcrumb is back at the root.
     */
    public interface finishListener {
        void finishActivity();
    }
}
