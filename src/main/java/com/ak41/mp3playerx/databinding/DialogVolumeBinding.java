/*
 * Holds typed references to the seek bar and four text views of the dialog_volume layout, so
 * callers reach them through fields instead of repeated id lookups. Both inflate overloads end in
 * bind. bind looks up each view by id in a fixed order and builds the instance only when all five
 * are found.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogVolumeBinding implements ViewBinding {
  /**
   * The layout's top view, handed back by getRoot, for example to set as dialog content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBarSmall;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvVolume;

  private DialogVolumeBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekBarSmall,
      @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvValue,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.seekBarSmall = seekBarSmall;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvValue = tvValue;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new view gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new view itself rather than the parent, which is what
    // bind must receive. A given parent still supplies layout params, and attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.dialog_volume, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.seekBar_small;
      SeekBar seekBarSmall = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSmall == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new DialogVolumeBinding((ConstraintLayout) rootView, seekBarSmall, tvMax, tvMin,
          tvValue, tvVolume);
    }
    // id keeps the last value assigned before the break. So if seekBar_small exists but tv_max
    // does not, the message names tv_max in the package:id/tv_max form that getResourceName
    // returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
