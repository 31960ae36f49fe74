/*
 * Binds the views of the dialog_more_song layout to typed, final fields, so callers reach each
 * option row, icon and label without their own lookups. Callers get an instance only through
 * inflate or bind. inflate builds the layout and hands the new tree to bind, which looks up every
 * required child by id and only then calls the private constructor. If any id is absent, bind
 * throws instead of returning a partly filled object, so every field of a returned instance refers
 * to a real view. The binding holds no other state, and its fields never change after
 * construction.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Implements ViewBinding so that code written against that interface can reach this layout's root
 * through getRoot.
 */
public final class DialogMoreSongBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as ctlMoreSong, because bind
   * casts the one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnAddPlaylist;

  @NonNull
  public final LinearLayoutCompat btnAddToFavourites;

  @NonNull
  public final LinearLayoutCompat btnAddToQueue;

  @NonNull
  public final LinearLayoutCompat btnDelete;

  @NonNull
  public final LinearLayoutCompat btnDetails;

  @NonNull
  public final LinearLayoutCompat btnDetails2;

  @NonNull
  public final LinearLayoutCompat btnEditAudio;

  /**
   * Most option rows are LinearLayoutCompat, but this one and btnGoto are ConstraintLayout. A
   * row's type in the layout, this field, the constructor parameter and the variable in bind must
   * change together, or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnEditTag;

  @NonNull
  public final ConstraintLayout btnGoto;

  @NonNull
  public final LinearLayoutCompat btnPlayLatter;

  /**
   * Typed as the library's MyTextView, not as a container like the rows around it.
   */
  @NonNull
  public final MyTextView btnReadLyrics;

  @NonNull
  public final LinearLayoutCompat btnRename;

  @NonNull
  public final LinearLayoutCompat btnSetRingtone;

  @NonNull
  public final LinearLayoutCompat btnShare;

  @NonNull
  public final LinearLayoutCompat ctlChangeAvatar;

  /**
   * Holds the root view itself rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout ctlMoreSong;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivEditTag;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ConstraintLayout titleDialog;

  @NonNull
  public final MyTextView tvArtist;

  @NonNull
  public final TextView tvEditTag;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHintEditTag;

  @NonNull
  public final MyTextView tvName;

  /**
   * Typed only as View, so callers get just the base View methods on it unless they cast.
   */
  @NonNull
  public final View viewDelete;

  /**
   * Private so that instances come only from bind, after it has found every argument in the tree.
   */
  private DialogMoreSongBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnAddPlaylist, @NonNull LinearLayoutCompat btnAddToFavourites,
      @NonNull LinearLayoutCompat btnAddToQueue, @NonNull LinearLayoutCompat btnDelete,
      @NonNull LinearLayoutCompat btnDetails, @NonNull LinearLayoutCompat btnDetails2,
      @NonNull LinearLayoutCompat btnEditAudio, @NonNull ConstraintLayout btnEditTag,
      @NonNull ConstraintLayout btnGoto, @NonNull LinearLayoutCompat btnPlayLatter,
      @NonNull MyTextView btnReadLyrics, @NonNull LinearLayoutCompat btnRename,
      @NonNull LinearLayoutCompat btnSetRingtone, @NonNull LinearLayoutCompat btnShare,
      @NonNull LinearLayoutCompat ctlChangeAvatar, @NonNull ConstraintLayout ctlMoreSong,
      @NonNull ImageView image, @NonNull ImageView imgThumb, @NonNull ImageView ivEditTag,
      @NonNull ImageView ivFavorite, @NonNull ConstraintLayout titleDialog,
      @NonNull MyTextView tvArtist, @NonNull TextView tvEditTag, @NonNull TextView tvFavorite,
      @NonNull TextView tvGoto, @NonNull TextView tvHint, @NonNull TextView tvHintEditTag,
      @NonNull MyTextView tvName, @NonNull View viewDelete) {
    this.rootView = rootView;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnAddToFavourites = btnAddToFavourites;
    this.btnAddToQueue = btnAddToQueue;
    this.btnDelete = btnDelete;
    this.btnDetails = btnDetails;
    this.btnDetails2 = btnDetails2;
    this.btnEditAudio = btnEditAudio;
    this.btnEditTag = btnEditTag;
    this.btnGoto = btnGoto;
    this.btnPlayLatter = btnPlayLatter;
    this.btnReadLyrics = btnReadLyrics;
    this.btnRename = btnRename;
    this.btnSetRingtone = btnSetRingtone;
    this.btnShare = btnShare;
    this.ctlChangeAvatar = ctlChangeAvatar;
    this.ctlMoreSong = ctlMoreSong;
    this.image = image;
    this.imgThumb = imgThumb;
    this.ivEditTag = ivEditTag;
    this.ivFavorite = ivFavorite;
    this.titleDialog = titleDialog;
    this.tvArtist = tvArtist;
    this.tvEditTag = tvEditTag;
    this.tvFavorite = tvFavorite;
    this.tvGoto = tvGoto;
    this.tvHint = tvHint;
    this.tvHintEditTag = tvHintEditTag;
    this.tvName = tvName;
    this.viewDelete = viewDelete;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. No parent is given, so the root gets no layout params from a container
   * until something adds it to one.
   */
  @NonNull
  public static DialogMoreSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, optionally adding the new root to parent. attachToParent set
   * to true requires a non-null parent.
   */
  @NonNull
  public static DialogMoreSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. parent is passed only so the inflater can create layout params
    // suited to it, and attaching happens below, so bind receives the layout's own root and not
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_more_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, and the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * rootView must be the top view of this layout: a ConstraintLayout containing every required id.
   * The views are checked in the order written, so only the first missing id is reported.
   */
  @NonNull
  public static DialogMoreSongBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_playlist;
      // findChildViewById searches the tree under rootView and returns null when the id is absent.
      // The result is cast to the variable's type, so a view of another class fails with a
      // ClassCastException, not a null.
      LinearLayoutCompat btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_add_to_favourites;
      LinearLayoutCompat btnAddToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavourites == null) {
        break missingId;
      }

      id = R.id.btn_add_to_queue;
      LinearLayoutCompat btnAddToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToQueue == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayoutCompat btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_details;
      LinearLayoutCompat btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_details2;
      LinearLayoutCompat btnDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails2 == null) {
        break missingId;
      }

      id = R.id.btn_edit_audio;
      LinearLayoutCompat btnEditAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnEditAudio == null) {
        break missingId;
      }

      id = R.id.btn_edit_tag;
      ConstraintLayout btnEditTag = ViewBindings.findChildViewById(rootView, id);
      if (btnEditTag == null) {
        break missingId;
      }

      id = R.id.btnGoto;
      ConstraintLayout btnGoto = ViewBindings.findChildViewById(rootView, id);
      if (btnGoto == null) {
        break missingId;
      }

      id = R.id.btn_play_latter;
      LinearLayoutCompat btnPlayLatter = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayLatter == null) {
        break missingId;
      }

      id = R.id.btn_read_lyrics;
      MyTextView btnReadLyrics = ViewBindings.findChildViewById(rootView, id);
      if (btnReadLyrics == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      LinearLayoutCompat btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btn_set_ringtone;
      LinearLayoutCompat btnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayoutCompat btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ctlChangeAvatar;
      LinearLayoutCompat ctlChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ctlChangeAvatar == null) {
        break missingId;
      }

      // No lookup here: the cast throws ClassCastException if the tree's root is not a
      // ConstraintLayout.
      ConstraintLayout ctlMoreSong = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.ivEditTag;
      ImageView ivEditTag = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTag == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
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

      id = R.id.tvEditTag;
      TextView tvEditTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTag == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvGoto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvHintEditTag;
      TextView tvHintEditTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHintEditTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      View viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field, so that field and ctlMoreSong are the same object.
      return new DialogMoreSongBinding((ConstraintLayout) rootView, btnAddPlaylist,
          btnAddToFavourites, btnAddToQueue, btnDelete, btnDetails, btnDetails2, btnEditAudio,
          btnEditTag, btnGoto, btnPlayLatter, btnReadLyrics, btnRename, btnSetRingtone, btnShare,
          ctlChangeAvatar, ctlMoreSong, image, imgThumb, ivEditTag, ivFavorite, titleDialog,
          tvArtist, tvEditTag, tvFavorite, tvGoto, tvHint, tvHintEditTag, tvName, viewDelete);
    }
    // Turns the numeric id left by the break into its resource name. For example, if tv_artist
    // were the first missing view, id holds R.id.tv_artist and the message ends with a name of the
    // form package:id/tv_artist.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the exception passes through inflate to its caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
