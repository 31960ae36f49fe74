/*
 * Wraps the inflated layout_bottom_player_view tree in one object whose final fields hold its root
 * ConstraintLayout and twelve child views, so callers reach them without repeated lookups. Either
 * inflate overload parses the layout and passes the resulting root to bind. bind looks up every
 * child by id in a fixed order and builds the instance only if all are found. A missing child
 * stops the lookups and raises a NullPointerException naming its resource id, so a returned
 * binding never holds a null field.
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
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public final class LayoutBottomPlayerViewBinding implements ViewBinding {
  /**
   * Same object as bottomPlayer, since both are set from the view bind receives; getRoot returns
   * this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself to ConstraintLayout and stores it here.
   */
  @NonNull
  public final ConstraintLayout bottomPlayer;

  @NonNull
  public final ImageView btnNextSmall;

  @NonNull
  public final ImageView btnPlayPauseSmall;

  @NonNull
  public final ImageView btnPriveSmall;

  @NonNull
  public final ConstraintLayout ctlNowPlaying;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivNowPlaying;

  @NonNull
  public final RoundCornerProgressBar progressMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextSong;

  @NonNull
  public final TextView tvPositionPlay;

  @NonNull
  public final TextView tvTimeArtist;

  @NonNull
  public final ConstraintLayout viewPlayer;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private LayoutBottomPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomPlayer, @NonNull ImageView btnNextSmall,
      @NonNull ImageView btnPlayPauseSmall, @NonNull ImageView btnPriveSmall,
      @NonNull ConstraintLayout ctlNowPlaying, @NonNull ImageView imgThumb,
      @NonNull ImageView ivNowPlaying, @NonNull RoundCornerProgressBar progressMain,
      @NonNull TextView tvName, @NonNull TextView tvNextSong, @NonNull TextView tvPositionPlay,
      @NonNull TextView tvTimeArtist, @NonNull ConstraintLayout viewPlayer) {
    this.rootView = rootView;
    this.bottomPlayer = bottomPlayer;
    this.btnNextSmall = btnNextSmall;
    this.btnPlayPauseSmall = btnPlayPauseSmall;
    this.btnPriveSmall = btnPriveSmall;
    this.ctlNowPlaying = ctlNowPlaying;
    this.imgThumb = imgThumb;
    this.ivNowPlaying = ivNowPlaying;
    this.progressMain = progressMain;
    this.tvName = tvName;
    this.tvNextSong = tvNextSong;
    this.tvPositionPlay = tvPositionPlay;
    this.tvTimeArtist = tvTimeArtist;
    this.viewPlayer = viewPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached and is inflated without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root rather
    // than the parent; a non-null parent still supplies layout params, and the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.layout_bottom_player_view, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException if the view given to bind is not a ConstraintLayout; this view
      // gets no id check.
      ConstraintLayout bottomPlayer = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first null: if btnNextSmall is found but
      // btnPlayPauseSmall is not, id holds R.id.btnPlayPauseSmall at the break, and no later view
      // is looked up.
      id = R.id.btnNextSmall;
      ImageView btnNextSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSmall == null) {
        break missingId;
      }

      id = R.id.btnPlayPauseSmall;
      ImageView btnPlayPauseSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseSmall == null) {
        break missingId;
      }

      id = R.id.btnPriveSmall;
      ImageView btnPriveSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnPriveSmall == null) {
        break missingId;
      }

      id = R.id.ctlNowPlaying;
      ConstraintLayout ctlNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ctlNowPlaying == null) {
        break missingId;
      }

      // Several ids use underscores (img_thumb, progress_main, tv_name, tv_time_artist,
      // view_player) while the fields use camel case, so renaming an id in the layout means
      // changing the matching R.id reference here.
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.ivNowPlaying;
      ImageView ivNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivNowPlaying == null) {
        break missingId;
      }

      id = R.id.progress_main;
      // The found view is assigned without a type check, so a view of another class under this id
      // fails with ClassCastException at this assignment rather than with the missing-view
      // message.
      RoundCornerProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNextSong;
      TextView tvNextSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSong == null) {
        break missingId;
      }

      id = R.id.tvPositionPlay;
      TextView tvPositionPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionPlay == null) {
        break missingId;
      }

      id = R.id.tv_time_artist;
      TextView tvTimeArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeArtist == null) {
        break missingId;
      }

      id = R.id.view_player;
      ConstraintLayout viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new LayoutBottomPlayerViewBinding((ConstraintLayout) rootView, bottomPlayer,
          btnNextSmall, btnPlayPauseSmall, btnPriveSmall, ctlNowPlaying, imgThumb, ivNowPlaying,
          progressMain, tvName, tvNextSong, tvPositionPlay, tvTimeArtist, viewPlayer);
    }
    // id still holds the value set just before the failed lookup, so the message names that view
    // as a package:type/entry resource name, such as the btnPlayPauseSmall entry in the trace
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
