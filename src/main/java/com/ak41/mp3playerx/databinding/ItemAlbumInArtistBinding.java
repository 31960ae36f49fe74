/*
 * Binds the layout R.layout.item_album_in_artist, giving direct references to its CardView, three
 * ImageViews and two TextViews under a ConstraintLayout root. Unlike the item_album layout, it has
 * no Guideline and uses the IDs img_thumb_album and tv_name_album. inflate loads the layout and
 * passes it to bind. bind checks the six children in order and throws, naming the first one that
 * is absent, so a returned instance has every field non-null.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class ItemAlbumInArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView carV;

  @NonNull
  public final ImageView imgThumbAlbum;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvCountSong;

  @NonNull
  public final TextView tvNameAlbum;

  private ItemAlbumInArtistBinding(@NonNull ConstraintLayout rootView, @NonNull CardView carV,
      @NonNull ImageView imgThumbAlbum, @NonNull ImageView ivMore, @NonNull ImageView ivPin,
      @NonNull TextView tvCountSong, @NonNull TextView tvNameAlbum) {
    this.rootView = rootView;
    this.carV = carV;
    this.imgThumbAlbum = imgThumbAlbum;
    this.ivMore = ivMore;
    this.ivPin = ivPin;
    this.tvCountSong = tvCountSong;
    this.tvNameAlbum = tvNameAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumInArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumInArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the layout root, not the parent, is
    // returned for bind. addView attaches it when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_album_in_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumInArtistBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.carV;
      CardView carV = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (carV == null) {
        break missingId;
      }

      id = R.id.img_thumb_album;
      ImageView imgThumbAlbum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumbAlbum == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageView ivPin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      // tv_count_song is the same ID used by ItemAlbumBinding. The lookup is limited to this
      // rootView, so either layout can carry it.
      id = R.id.tv_count_song;
      TextView tvCountSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tv_name_album;
      TextView tvNameAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameAlbum == null) {
        break missingId;
      }

      return new ItemAlbumInArtistBinding((ConstraintLayout) rootView, carV, imgThumbAlbum, ivMore,
          ivPin, tvCountSong, tvNameAlbum);
    }
    // Example: if ivMore is found but ivPin is absent, the break leaves id as R.id.ivPin. The
    // message is then "Missing required view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
