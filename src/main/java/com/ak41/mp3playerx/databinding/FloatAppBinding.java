/*
 * Binds the float_app layout, which holds a floating YouTube player view, header and zoom
 * containers, and several image controls, and exposes each as a final typed field. The inflate
 * overloads create the view tree and hand it to bind. bind resolves ten children by id in
 * declaration order, stopping at the first one absent. It takes the content field from the root
 * itself rather than from a lookup. An instance therefore exists only when every referenced view
 * is present.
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
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class FloatAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlTop;

  @NonNull
  public final ConstraintLayout ctlZoom;

  @NonNull
  public final ImageView imvFake;

  @NonNull
  public final ImageView imvPlayPauseFloat;

  @NonNull
  public final ImageView imvZoomIn;

  @NonNull
  public final ImageView imvZoomOut;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoto;

  @NonNull
  public final ConstraintLayout rlContent;

  /**
   * Typed as plain View, so any view class carrying the viewWindow id satisfies the lookup.
   */
  @NonNull
  public final View viewWindow;

  /**
   * Player view from the android-youtube-player library. The lookup's generic return is assigned
   * to this type, so a view of another class under this id fails with ClassCastException.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerViewFloating;

  private FloatAppBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ctlTop,
      @NonNull ConstraintLayout ctlZoom, @NonNull ImageView imvFake,
      @NonNull ImageView imvPlayPauseFloat, @NonNull ImageView imvZoomIn,
      @NonNull ImageView imvZoomOut, @NonNull ImageView ivClose, @NonNull ImageView ivGoto,
      @NonNull ConstraintLayout rlContent, @NonNull View viewWindow,
      @NonNull YouTubePlayerView youtubePlayerViewFloating) {
    this.rootView = rootView;
    this.ctlTop = ctlTop;
    this.ctlZoom = ctlZoom;
    this.imvFake = imvFake;
    this.imvPlayPauseFloat = imvPlayPauseFloat;
    this.imvZoomIn = imvZoomIn;
    this.imvZoomOut = imvZoomOut;
    this.ivClose = ivClose;
    this.ivGoto = ivGoto;
    this.rlContent = rlContent;
    this.viewWindow = viewWindow;
    this.youtubePlayerViewFloating = youtubePlayerViewFloating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not the parent, depends on attach being false here. A true
    // attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.float_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in field order. If several ids are absent, only the earliest, such as ctlTop
    // before ivGoto, is reported.
    missingId: {
      id = R.id.ctlTop;
      ConstraintLayout ctlTop = ViewBindings.findChildViewById(rootView, id);
      if (ctlTop == null) {
        break missingId;
      }

      id = R.id.ctlZoom;
      ConstraintLayout ctlZoom = ViewBindings.findChildViewById(rootView, id);
      if (ctlZoom == null) {
        break missingId;
      }

      id = R.id.imvFake;
      ImageView imvFake = ViewBindings.findChildViewById(rootView, id);
      if (imvFake == null) {
        break missingId;
      }

      id = R.id.imvPlayPauseFloat;
      ImageView imvPlayPauseFloat = ViewBindings.findChildViewById(rootView, id);
      if (imvPlayPauseFloat == null) {
        break missingId;
      }

      id = R.id.imvZoomIn;
      ImageView imvZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (imvZoomIn == null) {
        break missingId;
      }

      id = R.id.imvZoomOut;
      ImageView imvZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (imvZoomOut == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGoto;
      ImageView ivGoto = ViewBindings.findChildViewById(rootView, id);
      if (ivGoto == null) {
        break missingId;
      }

      // rlContent is the root view itself, obtained by a cast and not by lookup. So it and the
      // private root field point to the same ConstraintLayout, and no id is checked for it.
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      id = R.id.viewWindow;
      View viewWindow = ViewBindings.findChildViewById(rootView, id);
      if (viewWindow == null) {
        break missingId;
      }

      id = R.id.youtube_player_view_floating;
      YouTubePlayerView youtubePlayerViewFloating = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerViewFloating == null) {
        break missingId;
      }

      // The same root is passed twice, once as the root and once as rlContent.
      return new FloatAppBinding((ConstraintLayout) rootView, ctlTop, ctlZoom, imvFake,
          imvPlayPauseFloat, imvZoomIn, imvZoomOut, ivClose, ivGoto, rlContent, viewWindow,
          youtubePlayerViewFloating);
    }
    // At this point id holds the failing lookup's id, for example viewWindow if every earlier view
    // was found. getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
