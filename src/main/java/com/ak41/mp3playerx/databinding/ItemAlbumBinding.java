/*
 * Binds the layout R.layout.item_album, exposing a CardView, a Guideline, three ImageViews and two
 * TextViews under a ConstraintLayout root. inflate loads the layout and calls bind. bind finds
 * each child in a fixed order and throws, naming the first one that is absent, so only a full set
 * reaches the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView carV;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final TextView tvCountSong;

  @NonNull
  public final TextView tvName;

  private ItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull CardView carV,
      @NonNull Guideline guideLine1, @NonNull ImageView imgThumb, @NonNull ImageView ivMore,
      @NonNull ImageView ivPin, @NonNull TextView tvCountSong, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.carV = carV;
    this.guideLine1 = guideLine1;
    this.imgThumb = imgThumb;
    this.ivMore = ivMore;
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
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it. With true, addView below attaches the root, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. After a break it is the ID of the absent view,
    // which the error message uses.
    int id;
    missingId: {
      id = R.id.carV;
      CardView carV = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (carV == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      // img_thumb is also an ID in the visualizer layout. The lookup only searches within this
      // rootView, so the shared name does not mix the two up.
      id = R.id.img_thumb;
      ImageView imgThumb = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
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

      id = R.id.tv_count_song;
      TextView tvCountSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. The cast of the root throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemAlbumBinding((ConstraintLayout) rootView, carV, guideLine1, imgThumb, ivMore,
          ivPin, tvCountSong, tvName);
    }
    // Example: a layout with carV and guideLine1 but no img_thumb breaks at the third check with
    // id equal to R.id.img_thumb. The exception names that resource, and the later views are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
