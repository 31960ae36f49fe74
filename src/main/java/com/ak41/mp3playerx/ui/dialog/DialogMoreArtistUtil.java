/*
 * Builds and shows three dialogs for one artist: an action menu at the bottom of the screen, a
 * centered confirmation to hide the artist, and a centered list of hidden artists to unhide.
 * showDialogMore first copies the pinned artist ids from the pin database into listArtistPin, so
 * the pin button can offer pin or unpin, and its hide button opens showDialogHideArtist. Most menu
 * actions go to the caller's ArtistListenner as an action constant and then close the menu. Pin,
 * hide and unhide write to their database helpers and call refreshHide, and hide and unhide also
 * post "RefreshListSong" on the default EventBus.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.Html;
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
import com.ak41.mp3playerx.data.model.Artist;
import com.ak41.mp3playerx.data.model.ArtistTags;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.PinFile;
import com.ak41.mp3playerx.database.ArtistTagsHelper;
import com.ak41.mp3playerx.database.HideArtistDatabaseHelper;
import com.ak41.mp3playerx.database.PinArtistDatabaseHelper;
import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.ui.activity.AddSongsActivity;
import com.ak41.mp3playerx.ui.activity.ChangeAvatarActivity;
import com.ak41.mp3playerx.ui.fragment.tab_main.artist.ArtistListenner;
import com.ak41.mp3playerx.utils.Constants;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DialogMoreArtistUtil {
    /**
     * Every dialog is built on this context, which also supplies strings, dimensions, activity
     * starts and database helpers.
     */
    private Context context;
    /**
     * Holds the menu dialog from the latest showDialogMore call; its click handlers read this
     * field when they dismiss it.
     */
    private Dialog dialogMore;
    /**
     * Holds pinned artist ids, widened to long when copied. The list is cleared and refilled on
     * each showDialogMore call, so it matches the database as it was when the menu opened.
     */
    private ArrayList<Long> listArtistPin = new ArrayList<>();
    /**
     * Created in showDialogMore and reused by that menu's pin and unpin click handlers.
     */
    private PinArtistDatabaseHelper db;

    /**
     * Ham khoi tao
     */
    public DialogMoreArtistUtil(Context context) {
        this.context = context;
    }

    /**
     * Tints each non-null compound drawable (left, top, right, bottom) with the given color;
     * SRC_IN keeps each icon's shape and replaces its color.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Ham hien thi dialog
     */
    @SuppressLint("SetTextI18n")
    public void showDialogMore(Artist artist, ArtistListenner listenner) {
        /**
         * Lay danh sach pin tu database
         */
        db = new PinArtistDatabaseHelper(context);
        // Cleared first so that an id unpinned since an earlier call does not linger in the list.
        listArtistPin.clear();
        for (int i = 0; i < db.getList().size(); i++) {
            listArtistPin.add((long) db.getList().get(i).getId());
        }

        dialogMore = new Dialog(context);
        // Must come before setContentView, because Android accepts window feature requests only
        // before content is set.
        dialogMore.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMore.setContentView(R.layout.dialog_more_artist);
        Window window = dialogMore.getWindow();
        WindowManager.LayoutParams wLayoutParams = window.getAttributes();
        // Anchors the menu at the bottom edge, centered horizontally; clearing FLAG_BLUR_BEHIND
        // with a bit mask leaves every other window flag unchanged.
        wLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        wLayoutParams.flags = wLayoutParams.flags & ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wLayoutParams);
        dialogMore.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A transparent window background lets the layout's own shape show; MATCH_PARENT spans the
        // screen width while the height wraps the content.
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
        ImageView imgThumb = dialogMore.findViewById(R.id.img_thumb);
        TextView btnAddFavorite = dialogMore.findViewById(R.id.btn_add_favorite);
        TextView btnChangeAvatar = dialogMore.findViewById(R.id.btn_change_avatar);
        TextView btnRename = dialogMore.findViewById(R.id.btn_rename);
        TextView btnShare = dialogMore.findViewById(R.id.btn_share);
        TextView btnDelete = dialogMore.findViewById(R.id.btn_delete);

        // An empty stored avatar path means no custom avatar, so Glide loads the cover art through
        // AudioCover from the artist's album id; otherwise it loads the stored path. A failed load
        // shows the black artist placeholder either way. getPathAvatarSQL must not return null.
        if (artist.getPathAvatarSQL().isEmpty()) {
            Glide.with(context)
                    .load(new AudioCover(artist.getAlbumId()))
                    .error(R.drawable.ic_thumb_artist_black).centerCrop()
                    .into(imgThumb);
        } else {

            Glide.with(context)
                    .load(artist.getPathAvatarSQL())
                    .error(R.drawable.ic_thumb_artist_black).centerCrop()
                    .into(imgThumb);
        }

        tvName.setText(artist.getName());
        // Shows the track count followed by the localized word for songs; for example, 12 and
        // "songs" give "12 songs".
        tvArtist.setText(artist.getTrackCount() + " " + context.getString(R.string.songs));

        // Play, play next, shuffle, add to queue, favorite, share and delete each pass their
        // Constants action to onQueryArtist. The menu only closes itself and leaves the work to
        // the listener.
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
        /**
         * Neu cac Artist co trong danh sach cac Artist dc ghim thi se hien thi
         * -> "Unpin Artist", neu khong se hien thi "Pin Artist"
         */
        if (listArtistPin.contains(artist.getId())) {
            // A pinned artist's menu drops the hide button, so this menu can hide only unpinned
            // artists. Unpin builds a PinFile with the artist's name and id and an empty album,
            // passes it to deleteHideSong on the pin helper, asks the listener to refresh, and
            // clears the artist's pin flag.
            btnHideArtist.setVisibility(View.GONE);
            btnPinArtist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_unpin, 0, 0, 0);
            btnPinArtist.setText(context.getString(R.string.unpin_Artist));
            btnPinArtist.setOnClickListener(v -> {
                PinFile pinFile = new PinFile();
                pinFile.setArtist(artist.getName());
                pinFile.setId(artist.getId());
                pinFile.setAlbum("");
                db.deleteHideSong(pinFile);
                listenner.refreshHide();
                artist.setPin(false);
                dialogMore.dismiss();
            });
        } else {
            // For an unpinned artist, pin stores a PinFile with the same fields through
            // addHideAlbumArtist, sets the pin flag and then asks the listener to refresh.
            btnPinArtist.setText(context.getString(R.string.pin_artist));
            btnPinArtist.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_pin, 0, 0, 0);
            btnPinArtist.setOnClickListener(v -> {
                PinFile pinFile = new PinFile();
                pinFile.setArtist(artist.getName());
                pinFile.setId(artist.getId());
                pinFile.setAlbum("");
                db.addHideAlbumArtist(pinFile);
                artist.setPin(true);
                listenner.refreshHide();
                dialogMore.dismiss();
            });
        }

        // Puts the whole Artist in the "artist_data" extra, which putExtra accepts only because
        // Artist is Parcelable or Serializable.
        btnAddPlaylist.setOnClickListener(v -> {
            Intent intent = new Intent(context, AddSongsActivity.class);
            intent.putExtra("artist_data", artist);
            context.startActivity(intent);
            dialogMore.dismiss();
        });


        // The confirmation is a separate Dialog, so dismissing the menu right after opening it
        // leaves the confirmation on screen.
        btnHideArtist.setOnClickListener(v -> {
            showDialogHideArtist(artist, listenner);
            dialogMore.dismiss();
        });

        btnAddFavorite.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_ADD_TO_FAVORITE);
            dialogMore.dismiss();
        });

        btnChangeAvatar.setOnClickListener(v -> {
            // Passes the artist's real avatar path, which differs from the stored SQL path used
            // for the thumbnail above.
            ChangeAvatarActivity.Companion.start(context, artist, artist.getPathAvatarReal());
            dialogMore.dismiss();
        });

        btnRename.setOnClickListener(v -> {
            // The callback runs with the confirmed name. Artist tags are keyed by the artist id as
            // a string: if a row exists, its avatar is kept and only the name changes; otherwise a
            // row is added with an empty avatar. The listener then applies the name, and returning
            // null satisfies the callback's return type.
            DialogInputName dialogInputName = new DialogInputName(context, artist.getName(), context.getString(R.string.tit_artist), name -> {
                ArtistTagsHelper artistTagsHelper = new ArtistTagsHelper(BaseApplication.getInstance());
                if (artistTagsHelper.checkSongAvatarExits(String.valueOf(artist.getId()))) {
                    ArtistTags artistTags = artistTagsHelper.getArtistTags(String.valueOf(artist.getId()));
                    artistTagsHelper.updateArtistTags(String.valueOf(artist.getId()), artistTags.getAvatar(), name);
                } else {
                    artistTagsHelper.addArtistTags(String.valueOf(artist.getId()), "", name);
                }
                listenner.onUpdateArtist(artist, Constants.ACTION_UPDATE_TAG, name);
                return null;
            });
            dialogInputName.show();
            dialogMore.dismiss();
        });

        btnShare.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_SHARE);
            dialogMore.dismiss();
        });

        btnDelete.setOnClickListener(v -> {
            listenner.onQueryArtist(artist, Constants.ACTION_DELETE);
            dialogMore.dismiss();
        });

        dialogMore.show();
    }

    /**
     * Ham hien thi dialog an cac Artist
     */
    public void showDialogHideArtist(Artist artist, ArtistListenner listenner) {
        // Uses the hide-artist layout in confirm mode: the list is hidden and the message names
        // the artist in bold through Html.fromHtml, as the content text followed by " -
        // <b>Name</b>  ?". Cancel only closes the dialog. OK stores a HideFile with the id, the
        // name and an empty album.
        HideArtistDatabaseHelper helper = new HideArtistDatabaseHelper(context);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hide_artist);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wLayoutParams = window.getAttributes();
        // This dialog is centered and, unlike the menu, sets no custom animation or transparent
        // background.
        wLayoutParams.gravity = Gravity.CENTER;
        wLayoutParams.flags = wLayoutParams.flags & ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wLayoutParams);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_content_hide_artist = dialog.findViewById(R.id.tv_content_hide_artist);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOk = dialog.findViewById(R.id.btnOK);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_hide_artist);
        recyclerView.setVisibility(View.GONE);
        tv_content_hide_artist.setText(Html.fromHtml(context.getString(R.string.content_dialog_hide_artist) + " - <b>" + artist.getName() + "</b>  ?"));


        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(v -> {
            HideFile hideFile = new HideFile();
            hideFile.setId(artist.getId());
            hideFile.setArtist(artist.getName());
            hideFile.setAlbum("");
            // The dialog is dismissed first, then the listener refreshes, and finally the
            // "RefreshListSong" string is posted to any EventBus subscribers.
            helper.addHideAlbumArtist(hideFile);
            dialog.dismiss();
            listenner.refreshHide();
            EventBus.getDefault().post("RefreshListSong");

        });
        dialog.show();
    }

    /**
     * Ham hien thi hop thoai danh sach cac Artist bi an
     */
    @SuppressLint("SetTextI18n")
    public void showDialogListHideArtist(ArtistListenner listenner) {
        // Uses the same layout in list mode: the message is hidden and the RecyclerView lists the
        // hidden artists from HideArtistDatabaseHelper. The OK button is relabeled for unhiding
        // and removes each selected HideFile, then refreshes the listener and posts
        // "RefreshListSong".
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_hide_artist);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wLayoutParams = window.getAttributes();
        wLayoutParams.gravity = Gravity.CENTER;
        wLayoutParams.flags = wLayoutParams.flags & ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wLayoutParams);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_content_hide_artist = dialog.findViewById(R.id.tv_content_hide_artist);
        TextView tvWarning = dialog.findViewById(R.id.tvWarning);
        TextView tvEmpty = dialog.findViewById(R.id.tvEmpty);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnOk = dialog.findViewById(R.id.btnOK);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_hide_artist);
        tv_content_hide_artist.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        tvWarning.setText(context.getString(R.string.list_artist_hide));
        btnOk.setText(context.getString(R.string.unhide_artist));
        // Disabled when the dialog opens and enabled only while the adapter's callback passes
        // true.
        btnOk.setEnabled(false);
        final HideArtistDatabaseHelper helper = new HideArtistDatabaseHelper(context);
        // The adapter keeps the list from this getList() call; the empty check and the size check
        // below call getList() again.
        HideArtistAdapter hideArtistAdapter = new HideArtistAdapter(context, helper.getList(), Constants.TYPE_ARTIST, isAllSelected -> btnOk.setEnabled(isAllSelected));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(hideArtistAdapter);
        // With no hidden artists the empty-state text appears and the list shows no rows.
        if (helper.getList().size() < 1) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
        // More than four entries fix the list height at the view_height dimension so the dialog
        // stays bounded, while four or fewer let it wrap its rows; for example, 5 entries get the
        // fixed height and 4 get WRAP_CONTENT.
        if (helper.getList().size() > 4) {
            float height = context.getResources().getDimension(R.dimen.view_height);
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.height = (int) height;
            recyclerView.setLayoutParams(params);

        } else {
            ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The existing params object is changed in place without setLayoutParams, so
            // requestLayout is what makes the new size apply.
            recyclerView.requestLayout();
        }

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(v -> {
            // Deletes the selected entries one by one; an empty selection deletes nothing but
            // still refreshes and posts the event.
            for (HideFile file : hideArtistAdapter.getListSelected()) {
                helper.deleteHideSong(file);
            }
            listenner.refreshHide();
            dialog.dismiss();
            EventBus.getDefault().post("RefreshListSong");
        });
        dialog.show();
    }

}
