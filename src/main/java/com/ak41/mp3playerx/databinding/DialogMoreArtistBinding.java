/*
 * Wraps the dialog_more_artist layout so callers get each of its children as a typed field instead
 * of looking views up by id. Callers either call inflate, which builds the view tree and passes
 * its root to bind, or call bind on a tree they already have. bind looks up every required child
 * by id in a fixed order and hands them all to the private constructor, which only stores them.
 * Every field is final, so an instance stays tied to the one tree it was bound from. If any
 * required child is absent, binding stops with a NullPointerException that names the first missing
 * id.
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

public final class DialogMoreArtistBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same ConstraintLayout object as
   * ctlDialogArtist, because bind casts the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView btnAddFavorite;

  @NonNull
  public final MyTextView btnAddPlaylist;

  @NonNull
  public final MyTextView btnAddToQueue;

  @NonNull
  public final MyTextView btnChangeAvatar;

  @NonNull
  public final MyTextView btnDelete;

  @NonNull
  public final MyTextView btnHideArtist;

  @NonNull
  public final MyTextView btnPinArtist;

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

  @NonNull
  public final ConstraintLayout ctlDialogArtist;

  /**
   * Declared as a plain ImageView, so any ImageView subclass placed under img_thumb binds here.
   */
  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ConstraintLayout titleDialog;

  @NonNull
  public final MyTextView tvArtist;

  @NonNull
  public final MyTextView tvName;

  /**
   * viewChangeAvatar, viewHide and viewRename are typed as plain View, so a view of any class with
   * these ids satisfies bind.
   */
  @NonNull
  public final View viewChangeAvatar;

  @NonNull
  public final View viewHide;

  @NonNull
  public final View viewRename;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches here
   * as null.
   */
  private DialogMoreArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView btnAddFavorite, @NonNull MyTextView btnAddPlaylist,
      @NonNull MyTextView btnAddToQueue, @NonNull MyTextView btnChangeAvatar,
      @NonNull MyTextView btnDelete, @NonNull MyTextView btnHideArtist,
      @NonNull MyTextView btnPinArtist, @NonNull MyTextView btnPlay,
      @NonNull MyTextView btnPlayNext, @NonNull MyTextView btnRename, @NonNull MyTextView btnShare,
      @NonNull MyTextView btnShuffle, @NonNull ConstraintLayout ctlDialogArtist,
      @NonNull ImageView imgThumb, @NonNull ConstraintLayout titleDialog,
      @NonNull MyTextView tvArtist, @NonNull MyTextView tvName, @NonNull View viewChangeAvatar,
      @NonNull View viewHide, @NonNull View viewRename) {
    this.rootView = rootView;
    this.btnAddFavorite = btnAddFavorite;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnAddToQueue = btnAddToQueue;
    this.btnChangeAvatar = btnChangeAvatar;
    this.btnDelete = btnDelete;
    this.btnHideArtist = btnHideArtist;
    this.btnPinArtist = btnPinArtist;
    this.btnPlay = btnPlay;
    this.btnPlayNext = btnPlayNext;
    this.btnRename = btnRename;
    this.btnShare = btnShare;
    this.btnShuffle = btnShuffle;
    this.ctlDialogArtist = ctlDialogArtist;
    this.imgThumb = imgThumb;
    this.titleDialog = titleDialog;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
    this.viewChangeAvatar = viewChangeAvatar;
    this.viewHide = viewHide;
    this.viewRename = viewRename;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the layout_* attributes on the XML root have no container to resolve
   * against, and the view is left unattached.
   */
  @NonNull
  public static DialogMoreArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs. A real parent, when given, still lets the root's layout
    // parameters be built.
    View root = inflater.inflate(R.layout.dialog_more_artist, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order, and the first one missing ends the search. Ids after it
   * are never checked, so each call reports at most one missing id.
   */
  @NonNull
  public static DialogMoreArtistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each successful lookup falls through to the return at the end of this block. A break jumps
    // past the block with id still holding the id that failed.
    missingId: {
      id = R.id.btn_add_favorite;
      // The lookup result is cast to the declared type on assignment. A view of another class
      // under this id therefore throws ClassCastException instead of reaching the null check.
      MyTextView btnAddFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFavorite == null) {
        break missingId;
      }

      id = R.id.btn_add_playlist;
      MyTextView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_add_to_queue;
      MyTextView btnAddToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToQueue == null) {
        break missingId;
      }

      id = R.id.btn_change_avatar;
      MyTextView btnChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAvatar == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MyTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_hide_artist;
      MyTextView btnHideArtist = ViewBindings.findChildViewById(rootView, id);
      if (btnHideArtist == null) {
        break missingId;
      }

      id = R.id.btn_pin_artist;
      MyTextView btnPinArtist = ViewBindings.findChildViewById(rootView, id);
      if (btnPinArtist == null) {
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

      // The root is cast rather than found by id, so ctlDialogArtist and getRoot() return the same
      // object. A root that is not a ConstraintLayout throws ClassCastException here, not the
      // missing-id error.
      ConstraintLayout ctlDialogArtist = (ConstraintLayout) rootView;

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

      id = R.id.tv_artist;
      MyTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewChangeAvatar;
      View viewChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewChangeAvatar == null) {
        break missingId;
      }

      id = R.id.viewHide;
      View viewHide = ViewBindings.findChildViewById(rootView, id);
      if (viewHide == null) {
        break missingId;
      }

      id = R.id.viewRename;
      View viewRename = ViewBindings.findChildViewById(rootView, id);
      if (viewRename == null) {
        break missingId;
      }

      // The first argument and ctlDialogArtist are both casts of the same rootView, so the binding
      // holds the root under two fields.
      return new DialogMoreArtistBinding((ConstraintLayout) rootView, btnAddFavorite,
          btnAddPlaylist, btnAddToQueue, btnChangeAvatar, btnDelete, btnHideArtist, btnPinArtist,
          btnPlay, btnPlayNext, btnRename, btnShare, btnShuffle, ctlDialogArtist, imgThumb,
          titleDialog, tvArtist, tvName, viewChangeAvatar, viewHide, viewRename);
    }
    // Turns the failed id into its resource name. For example, if btn_add_favorite is found but
    // btn_add_playlist is not, id holds R.id.btn_add_playlist and the message ends with
    // id/btn_add_playlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
