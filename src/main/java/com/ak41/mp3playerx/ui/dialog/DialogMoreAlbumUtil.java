/*
 * Builds three dialogs around one album: a bottom action menu, a confirmation that hides the
 * album, and a list for unhiding hidden albums. The menu first loads the pinned album ids from
 * PinAlbumDatabaseHelper into listAlbumtPin, then uses them to offer either pin or unpin. Most
 * menu actions pass the album and an action constant to AlbumListenner and close the menu. The
 * hide and unhide dialogs write to HideAlbumDatabaseHelper, call refreshHide and post the
 * "RefreshListSong" string on the default EventBus.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.adapter.HideArtistAdapter;
import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.data.model.AlbumTags;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.PinFile;
import com.ak41.mp3playerx.database.AlbumTagsHelper;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.database.PinAlbumDatabaseHelper;
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.ui.activity.AddSongsActivity;
import com.ak41.mp3playerx.ui.activity.ChangeAvatarActivity;
import com.ak41.mp3playerx.ui.fragment.tab_main.album.AlbumListenner;
import com.ak41.mp3playerx.utils.Constants;
import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DialogMoreAlbumUtil {
    private Context context;
    /**
     * Holds the dialog from the latest showDialogMore call; the menu's click lambdas read this
     * field when clicked to dismiss it.
     */
    private Dialog dialogMore;
    /**
     * Pin database opened by showDialogMore and used by the pin and unpin click handlers of that
     * menu.
     */
    private PinAlbumDatabaseHelper db;
    /**
     * Ids of the pinned albums, rebuilt on each showDialogMore call and checked with contains to
     * choose between the pin and unpin branch.
     */
    private ArrayList<Long>listAlbumtPin = new ArrayList();


    public DialogMoreAlbumUtil(Context context) {
        this.context = context;
    }

    /**
     * Builds the MediaStore album URI from the id and asks ContentResolver.loadThumbnail, an API
     * 29 call, for a 480x480 bitmap; an IOException ends in a null return.
     */
    private Bitmap getAlbumArtwork(ContentResolver resolver, long albumId) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId);
        try {
            return resolver.loadThumbnail(uri, new Size(480, 480), null);
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * getCompoundDrawables gives the start, top, end and bottom slots; empty slots are null and
     * skipped, and SRC_IN keeps each icon's shape while filling it with the given color.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Asks the user to confirm hiding one album and, on OK, stores it as a hidden entry.
     */
    public void showDialogHideArtist(Album artist, AlbumListenner listenner){
        HideAlbumDatabaseHelper db = new HideAlbumDatabaseHelper(context);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hide_artist);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing FLAG_BLUR_BEHIND means the window behind the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // Applied after the attributes: full screen width, with a height that wraps the content.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvContent = dialog.findViewById(R.id.tv_content_hide_artist);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
        RecyclerView rvHideArtist = dialog.findViewById(R.id.rv_hide_artist);
        // The layout is shared with the unhide list, so its RecyclerView is hidden here and only
        // the question text shows.
        rvHideArtist.setVisibility(View.GONE);

        tvContent.setText(context.getString(R.string.content_dialog_hide_album));
        btnOK.setText(context.getString(R.string.hide_album));
        // Replaces the plain text set above with HTML, so the album name shows in bold after the
        // prompt.
        tvContent.setText(Html.fromHtml(context.getString(R.string.content_dialog_hide_album) + " - <b>" + artist.getAlbumName() + "</b>  ?"));


        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btnOK.setOnClickListener(view -> {
            // The entry is keyed by the album id and name; the artist field is left empty for
            // album entries.
            HideFile hideFile = new HideFile();
            hideFile.setId(artist.getId());
            hideFile.setAlbum(artist.getAlbumName());
            hideFile.setArtist("");
            db.addHideAlbumArtist(hideFile);
            dialog.dismiss();
            // Runs after the database write, so the listener's refresh can read the updated hidden
            // list.
            listenner.refreshHide();
            EventBus.getDefault().post("RefreshListSong");
        });
        dialog.show();

    }


    /**
     * Lists every hidden album with checkboxes and unhides the selected ones on OK.
     */
    public void showDialogListHideArtist(AlbumListenner listenner) {
        HideAlbumDatabaseHelper db = new HideAlbumDatabaseHelper(context);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hide_artist);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvContent = dialog.findViewById(R.id.tv_content_hide_artist);
        TextView tvWarning = dialog.findViewById(R.id.tvWarning);
        TextView tvEmpty = dialog.findViewById(R.id.tvEmpty);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
        RecyclerView rvHideArtist = dialog.findViewById(R.id.rv_hide_artist);
        tvContent.setVisibility(View.GONE);
        rvHideArtist.setVisibility(View.VISIBLE);

        // An empty hidden list shows the tvEmpty message instead.
        if (db.getList().size() < 1) tvEmpty.setVisibility(View.VISIBLE);

        // With more than four entries the list gets the fixed view_height dimension and scrolls
        // inside it; with four or fewer it wraps its content. For example, 5 entries take the
        // fixed height and 3 entries do not.
        if (db.getList().size() > 4) {
            float height = context.getResources().getDimension(R.dimen.view_height);
            ViewGroup.LayoutParams params = rvHideArtist.getLayoutParams();
            params.height = (int) height;
            rvHideArtist.setLayoutParams(params);
        } else {
            ViewGroup.LayoutParams params = rvHideArtist.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rvHideArtist.requestLayout();
        }

        // OK stays disabled until the adapter's callback reports a checked item; the callback sets
        // the enabled state to isCheck each time the selection changes.
        btnOK.setEnabled(false);
        tvWarning.setText(context.getString(R.string.list_album_hide));
        btnOK.setText(context.getString(R.string.unhide_album));
        HideArtistAdapter adapter = new HideArtistAdapter(context, db.getList(), Constants.TYPE_ALBUM, isCheck -> {
            btnOK.setEnabled(isCheck);
        });
        rvHideArtist.setHasFixedSize(true);
        rvHideArtist.setLayoutManager(new LinearLayoutManager(context));
        rvHideArtist.setAdapter(adapter);

        btnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });
        btnOK.setOnClickListener(view -> {
            // Removes every entry the adapter reports as selected, one database call per item,
            // before refreshing and posting the event.
            for (HideFile item : adapter.getListSelected()) {
                db.deleteHideSong(item);
            }
            listenner.refreshHide();
            dialog.dismiss();
            EventBus.getDefault().post("RefreshListSong");
        });
        dialog.show();
    }

    /**
     * Shows the bottom action menu for the album; each action closes the menu after it runs.
     */
    public void showDialogMore(Album artist, AlbumListenner listenner) {
        db = new PinAlbumDatabaseHelper(context);
        // Cleared first so ids from an earlier call do not remain when an album has since been
        // unpinned.
        listAlbumtPin.clear();
        // Copies the id of each stored pin entry; getList is called again on each loop pass.
        for (int i=0 ; i<db.getList().size() ; i++){
            listAlbumtPin.add(db.getList().get(i).getId());
        }
        dialogMore = new Dialog(context);
        dialogMore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMore.setContentView(R.layout.dialog_more_artist);
        Window window = dialogMore.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Anchors the menu at the bottom of the screen, centered horizontally.
        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialogMore.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A transparent window background leaves only the layout's own background visible around
        // the rows.
        dialogMore.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogMore.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvName = dialogMore.findViewById(R.id.tv_name);
        TextView tvArtist = dialogMore.findViewById(R.id.tv_artist);
        TextView btnPlay = dialogMore.findViewById(R.id.btn_play);
        TextView btnPlayNext = dialogMore.findViewById(R.id.btn_play_next);
        TextView btnShuffle = dialogMore.findViewById(R.id.btn_shuffle);
        TextView btnAddToQueue = dialogMore.findViewById(R.id.btn_add_to_queue);

        TextView btnAddPlaylist = dialogMore.findViewById(R.id.btn_add_playlist);
        TextView btnPinArtist = dialogMore.findViewById(R.id.btn_pin_artist);
        TextView btnHide = dialogMore.findViewById(R.id.btn_hide_artist);
        TextView btnAddFavorite = dialogMore.findViewById(R.id.btn_add_favorite);
        TextView btnChangeAvatar = dialogMore.findViewById(R.id.btn_change_avatar);
        TextView btnRename = dialogMore.findViewById(R.id.btn_rename);
        TextView btnShare = dialogMore.findViewById(R.id.btn_share);
        TextView btnDelete = dialogMore.findViewById(R.id.btn_delete);

        // The cover is chosen by where the avatar comes from: a real path starting with the
        // MediaStore albums URI uses system artwork, and any other path uses the stored SQL path.
        // Each branch shows ic_thumb_album_black if loading fails.
        ImageView imgThumb = dialogMore.findViewById(R.id.img_thumb);

        //check thumb
        if (artist.getPathAvatarReal().startsWith("content://media/external/audio/albums")) {
            // From Android Q the cover is loaded through an AudioCover model built from the album
            // id; older versions load the album thumb value directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Glide.with(context)//
                        .load(new AudioCover(artist.getId()))//
                        .error(R.drawable.ic_thumb_album_black)
                        .centerCrop()
                        .into(imgThumb);

            } else {
                Glide.with(context)//
                        .load(artist.getAlbumThumb())//
                        .error(R.drawable.ic_thumb_album_black)
                        .centerCrop()
                        .into(imgThumb);

            }
        } else {
            // A custom avatar path stored in the database is loaded instead of the system artwork.
            Glide.with(context)//
                    .load(artist.getPathAvatarSQL())//
                    .error(R.drawable.ic_thumb_album_black)
                    .centerCrop()
                    .into(imgThumb);
        }

        btnPinArtist.setText(context.getString(R.string.pin_album));
        btnHide.setText(context.getString(R.string.hide_album));

        tvName.setText(artist.getAlbumName());
        // Subtitle such as "Artist, 12 songs", built from the artist name, the track count and the
        // localized songs string.
        tvArtist.setText(artist.getArtistName()+", "+artist.getTrackCount()+" "+context.getString(R.string.songs));

        // The four playback actions pass the same album with a different Constants action, leaving
        // the playing to the listener.
        btnPlay.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_PLAY);
            dialogMore.dismiss();
        });
        btnPlayNext.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_PLAY_NEXT);
            dialogMore.dismiss();
        });
        btnShuffle.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_SHUFFLE);
            dialogMore.dismiss();
        });
        btnAddToQueue.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_ADD_TO_QUEUE);
            dialogMore.dismiss();
        });

        // A pinned album gets no hide option, and its pin button turns into an unpin button with
        // the ic_unpin icon.
        if(listAlbumtPin.contains(artist.getId())){
            btnHide.setVisibility(View.GONE);
            btnPinArtist.setText(context.getString(R.string.unpin_album));
            btnPinArtist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unpin,0,0,0);
            // Unpinning removes the PinFile keyed by album id through the pin helper, refreshes
            // the listener and clears the album's pin flag.
            btnPinArtist.setOnClickListener(view -> {
                PinFile pinFile = new PinFile();
                pinFile.setAlbum(artist.getAlbumName());
                pinFile.setId(artist.getId());
                pinFile.setArtist("");
                db.deleteHideSong(pinFile);
                listenner.refreshHide();
                artist.setPin(false);
                dialogMore.dismiss();
            });
        }else{
            btnPinArtist.setText(context.getString(R.string.pin_album));
            btnPinArtist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin,0,0,0);
            // Pinning stores a PinFile keyed by album id and name, sets the album's pin flag, then
            // refreshes the listener.
            btnPinArtist.setOnClickListener(view -> {
                PinFile pinFile = new PinFile();
                pinFile.setAlbum(artist.getAlbumName());
                pinFile.setId(artist.getId());
                pinFile.setArtist("");
                db.addHideAlbumArtist(pinFile);
                artist.setPin(true);
                listenner.refreshHide();
                dialogMore.dismiss();
            });
        }


        btnAddPlaylist.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddSongsActivity.class);
            // The Album is put under the key "album_data", so it must be Serializable or
            // Parcelable for putExtra to accept it.
            intent.putExtra("album_data", artist);
            context.startActivity(intent);
            dialogMore.dismiss();
        });

        btnHide.setOnClickListener(v -> {
            // The confirmation is a separate Dialog, so it stays open after the menu is dismissed.
            showDialogHideArtist(artist, listenner);
            dialogMore.dismiss();
        });

        btnAddFavorite.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_ADD_TO_FAVORITE);
            dialogMore.dismiss();
        });

        btnChangeAvatar.setOnClickListener(v -> {
            // Passes the album and its real avatar path to the Kotlin companion's start method.
            ChangeAvatarActivity.Companion.start(context, artist, artist.getPathAvatarReal());
            dialogMore.dismiss();
        });

        btnRename.setOnClickListener(v -> {
            // The rename dialog opens with the current album name; its callback receives the new
            // text.
            DialogInputName dialog = new DialogInputName(context, artist.getAlbumName(), context.getString(R.string.tv_album), text -> {
                AlbumTagsHelper dbAlbumTags = new AlbumTagsHelper(BaseApplication.getInstance());
                // Album tags are keyed by the album id as a string: if a row exists, its avatar is
                // kept and only the name changes; if not, a row is added with an empty avatar.
                if (dbAlbumTags.checkSongAvatarExits(String.valueOf(artist.getId()))) {
                    AlbumTags albumTags = dbAlbumTags.getAlbumTags(String.valueOf(artist.getId()));
                    dbAlbumTags.updateAlbumTags(String.valueOf(artist.getId()), albumTags.getAvatar(), text);
                } else {
                    dbAlbumTags.addAlbumTags(String.valueOf(artist.getId()), "", text);
                }
                // After the tag is stored, the listener gets the album, ACTION_UPDATE_TAG and the
                // new name.
                listenner.onUpdateAlbum(artist, Constants.ACTION_UPDATE_TAG, text);
                // The callback must return a value, so it returns null.
                return null;
            });
            dialog.show();
            // The menu closes right after the rename dialog opens; the rename dialog is its own
            // Dialog and stays on screen.
            dialogMore.dismiss();
        });

        btnShare.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_SHARE);
            dialogMore.dismiss();
        });

        // Delete only sends ACTION_DELETE to the listener; this class shows no confirmation of its
        // own.
        btnDelete.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_DELETE);
            dialogMore.dismiss();
        });
        dialogMore.show();
    }
}
