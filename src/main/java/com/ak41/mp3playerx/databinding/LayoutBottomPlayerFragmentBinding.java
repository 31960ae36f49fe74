/*
 * Binds the layout_bottom_player_fragment layout, exposing five ImageViews, a SeekBar and two
 * TextViews that sit under its ConstraintLayout root. inflate creates the tree and passes the root
 * to bind. bind resolves the eight ids in a fixed order and throws a NullPointerException naming
 * the first one absent. A successful bind yields final, non-null references, and callers work with
 * them instead of calling findViewById again.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class LayoutBottomPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivPrive;

  @NonNull
  public final ImageView ivRepeat;

  @NonNull
  public final ImageView ivShuffle;

  /**
   * The view with id seekBarDuration must be a SeekBar. A mismatch fails with ClassCastException
   * at the assignment in bind, not inside the lookup.
   */
  @NonNull
  public final SeekBar seekBarDuration;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  /**
   * Private and called only by bind, once all eight lookups have returned non-null views.
   */
  private LayoutBottomPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull ImageView ivPlayPause, @NonNull ImageView ivPrive,
      @NonNull ImageView ivRepeat, @NonNull ImageView ivShuffle, @NonNull SeekBar seekBarDuration,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.ivPlayPause = ivPlayPause;
    this.ivPrive = ivPrive;
    this.ivRepeat = ivRepeat;
    this.ivShuffle = ivShuffle;
    this.seekBarDuration = seekBarDuration;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root handed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutBottomPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root always comes back from this call. The
    // addView below runs only for a true flag and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomPlayerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run ivNext, ivPlayPause, ivPrive, ivRepeat, ivShuffle, seekBarDuration,
    // tvCurrentTime, tvDuration. If ivRepeat and seekBarDuration are both missing, the error names
    // ivRepeat and the later ids are never searched.
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.ivPrive;
      ImageView ivPrive = ViewBindings.findChildViewById(rootView, id);
      if (ivPrive == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      ImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.ivShuffle;
      ImageView ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.seekBarDuration;
      SeekBar seekBarDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDuration == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Even with every child found, this cast throws ClassCastException when the root is not a
      // ConstraintLayout.
      return new LayoutBottomPlayerFragmentBinding((ConstraintLayout) rootView, ivNext, ivPlayPause,
          ivPrive, ivRepeat, ivShuffle, seekBarDuration, tvCurrentTime, tvDuration);
    }
    // Converts the id held at the break into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
