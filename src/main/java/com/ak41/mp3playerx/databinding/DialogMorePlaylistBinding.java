/*
 * Binds the dialog_more_playlist layout into typed fields. Callers can then reach its buttons,
 * thumbnail, title container, name and song-count text, and two plain views directly. inflate
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and passes them, with the root itself, to a constructor that only stores them. The
 * first child not found ends binding with a NullPointerException whose message names that id.
 * Every field is final, so each instance stays tied to the one tree it was bound from.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class DialogMorePlaylistBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is the same object as ctlMorePlaylist.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView btnAddFavorite;

  @NonNull
  public final MyTextView btnAddSongPlaylist;

  @NonNull
  public final MyTextView btnAddToQueue;

  @NonNull
  public final MyTextView btnDelete;

  @NonNull
  public final MyTextView btnPlay;

  @NonNull
  public final MyTextView btnPlayNext;

  @NonNull
  public final MyTextView btnRename;

  @NonNull
  public final MyTextView btnShare;

  @NonNull
  public final MyTextView btnShuffle;

  /**
   * Not a separate child: bind fills it by casting the root view.
   */
  @NonNull
  public final ConstraintLayout ctlMorePlaylist;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ConstraintLayout titleDialog;

  @NonNull
  public final MyTextView tvCountSong;

  @NonNull
  public final MyTextView tvName;

  /**
   * viewFavorite and viewRename are typed as plain View, so a view of any class under those ids
   * binds.
   */
  @NonNull
  public final View viewFavorite;

  @NonNull
  public final View viewRename;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private DialogMorePlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView btnAddFavorite, @NonNull MyTextView btnAddSongPlaylist,
      @NonNull MyTextView btnAddToQueue, @NonNull MyTextView btnDelete, @NonNull MyTextView btnPlay,
      @NonNull MyTextView btnPlayNext, @NonNull MyTextView btnRename, @NonNull MyTextView btnShare,
      @NonNull MyTextView btnShuffle, @NonNull ConstraintLayout ctlMorePlaylist,
      @NonNull ImageView imgThumb, @NonNull ConstraintLayout titleDialog,
      @NonNull MyTextView tvCountSong, @NonNull MyTextView tvName, @NonNull View viewFavorite,
      @NonNull View viewRename) {
    this.rootView = rootView;
    this.btnAddFavorite = btnAddFavorite;
    this.btnAddSongPlaylist = btnAddSongPlaylist;
    this.btnAddToQueue = btnAddToQueue;
    this.btnDelete = btnDelete;
    this.btnPlay = btnPlay;
    this.btnPlayNext = btnPlayNext;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.btnShuffle = btnShuffle;
    this.ctlMorePlaylist = ctlMorePlaylist;
    this.imgThumb = imgThumb;
    this.titleDialog = titleDialog;
    this.tvCountSong = tvCountSong;
    this.tvName = tvName;
    this.viewFavorite = viewFavorite;
    this.viewRename = viewRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to resolve against, and the
   * view is left unattached.
   */
  @NonNull
  public static DialogMorePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMorePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, since
    // bind must receive the root.
    View root = inflater.inflate(R.layout.dialog_more_playlist, parent, false);
    // Attaching requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMorePlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below, and any miss breaks out with id set to that view's id. A
    // later missing child is therefore reported only once all earlier ones exist.
    missingId: {
      id = R.id.btn_add_favorite;
      // The lookup result is cast to the declared type on assignment. A view of another class
      // under this id therefore throws ClassCastException rather than reaching the null check.
      MyTextView btnAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavorite == null) {
        break missingId;
      }

      id = R.id.btn_add_song_playlist;
      MyTextView btnAddSongPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSongPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_add_to_queue;
      MyTextView btnAddToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToQueue == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MyTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_play;
      MyTextView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_next;
      MyTextView btnPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayNext == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      MyTextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MyTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_shuffle;
      MyTextView btnShuffle = ViewBindings.findChildViewById(rootView, id);
      if (btnShuffle == null) {
        break missingId;
      }

      // Cast rather than found by id, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout ctlMorePlaylist = (ConstraintLayout) rootView;

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      ConstraintLayout titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.tv_count_song;
      MyTextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewFavorite;
      View viewFavorite = ViewBindings.findChildViewById(rootView, id);
      if (viewFavorite == null) {
        break missingId;
      }

      id = R.id.viewRename;
      View viewRename = ViewBindings.findChildViewById(rootView, id);
      if (viewRename == null) {
        break missingId;
      }

      return new DialogMorePlaylistBinding((ConstraintLayout) rootView, btnAddFavorite,
          btnAddSongPlaylist, btnAddToQueue, btnDelete, btnPlay, btnPlayNext, btnRename, btnShare,
          btnShuffle, ctlMorePlaylist, imgThumb, titleDialog, tvCountSong, tvName, viewFavorite,
          viewRename);
    }
    // For example, if every view up to tv_name is present but viewFavorite is missing, id holds
    // R.id.viewFavorite and the message ends with id/viewFavorite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
