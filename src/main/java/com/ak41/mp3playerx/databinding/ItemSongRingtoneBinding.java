/*
 * Wraps one inflated item_song_ringtone layout and keeps direct references to its eight required
 * child views, so callers never repeat the lookups. Instances come only from bind: a caller either
 * passes it an existing view, or uses an inflate overload, which inflates the layout and then
 * hands the root to bind. Each lookup is checked in a fixed order, and the first missing view ends
 * binding with an exception, so every field of a returned instance is non-null.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class ItemSongRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final ImageView ivEqualizer;

  @NonNull
  public final View lineSpace;

  @NonNull
  public final MyTextView tvDuration;

  @NonNull
  public final MyTextView tvName;

  /**
   * This is not the root: it is a separate ConstraintLayout that bind finds by the id view below
   * rootView.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, and the final
   * fields are never reassigned.
   */
  private ItemSongRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ImageView imgMore,
      @NonNull AppCompatImageView imgThumb, @NonNull ImageView ivEqualizer,
      @NonNull View lineSpace, @NonNull MyTextView tvDuration, @NonNull MyTextView tvName,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgMore = imgMore;
    this.imgThumb = imgThumb;
    this.ivEqualizer = ivEqualizer;
    this.lineSpace = lineSpace;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemSongRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSongRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but false keeps
    // attaching to the lines below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_song_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSongRingtoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported. If both img_more and tv_name are absent,
    // binding stops at img_more and tv_name is never searched.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      AppCompatImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.iv_equalizer;
      ImageView ivEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ivEqualizer == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MyTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a ConstraintLayout, even if
      // all its children were found.
      return new ItemSongRingtoneBinding((ConstraintLayout) rootView, imageView, imgMore, imgThumb,
          ivEqualizer, lineSpace, tvDuration, tvName, view);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // :id/img_more, so the message names the view instead of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
