/*
 * Binds the views of the dialog_more_song_now_playing layout to typed, final fields for the title
 * area and its options. inflate creates the tree and passes it to bind, which finds each required
 * child by id before calling the private constructor. Any missing id makes bind throw with that
 * id's resource name, so a returned binding always has every field set.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class DialogMoreSongNowPlayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This favourites option and the title texts are MyTextView, while the remove and share options
   * are plain TextView; each field's type must match the class declared in the layout.
   */
  @NonNull
  public final MyTextView btnAddToFavourites;

  /**
   * The root view itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ctlMoreSong;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ConstraintLayout titleDialog;

  @NonNull
  public final MyTextView tvArtist;

  @NonNull
  public final MyTextView tvDetails;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final TextView tvRemoveFromNowPlaying;

  @NonNull
  public final TextView tvShare;

  /**
   * Private so that instances come only from bind.
   */
  private DialogMoreSongNowPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView btnAddToFavourites, @NonNull ConstraintLayout ctlMoreSong,
      @NonNull ImageView imgThumb, @NonNull ConstraintLayout titleDialog,
      @NonNull MyTextView tvArtist, @NonNull MyTextView tvDetails, @NonNull MyTextView tvName,
      @NonNull TextView tvRemoveFromNowPlaying, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.btnAddToFavourites = btnAddToFavourites;
    this.ctlMoreSong = ctlMoreSong;
    this.imgThumb = imgThumb;
    this.titleDialog = titleDialog;
    this.tvArtist = tvArtist;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.tvRemoveFromNowPlaying = tvRemoveFromNowPlaying;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreSongNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSongNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here, so bind gets this layout's root and
    // not parent.
    View root = inflater.inflate(R.layout.dialog_more_song_now_playing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Lookups run in the order written, and
   * the first null ends the search.
   */
  @NonNull
  public static DialogMoreSongNowPlayingBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_to_favourites;
      // Returns null when the id is absent under rootView; a view of another class throws
      // ClassCastException on assignment instead.
      MyTextView btnAddToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavourites == null) {
        break missingId;
      }

      // Needs no lookup, but throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout ctlMoreSong = (ConstraintLayout) rootView;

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

      id = R.id.tvDetails;
      MyTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRemoveFromNowPlaying;
      TextView tvRemoveFromNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFromNowPlaying == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView serves both as the private root and as
      // ctlMoreSong.
      return new DialogMoreSongNowPlayingBinding((ConstraintLayout) rootView, btnAddToFavourites,
          ctlMoreSong, imgThumb, titleDialog, tvArtist, tvDetails, tvName, tvRemoveFromNowPlaying,
          tvShare);
    }
    // Converts the id left by the break into its resource name. For example, a missing tvShare
    // yields a message ending in package:id/tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
