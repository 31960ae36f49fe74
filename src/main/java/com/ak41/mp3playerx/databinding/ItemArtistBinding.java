/*
 * Typed references to the five views of the item_artist layout: three ImageViews and two TextViews
 * under a ConstraintLayout root. Both inflate overloads end in bind, which checks the views in
 * order and throws on the first missing one.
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

public final class ItemArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView imvMoreArtist;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvCountSong;

  @NonNull
  public final TextView tvName;

  /**
   * Private: built only by bind once every lookup has succeeded.
   */
  private ItemArtistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgThumb, @NonNull ImageView imvMoreArtist, @NonNull ImageView ivPin, @NonNull TextView tvCountSong, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.imvMoreArtist = imvMoreArtist;
    this.ivPin = ivPin;
    this.tvCountSong = tvCountSong;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the item's own view rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw after the block can name it.
    int id;
    missingId: {
      // Ids in this layout use snake_case, e.g. img_thumb for imgThumb, except ivPin.
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.imv_more_artist;
      ImageView imvMoreArtist = ViewBindings.findChildViewById(rootView, id);
      if (imvMoreArtist == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.tv_count_song;
      TextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast fails otherwise.
      return new ItemArtistBinding((ConstraintLayout) rootView, imgThumb, imvMoreArtist, ivPin, tvCountSong, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name of the first missing view, e.g. package:id/tv_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
