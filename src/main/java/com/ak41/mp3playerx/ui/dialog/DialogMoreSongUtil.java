/*
 * Builds two per-song action menus, a bottom sheet and a popup anchored to a view, and carries out
 * what the user picks in them. The actions are favourite toggling in the "DEFAULT_FAVORITE" song
 * list, removal from a playlist, rename and delete of the audio file with matching MediaStore
 * updates, ringtone, lyrics, tag editing, sharing, and opening the album, artist or folder list. A
 * caller builds it with a Context and usually a DialogMoreListener. It may then call
 * isRemoveSongFromPlaylist or showGoto to set mode flags, which stay set for the life of the
 * instance, and then showDialogMore or showPopupMenuSong. Work that needs the host screen, such as
 * queueing, tag editing, asking for write-settings permission or deleting on Android 11 and later,
 * goes to the listener, and other screens learn of changes through EventBus posts. Dialogs that
 * were opened are kept in fields so closeDialog can dismiss them.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.bus.AddToLoveSong;
import com.ak41.mp3playerx.bus.UpdatePlaylist;
import com.ak41.mp3playerx.bus.UpdateSong;
import com.ak41.mp3playerx.data.model.Favorite;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.FavoriteDao;
import com.ak41.mp3playerx.database.FavoriteSqliteHelper;
import com.ak41.mp3playerx.database.SongListDao;
import com.ak41.mp3playerx.database.SongListSqliteHelper;
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.ringtone.RingdroidEditActivity;
import com.ak41.mp3playerx.ui.activity.ChangeAvatarActivity;
import com.ak41.mp3playerx.ui.activity.SelectPlaylistActivity;
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity;
import com.ak41.mp3playerx.ui.activity.lyric.ViewLyricsActivity;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.utils.FileProvider;
import com.ak41.mp3playerx.utils.InterstitialAds;
import com.ak41.mp3playerx.utils.MusicUtils;
import com.ak41.mp3playerx.utils.OnSingleClickListener;
import com.ak41.mp3playerx.utils.ToastUtils;
import com.ak41.mp3playerx.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public class DialogMoreSongUtil {
    /**
     * Holds the go-to dialog built by showDialogGoTo; each call replaces it, and closeDialog
     * dismisses it only while it is showing.
     */
    public Dialog dialogMore;


    public static final int CODE_WRITE_SETTING = 1001;

    /**
     * Holds the delete confirmation from showDialogDeleteSong so that closeDialog can dismiss it.
     */
    private AlertDialog alertDialog;

    /**
     * Both list-database fields are rebuilt before each favourite or playlist operation; the name
     * passed to the helper picks the list, either "DEFAULT_FAVORITE" or the current playlist_id.
     */
    private SongListDao daoListSong;
    private SongListSqliteHelper songListSqliteHelperl;
    /**
     * Null when the one-argument constructor is used. Only the details callback checks it for
     * null, so the other actions need a constructor that supplies a listener.
     */
    private DialogMoreListener listener;
    private Context context;
    /**
     * Set only by isRemoveSongFromPlaylist and never reset, so once it is set, both menus treat
     * delete as removal from that playlist for the rest of this instance.
     */
    private boolean isRemovePlaylist;
    /**
     * Starts empty so the go-to cases in the popup can test isEmpty to tell whether a playlist
     * context was given.
     */
    private String playlist_id = "";
    private DialogFavorite dialogFavorite;
    /**
     * The favourite helper and DAO are assigned only by the three-argument constructor.
     */
    private FavoriteSqliteHelper sqliteHelper;
    private FavoriteDao dao;
    /**
     * When true, rename is hidden in both menus and favourite changes also post an AddToLoveSong
     * event.
     */
    private boolean isPlayerActivity;

    /**
     * Created by showPopupMenuSong and not cleared on dismissal.
     */
    private PopupMenu popupMenu;

    /**
     * The three hide flags are set together through showGoto. In the popup's go-to cases, any true
     * flag, or a non-empty playlist_id, also sends the matching go-to action to the listener
     * before the list screen opens.
     */
    public boolean hideActionFolder;

    public boolean hideActionArtist;

    public boolean hideActionAlbum;

    /**
     * Rename dialog used by both menus, kept so closeDialog can dismiss it.
     */
    private ValidateNameDialog mValidateNameDialog;

    /**
     * Reports whether a popup has ever been created on this instance. closeDialog dismisses the
     * popup but leaves the field set, so this keeps returning true after the menu closes.
     */
    public boolean isShow() {
        return popupMenu != null;
    }


    /**
     * Without a listener, only paths that do not call it are usable; no favourite DAO is built
     * here.
     */
    public DialogMoreSongUtil(Context context) {
        this.context = context;
    }

    /**
     * The favourite helper and DAO stay null here, and isPlayerActivity defaults to false.
     */
    public DialogMoreSongUtil(Context context, DialogMoreListener listener) {
        this.context = context;
        this.listener = listener;

    }

    /**
     * The only constructor that sets isPlayerActivity and builds the favourite SQLite helper and
     * DAO.
     */
    public DialogMoreSongUtil(Context context, DialogMoreListener listener, boolean isPlayerActivity) {
        this.listener = listener;
        this.context = context;
        this.isPlayerActivity = isPlayerActivity;
        sqliteHelper = new FavoriteSqliteHelper(context);
        dao = new FavoriteDao(this.context, sqliteHelper);
    }

    /**
     * Deletes MediaStore Files rows whose DATA column equals the file's absolute path, trying a
     * second time if the file is still on disk. Success is judged only by the file being gone
     * afterwards, not by the number of rows deleted.
     */
    public static boolean delete(final Context context, final File f) {
        String where = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = new String[]{
                f.getAbsolutePath()
        };
        final ContentResolver contentResolver = context.getContentResolver();
        // The "external" volume of the Files table covers all media types, so the match is by path
        // alone and not by audio id.
        final Uri filesUri = MediaStore.Files.getContentUri("external");
        contentResolver.delete(filesUri, where, selectionArgs);
        if (f.exists()) {
            contentResolver.delete(filesUri, where, selectionArgs);
        }
        return !f.exists();
    }

    /**
     * Tints every compound drawable of the TextView with SRC_IN, so each icon keeps its shape but
     * takes the single given colour; empty drawable slots are null and are skipped.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Renames the song's file to the full path chosen in ValidateNameDialog. On success it points
     * the MediaStore audio row at the new path and tells listening screens to refresh.
     */
    private void updateSongInfo(final Song song, final String newMusicName) {
        // The pattern accepts any string with at least one character outside A-Z, a-z and 0-9, so
        // a full path such as "/music/a.mp3" passes because of its '/' and '.'. Null, empty or
        // blank input is refused.
        if (isSpecialCharAvailable(newMusicName).booleanValue()) {
            File oldFile = new File(song.getmSongPath());
            File newFile = new File(newMusicName);
            // The new name must contain a dot; without one, lastIndexOf returns -1 and substring
            // throws.
            String newSongName = newFile.getName().substring(0, newFile.getName().lastIndexOf("."));
            // renameTo returns false rather than throwing when the move fails, which leads to the
            // save-failed toast.
            if (oldFile.renameTo(newFile)) {
                // Only the DATA column of the row found by the song id is updated, so the title
                // and other MediaStore fields stay as they were.
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song.getId());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DATA, newMusicName);
                context.getContentResolver().update(contentUri, values, null, null);
                // The plain string event asks song lists to reload. The sticky UpdateSong carries
                // the old song and the new path, so a subscriber registered later still receives
                // it.
                EventBus.getDefault().post("RefreshListSong");
                EventBus.getDefault().postSticky(new UpdateSong(song, newMusicName));
                Toasty.success(context, context.getString(R.string.alert_title_success)).show();
            } else {
                Toast.makeText(context, context.getString(R.string.save_failed), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, context.getString(R.string.name_file_format), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each target is checked for null, so this can be called before anything was shown. The bottom
     * sheet from showDialogMore is held only in a local variable and is not reached here.
     */
    public void closeDialog() {
        if (dialogMore != null && dialogMore.isShowing()) {
            dialogMore.dismiss();
        }
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        if (mValidateNameDialog != null) {
            mValidateNameDialog.dismiss();
        }
    }

    /**
     * Deletes the song's file and its MediaStore row, then tells the listener, the application
     * notification and the EventBus "RefreshListSong" subscribers. A null song or empty path
     * returns silently.
     */
    public void deleteFile(Song s) {
        if (s == null ) {
            return;
        }

        if (s.getmSongPath() == null || s.getmSongPath().isEmpty()) {
            return;
        }

        File file = new File(s.getmSongPath());
        if (file.exists()) {
            // On a successful direct delete, the row is removed by path through the content URI
            // that getContentUriForPath picks for that path.
            if (file.delete()) {
                Uri uri = MediaStore.Audio.Media.getContentUriForPath(s.getmSongPath());
                context.getContentResolver().delete(uri, "_data=?", new String[]{s.getmSongPath()});
                BaseApplication.notificationDeleteFile(s);
                // Context.deleteFile acts on the app's private files directory and is called with
                // the same file name.
                context.deleteFile(file.getName());
                listener.onDeleteSongSuccessFull(s);
                EventBus.getDefault().post("RefreshListSong");
                ToastUtils.success(context, context.getString(R.string.delete_file_successfull));
            } else {
                // When the plain delete fails, the delete is tried again on the canonical path,
                // which resolves symbolic links. Success is then judged only by whether the
                // original path still exists.
                try {
                    file.getCanonicalFile().delete();

                    if (!file.exists()) {
                        Uri uri = MediaStore.Audio.Media.getContentUriForPath(s.getmSongPath());
                        context.getContentResolver().delete(uri, "_data=?", new String[]{s.getmSongPath()});
                        context.deleteFile(file.getName());
                        listener.onDeleteSongSuccessFull(s);
                        BaseApplication.notificationDeleteFile(s);
                        EventBus.getDefault().post("RefreshListSong");
                        ToastUtils.success(context, context.getString(R.string.delete_file_successfull));
                    } else {
                        ToastUtils.error(context, context.getString(R.string.cant_delete_file));
                    }

                } catch (IOException e) {
                    ToastUtils.error(context, context.getString(R.string.cant_delete_file));
                    e.printStackTrace();
                }
            }
        } else {
            listener.onDeleteSongSuccessFull(s);
            ToastUtils.error(context, context.getString(R.string.txt_file_not_found));
        }
        // Runs after every branch: whenever the path no longer exists, including the not-found
        // case, any leftover MediaStore row for that path is removed.
        if (!file.exists()) {
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(s.getmSongPath());
            context.getContentResolver().delete(uri, "_data=?", new String[]{s.getmSongPath()});
        }

    }

    /**
     * Puts both menus into playlist mode for the given playlist id. Call it before showing a menu;
     * there is no call that switches the mode back off.
     */
    public void isRemoveSongFromPlaylist(final String id_playlist) {
        isRemovePlaylist = true;
        playlist_id = id_playlist;
    }

    /**
     * Returns true when the string contains any character outside A-Z, a-z and 0-9. For example
     * "abc" gives false, and "a b" or "a.mp3" gives true.
     */
    public Boolean isSpecialCharAvailable(String str) {
        if (str == null || str.trim().isEmpty()) {
            return false;
        }
        Pattern pattern = Pattern.compile("[^A-Za-z0-9]");
        Matcher matcher = pattern.matcher(str);
        return matcher.find();
    }

    /**
     * Does nothing when offline. Otherwise it shows an indeterminate progress dialog, waits 1500
     * ms on the main looper, then closes it and asks the interstitial singleton to show an ad.
     */
    public void showAds() {
        if (Utils.isOnline(context)) {
            final ProgressDialog progress = ProgressDialog.show(context, "", "Loading. Please wait...", true);
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                progress.dismiss();
                // The context is cast to Activity, so this must be called with an Activity
                // context.
                InterstitialAds.getInstance().showInterstitial((Activity) context, () -> null);
            }, 1500);
        }
    }

    /**
     * Confirmation used before Android 11; only the positive button runs deleteFile.
     * setCancelable(false) means back or an outside tap cannot close it, so one of the two buttons
     * must be chosen.
     */
    public void showDialogDeleteSong(final Song s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.delete));
        builder.setMessage(context.getString(R.string.noti_delete_file));
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.ok), (dialog, which) -> {
             deleteFile(s);
        });
        builder.setNegativeButton(context.getString(R.string.no), (dialog, which) -> dialog.dismiss());
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shows a centred dialog with three targets, album, artist and folder. Each opens
     * ListSongActivity with different extras and then dismisses the dialog.
     */
    public void showDialogGoTo(final Song song) {
        dialogMore = new Dialog(context);
        dialogMore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMore.setContentView(R.layout.dialog_go_to);
        Window window = dialogMore.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Clears the blur flag so the screen behind stays sharp; the transparent background set
        // below lets the layout's own shape show.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(layoutParams);
        dialogMore.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialogMore.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Rect displayRectangle = new Rect();
        dialogMore.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // Width is 85% of the visible display frame, so a frame 1080 px wide gives (int)(1080 *
        // 0.85) = 918 px. Height wraps the content.
        dialogMore.getWindow().setLayout((int) (displayRectangle.width() * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogMore.show();

        dialogMore.findViewById(R.id.tvGotoAlbum).setOnClickListener(view -> {
            Intent intent = new Intent(context, ListSongActivity.class);
            // The song path is passed as "album_thumb", and the folder target below passes the
            // same path as "folder_path".
            intent.putExtra("album_id", song.getAlbumId());
            intent.putExtra("album_name", song.getAlbum());
            intent.putExtra("album_thumb", song.getmSongPath());
            context.startActivity(intent);
            dialogMore.dismiss();
        });
        dialogMore.findViewById(R.id.tvGotoArtist).setOnClickListener(view -> {
            Intent intent = new Intent(context, ListSongActivity.class);
            intent.putExtra("artist_id", song.getArtistId());
            intent.putExtra("artist_name", song.getArtist());
            context.startActivity(intent);
            dialogMore.dismiss();
        });
        dialogMore.findViewById(R.id.tvGotoFolder).setOnClickListener(view -> {
            Intent intent = new Intent(context, ListSongActivity.class);
            intent.putExtra("folder_path", song.getmSongPath());
            context.startActivity(intent);
            dialogMore.dismiss();
        });
    }


    /**
     * Shows the bottom-sheet menu for a song. It sets which actions are visible, labels the
     * favourite toggle after checking the favourites list, and wires each button. Most buttons
     * dismiss the sheet when tapped.
     */
    public void showDialogMore(final Song s, boolean isCurrentSong, boolean hasPlayNext) {

        final BottomSheetDialog bottomSheet = new BottomSheetDialog(context);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_more_song, null);
        bottomSheet.setContentView(view);
        bottomSheet.show();

        final TextView name = (TextView) view.findViewById(R.id.tv_name);
        final TextView artist = (TextView) view.findViewById(R.id.tv_artist);
        final LinearLayoutCompat setRingtone = (LinearLayoutCompat) view.findViewById(R.id.btn_set_ringtone);
        final LinearLayoutCompat delete = (LinearLayoutCompat) view.findViewById(R.id.btn_delete);
        final View viewDelete = (View) view.findViewById(R.id.viewDelete);
        final LinearLayoutCompat addPlaylist = (LinearLayoutCompat) view.findViewById(R.id.btn_add_playlist);
        final LinearLayoutCompat btnPlayNext = (LinearLayoutCompat) view.findViewById(R.id.btn_play_latter);
        final LinearLayoutCompat btnAddToQueue = (LinearLayoutCompat) view.findViewById(R.id.btn_add_to_queue);
        final LinearLayoutCompat btnAddToFavourites = (LinearLayoutCompat) view.findViewById(R.id.btn_add_to_favourites);
        final TextView tvTitle = (TextView) view.findViewById(R.id.tvFavorite);
        final TextView readLyrics = (TextView) view.findViewById(R.id.btn_read_lyrics);
        final ConstraintLayout btnGoto = (ConstraintLayout) view.findViewById(R.id.btnGoto);
        final ConstraintLayout btnEditTag = (ConstraintLayout) view.findViewById(R.id.btn_edit_tag);
        final LinearLayoutCompat btnEditAudio = (LinearLayoutCompat) view.findViewById(R.id.btn_edit_audio);
        final LinearLayoutCompat btnChangeAvatar = (LinearLayoutCompat) view.findViewById(R.id.ctlChangeAvatar);
        final LinearLayoutCompat btnDetails = (LinearLayoutCompat) view.findViewById(R.id.btn_details);
        final LinearLayoutCompat btnRename = (LinearLayoutCompat) view.findViewById(R.id.btn_rename);
        final LinearLayoutCompat btnShare = (LinearLayoutCompat) view.findViewById(R.id.btn_share);
        final ImageView thumb = (ImageView) view.findViewById(R.id.img_thumb);
        final TextView tvHint = (TextView) view.findViewById(R.id.tvHint);
        final TextView tvHintEditTag = (TextView) view.findViewById(R.id.tvHintEditTag);

        // Hint lines list the go-to targets and the editable tags, joined with commas from
        // localised strings.
        tvHint.setText(context.getString(R.string.tv_album) + "," + context.getString(R.string.tit_artist) + "," + context.getString(R.string.tit_folder));
        tvHintEditTag.setText(context.getString(R.string.tv_song_name) + "," + context.getString(R.string.tit_artist) + "," + context.getString(R.string.tv_album));



        // A custom avatar path wins over the embedded album art. Caching is turned off in memory
        // and on disk, so an avatar just replaced shows its new image.
        if (s.getPathAvatarSQL() != null && !s.getPathAvatarSQL().isEmpty()) {
            Glide.with(context)
                    .load(s.getPathAvatarSQL())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontTransform()
                    .error(R.drawable.ic_thumb_song_black)
                    .into(thumb);

        } else {
            Glide.with(context)
                    .load(new AudioCover(s.getAlbumId()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontTransform()
                    .error(R.drawable.ic_thumb_song_black)
                    .into(thumb);

        }

        // Rename is hidden from Android 10 on and in the player screen; later blocks can hide it
        // again but never show it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isPlayerActivity) {
            btnRename.setVisibility(View.GONE);
        }

        if (!hasPlayNext) {
            btnPlayNext.setVisibility(View.GONE);
        } else {
            btnPlayNext.setVisibility(View.VISIBLE);
        }

        // Order matters. This block sets delete visibility from isCurrentSong, and the playlist
        // block below overrides it. For the current song in a user playlist, delete is shown again
        // while its divider view stays hidden.
        if (isCurrentSong) {
            delete.setVisibility(View.GONE);
            btnAddToQueue.setVisibility(View.GONE);
            btnRename.setVisibility(View.GONE);
            viewDelete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
            viewDelete.setVisibility(View.VISIBLE);
            btnAddToQueue.setVisibility(View.VISIBLE);
        }

        if (isRemovePlaylist) {
            delete.setVisibility(View.VISIBLE);
            btnRename.setVisibility(View.GONE);
            // Most-played, last-played and recently-added lists are built automatically, so
            // removal is hidden for them even in playlist mode.
            if (playlist_id.equals(Constants.PLAYLIST_MOST_PLAYED) || playlist_id.equals(Constants.PLAYLIST_LAST_PLAYED) || playlist_id.equals(Constants.PLAYLIST_RECENTLY_ADDED)) {
                delete.setVisibility(View.GONE);
                viewDelete.setVisibility(View.GONE);
            }
        }

        name.setText(s.getTitle());
        // The stored duration string is parsed as a long before formatting; a non-numeric value
        // throws NumberFormatException. A null duration or artist shows the "unknown" string.
        String durationSong = s.getDuration() != null ? Utils.convertDuration(Long.parseLong(s.getDuration())) : context.getString(R.string.unknow);
        artist.setText(durationSong + " " + (s.getArtist() != null ? s.getArtist() : context.getString(R.string.unknow)));
        /*Add to Playlist*/
        addPlaylist.setOnClickListener(v -> {
            bottomSheet.dismiss();
            SelectPlaylistActivity.Companion.start(context, s, s.getDuration());
        });

        // Membership is found by scanning every favourite and comparing ids. The result is read
        // once when the sheet opens and decides both the label and which click handler is
        // attached.
        boolean isExitSongInFavorite = false;

        songListSqliteHelperl = new SongListSqliteHelper(context, "DEFAULT_FAVORITE");
        daoListSong = new SongListDao(songListSqliteHelperl);

        ArrayList<Song> list = daoListSong.getAllFavoriteSongNoFilter();

        for (int i = 0; i < list.size(); i++) {
            Song x = list.get(i);
            if (x.getId() == s.getId()) {
                isExitSongInFavorite = true;
                break;
            }
        }

        if (isExitSongInFavorite) {
            tvTitle.setText(context.getString(R.string.remove_from_favourite));
            btnAddToFavourites.setOnClickListener(v -> {
                //if song exists in db, then delete
                songListSqliteHelperl = new SongListSqliteHelper(context, "DEFAULT_FAVORITE");
                daoListSong = new SongListDao(songListSqliteHelperl);
                if (daoListSong.deleteFavoriteSong(s) != -1) {
                    listener.onDeleteSongFromPlaylist(s);
                    ToastUtils.success(context, R.string.tv_removed_from_favorites);
                } else {
                    ToastUtils.error(context, R.string.failed);
                }
                if (isPlayerActivity) {
                    EventBus.getDefault().postSticky(new AddToLoveSong(isPlayerActivity));
                }
                EventBus.getDefault().postSticky(new UpdatePlaylist("Update"));
                bottomSheet.dismiss();
            });
        } else {
            tvTitle.setText(context.getString(R.string.add_to_favourite));
            // In this branch the captured flag is always false, so the first AddToLoveSong event
            // posted on tap carries false.
            boolean finalIsExitSongInFavorite1 = isExitSongInFavorite;
            btnAddToFavourites.setOnClickListener(v -> {
                //if song not exists in db, then insert
                EventBus.getDefault().postSticky(new AddToLoveSong(finalIsExitSongInFavorite1));
                songListSqliteHelperl = new SongListSqliteHelper(context, "DEFAULT_FAVORITE");
                daoListSong = new SongListDao(songListSqliteHelperl);
                // A result of -1 from the insert means failure; nothing is shown then, but the
                // events below are still posted and the sheet still closes.
                if (daoListSong.insertFavoriteSong(s) != -1) {
                    ToastUtils.success(context, R.string.tv_added_to_favorites);
                }
                if (isPlayerActivity) {
                    EventBus.getDefault().postSticky(new AddToLoveSong(isPlayerActivity));
                }
                EventBus.getDefault().postSticky(new UpdatePlaylist("Update"));
                bottomSheet.dismiss();
            });
        }

        readLyrics.setOnClickListener(v -> {
            Intent intentLyrics = new Intent(context, ViewLyricsActivity.class);
            intentLyrics.putExtra("song_share", s);
            context.startActivity(intentLyrics);
            bottomSheet.dismiss();
        });

        btnGoto.setOnClickListener(v -> {
            showDialogGoTo(s);
            bottomSheet.dismiss();
        });

        btnAddToQueue.setOnClickListener(v -> {
            listener.onAddToPlayNext(s, Constants.ACTION_ADD_TO_QUEUE);
            bottomSheet.dismiss();
        });
        btnPlayNext.setOnClickListener(v -> {
            listener.onAddToPlayNext(s, Constants.ACTION_PLAY_NEXT);
            bottomSheet.dismiss();
        });
        // From Android 6 on, setting a ringtone needs the write-settings permission. Without it
        // the listener is asked to obtain it and the sheet still closes.
        setRingtone.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean settingsCanWrite = Settings.System.canWrite(context);
                if (settingsCanWrite) {
                    // Only path, title, artist and duration are copied into a fresh Song before it
                    // goes to MusicUtils.setRingtone.
                    Song songRingtone = new Song();
                    songRingtone.setmSongPath(s.getmSongPath());
                    songRingtone.setTitle(s.getTitle());
                    songRingtone.setArtist(s.getArtist());
                    songRingtone.setDuration(s.getDuration());
                    MusicUtils.INSTANCE.setRingtone(songRingtone, context, 3);
                } else {
                    listener.onNeedPermisionWriteSetting(s);
                }
            } else {
                Song songRingtone = new Song();
                songRingtone.setmSongPath(s.getmSongPath());
                songRingtone.setTitle(s.getTitle());
                songRingtone.setArtist(s.getArtist());
                songRingtone.setDuration(s.getDuration());
                MusicUtils.INSTANCE.setRingtone(songRingtone, context, 3);
            }
            bottomSheet.dismiss();
        });

        // The path is split at its last '/' and last '.'. For example "/storage/Music/a.mp3" gives
        // the folder "/storage/Music", the extension ".mp3" and the default name "a.mp3". A path
        // without either character makes substring throw.
        btnRename.setOnClickListener(v -> {
            bottomSheet.dismiss();
            String file_path = s.getmSongPath().substring(0, s.getmSongPath().lastIndexOf("/"));
            String extension = s.getmSongPath().substring(s.getmSongPath().lastIndexOf("."));
            String oldName = new File(s.getmSongPath()).getName();

            mValidateNameDialog = new ValidateNameDialog(context, new File(file_path), extension);
            mValidateNameDialog.setDefaultName(oldName);
            // The dialog returns the full new path, which updateSongInfo checks and applies.
            mValidateNameDialog.setCallback(fullPath -> {
                updateSongInfo(s, fullPath);
            });
            mValidateNameDialog.show();

        });
        // In playlist mode, only the song's row in that playlist's list is removed. Otherwise the
        // file itself is deleted, through the listener from Android 11 on and through the local
        // confirmation dialog before that.
        delete.setOnClickListener(v -> {
            if (isRemovePlaylist) {
                songListSqliteHelperl = new SongListSqliteHelper(context, playlist_id);
                daoListSong = new SongListDao(songListSqliteHelperl);
                if (daoListSong.deleteFavoriteSong(s) != -1) {
                    listener.onDeleteSongFromPlaylist(s);
                    EventBus.getDefault().postSticky(new UpdatePlaylist("UPDATE"));
                    ToastUtils.success(context, R.string.alert_title_success);
                } else {
                    ToastUtils.error(context, R.string.failed);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    listener.onRequestDeleteFile(s);
                } else {
                    showDialogDeleteSong(s);
                }
            }

            bottomSheet.dismiss();
        });

        // OnSingleClickListener is used on these buttons to take one tap at a time. Tag changes
        // made in the details dialog go to the listener only if one was supplied.
        btnDetails.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                new DialogDetails(context, song -> {
                    if (listener != null) {
                        listener.onEditTagsSong(song);
                    }
                }, s).showDialogDetails();
                bottomSheet.dismiss();
            }
        });

        btnChangeAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                bottomSheet.dismiss();
                // Passes both the song and its real avatar path to the avatar screen.
                ChangeAvatarActivity.Companion.start(context, s, s.getPathAvatarReal());
            }
        });

        btnEditAudio.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Intent intent = new Intent(context, RingdroidEditActivity.class);
                intent.putExtra("song_share", s);
                context.startActivity(intent);
                bottomSheet.dismiss();
            }
        });

        btnShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Sharing goes through the app's FileProvider helper with the raw file path.
                FileProvider.share(context, s.getmSongPath());
                bottomSheet.dismiss();
            }
        });

        btnEditTag.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                listener.onEditTagsSong(s);
                bottomSheet.dismiss();
            }
        });

    }


    public void showGoto(boolean hideAlbum, boolean hideArtist, boolean hideFolder) {
        this.hideActionAlbum = hideAlbum;
        this.hideActionArtist = hideArtist;
        this.hideActionFolder = hideFolder;
    }

    /**
     * Builds the compact popup version of the song menu on the given anchor view. It has the same
     * favourite check and visibility rules as showDialogMore, but some actions differ, as noted at
     * each case. The song parameter is named id.
     */
    public void showPopupMenuSong(final Song id, boolean isCurrentSong, boolean hasPlayNext, final View view) {
        popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.popup_menu_song);
        // Reflection reaches the PopupMenu's private "mPopup" helper and calls
        // setForceShowIcon(true) so menu icons are drawn. If any step fails, the error is printed
        // and the menu still shows, without icons.
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same full scan of the favourites list as the bottom sheet; the result is captured once
        // for the click handler.
        boolean isExitSongInFavorite = false;

        songListSqliteHelperl = new SongListSqliteHelper(context, "DEFAULT_FAVORITE");
        daoListSong = new SongListDao(songListSqliteHelperl);

        ArrayList<Song> list = daoListSong.getAllFavoriteSongNoFilter();

        for (int i = 0; i < list.size(); i++) {
            Song s = list.get(i);
            if (s.getId() == id.getId()) {
                isExitSongInFavorite = true;
                break;
            }
        }
        if (isExitSongInFavorite) {
            popupMenu.getMenu().findItem(R.id.action_add_to_favourites).setTitle(context.getString(R.string.remove_from_favourite));
        } else {
            popupMenu.getMenu().findItem(R.id.action_add_to_favourites).setTitle(context.getString(R.string.add_to_favourite));
        }


        // An album or artist id of 0 removes that go-to item, so no list screen is opened for a
        // missing id.
        if (id.getAlbumId() == 0) {
            popupMenu.getMenu().removeItem(R.id.action_goto_album);
        }
        if (id.getArtistId() == 0) {
            popupMenu.getMenu().removeItem(R.id.action_goto_artist);
        }
        // Removing an item that is already gone has no effect on a Menu, so rename can be removed
        // here and again in the next block.
        if (isCurrentSong) {
            Menu menu = popupMenu.getMenu();
            menu.removeItem(R.id.action_delete);
            menu.removeItem(R.id.action_add_to_queue);
            menu.removeItem(R.id.action_rename);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || isPlayerActivity) {
            popupMenu.getMenu().removeItem(R.id.action_rename);
        }


        if (!hasPlayNext) {
            popupMenu.getMenu().removeItem(R.id.action_play_next);
        }

        final boolean finalIsExitSongInFavorite = isExitSongInFavorite;
        popupMenu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                // Unlike the bottom sheet, the ringtone item opens the audio editor screen with
                // the song rather than setting the ringtone directly. The write-settings check is
                // the same.
                case R.id.action_set_ringtone:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        boolean settingsCanWrite = Settings.System.canWrite(context);
                        if (settingsCanWrite) {
                            Intent intentRingdroid = new Intent(context, RingdroidEditActivity.class);
                            intentRingdroid.putExtra("song_share", id);
                            context.startActivity(intentRingdroid);
                        } else {
                            listener.onNeedPermisionWriteSetting(id);
                        }
                    } else {
                        Intent intentRingdroid = new Intent(context, RingdroidEditActivity.class);
                        intentRingdroid.putExtra("song_share", id);
                        context.startActivity(intentRingdroid);
                    }
                    return true;
                case R.id.action_read_lyrics:
                    Intent intentLyrics = new Intent(context, ViewLyricsActivity.class);
                    intentLyrics.putExtra("song_share", id);
                    context.startActivity(intentLyrics);
                    return true;
                case R.id.action_add_to_favourites:
                    // Unlike the bottom sheet, neither favourite branch here posts UpdatePlaylist,
                    // and removal shows no success toast.
                    if (finalIsExitSongInFavorite) {
                        songListSqliteHelperl = new SongListSqliteHelper(context, "DEFAULT_FAVORITE");
                        daoListSong = new SongListDao(songListSqliteHelperl);
                        if (daoListSong.deleteFavoriteSong(id) != -1) {
                            listener.onDeleteSongFromPlaylist(id);
                        } else {
                            ToastUtils.error(context, R.string.failed);
                        }
                        if (isPlayerActivity) {
                            // This post sits inside the isPlayerActivity check, so the negated
                            // value it sends is always false.
                            EventBus.getDefault().postSticky(new AddToLoveSong(!isPlayerActivity));
                        }

                    } else {
                        EventBus.getDefault().postSticky(new AddToLoveSong(finalIsExitSongInFavorite));
                        songListSqliteHelperl = new SongListSqliteHelper(context, "DEFAULT_FAVORITE");
                        daoListSong = new SongListDao(songListSqliteHelperl);
                        if (daoListSong.insertFavoriteSong(id) != -1) {
                            ToastUtils.success(context, R.string.done);
                        }
                        if (isPlayerActivity) {
                            EventBus.getDefault().postSticky(new AddToLoveSong(isPlayerActivity));
                        }

                    }
                    return true;

                // Opens the app's playlist-picker dialog for the song. Only its create-from-dialog
                // callback does anything, and it reopens the add-song view for the song it is
                // given.
                case R.id.action_add_playlist:
                    //create new dialog favorite
                    dialogFavorite = new DialogFavorite(context, new DialogFavoriteListener() {
                        @Override
                        public void onCreateNewPlaylist(Favorite favorite) {

                        }

                        @Override
                        public void onUpdatePlaylist(int id, Favorite favorite) {

                        }

                        @Override
                        public void deletePlaylistDone(int id) {

                        }

                        @Override
                        public void onCreatePlaylistFromDialog(Song song) {
                            dialogFavorite.showDialogAddSong(song, isPlayerActivity);
                        }
                    });
                    dialogFavorite.showDialogAddSong(id, isPlayerActivity);
                    return true;
                case R.id.action_rename:
                    // The folder and extension are split as in the bottom sheet, but the default
                    // name offered here is the song title, not the file name.
                    String file_path = id.getmSongPath().substring(0, id.getmSongPath().lastIndexOf("/"));
                    String extension = id.getmSongPath().substring(id.getmSongPath().lastIndexOf("."));

                    mValidateNameDialog = new ValidateNameDialog(context, new File(file_path), extension);
                    mValidateNameDialog.setDefaultName(id.getTitle());
                    mValidateNameDialog.setCallback(fullPath -> {
                        updateSongInfo(id, fullPath);
                    });
                    mValidateNameDialog.show();
                    return true;
                case R.id.action_add_to_queue:
                    listener.onAddToPlayNext(id, Constants.ACTION_ADD_TO_QUEUE);
                    return true;
                case R.id.action_play_next:
                    listener.onAddToPlayNext(id, Constants.ACTION_PLAY_NEXT);
                    return true;
                // In these three go-to cases the listener is told first when a hide flag or a
                // playlist context is set, and the list screen is started in every case.
                case R.id.action_goto_artist:
                    if (hideActionArtist || hideActionAlbum || hideActionFolder || !playlist_id.isEmpty()) {
                        listener.onAddToPlayNext(id, Constants.ACTION_GO_TO_ARTIST);
                    }

                    Intent intent = new Intent(context, ListSongActivity.class);
                    intent.putExtra("artist_id", id.getArtistId());
                    intent.putExtra("artist_name", id.getArtist());
                    context.startActivity(intent);
                    return true;
                case R.id.action_goto_album:
                    if (hideActionArtist || hideActionAlbum || hideActionFolder || !playlist_id.isEmpty()) {
                        listener.onAddToPlayNext(id, Constants.ACTION_GO_TO_ALBUM);
                    }
                    Intent goto_album_intent = new Intent(context, ListSongActivity.class);
                    goto_album_intent.putExtra("album_id", id.getAlbumId());
                    goto_album_intent.putExtra("album_name", id.getAlbum());
                    goto_album_intent.putExtra("album_thumb", id.getmSongPath());
                    context.startActivity(goto_album_intent);
                    return true;
                case R.id.action_goto_folder:
                    if (hideActionArtist || hideActionAlbum || hideActionFolder || !playlist_id.isEmpty()) {
                        listener.onAddToPlayNext(id, Constants.ACTION_GO_TO_FOLDER);
                    }
                    Intent goto_folder_intent = new Intent(context, ListSongActivity.class);
                    goto_folder_intent.putExtra("folder_path", id.getmSongPath());
                    context.startActivity(goto_folder_intent);
                    return true;

                // Same rule as the bottom-sheet delete, except that playlist removal here posts no
                // UpdatePlaylist event.
                case R.id.action_delete:
                    if (isRemovePlaylist) {
                        songListSqliteHelperl = new SongListSqliteHelper(context, playlist_id);
                        daoListSong = new SongListDao(songListSqliteHelperl);
                        if (daoListSong.deleteFavoriteSong(id) != -1) {
                            listener.onDeleteSongFromPlaylist(id);
                            ToastUtils.success(context, R.string.alert_title_success);
                        } else {
                            ToastUtils.error(context, R.string.failed);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            listener.onRequestDeleteFile(id);
                        } else {
                            showDialogDeleteSong(id);
                        }
                    }
                    return true;

            }
            // Ids not handled above return false, so the menu item is not reported as consumed.
            return false;
        });
        popupMenu.show();
    }

}
