/*
 * Wraps the control_landscape layout, a ConstraintLayout root holding a SeekBar, three
 * ImageButtons, three TextViews, a nested ConstraintLayout and a plain View, in a binding with one
 * final field per child. Inflation creates the view tree and passes its root to bind. bind finds
 * the nine children by id in a fixed order and builds the binding through the private constructor.
 * A missing child stops binding with a NullPointerException that names the first id not found.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class ControlLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ffwdLandscape;

  /**
   * Unlike the root, this ConstraintLayout is a descendant found by id, so it can be missing and
   * reported.
   */
  @NonNull
  public final ConstraintLayout groupControlLandscape;

  @NonNull
  public final ImageButton playLandscape;

  @NonNull
  public final ImageButton rewLandscape;

  @NonNull
  public final SeekBar seekbarLandscape;

  @NonNull
  public final TextView tvBackLandscape;

  @NonNull
  public final TextView tvCurrentTimeLandcape;

  @NonNull
  public final TextView tvEndTimeTimeLandcape;

  @NonNull
  public final View view2;

  /**
   * Called only from bind once all nine lookups succeed. Several parameters are ImageButton or
   * TextView, so the argument order in bind must match this list or views would be swapped without
   * a compile error.
   */
  private ControlLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ffwdLandscape, @NonNull ConstraintLayout groupControlLandscape,
      @NonNull ImageButton playLandscape, @NonNull ImageButton rewLandscape,
      @NonNull SeekBar seekbarLandscape, @NonNull TextView tvBackLandscape,
      @NonNull TextView tvCurrentTimeLandcape, @NonNull TextView tvEndTimeTimeLandcape,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ffwdLandscape = ffwdLandscape;
    this.groupControlLandscape = groupControlLandscape;
    this.playLandscape = playLandscape;
    this.rewLandscape = rewLandscape;
    this.seekbarLandscape = seekbarLandscape;
    this.tvBackLandscape = tvBackLandscape;
    this.tvCurrentTimeLandcape = tvCurrentTimeLandcape;
    this.tvEndTimeTimeLandcape = tvEndTimeTimeLandcape;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent only lends layout params. When attachToParent is true, parent must
    // be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.control_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLandscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Trace: if tvBackLandscape is missing, id holds R.id.tvBackLandscape at the break, so the
    // error names it and the three lookups after it are skipped.
    missingId: {
      id = R.id.ffwdLandscape;
      ImageButton ffwdLandscape = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ffwdLandscape == null) {
        break missingId;
      }

      id = R.id.groupControlLandscape;
      ConstraintLayout groupControlLandscape = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupControlLandscape == null) {
        break missingId;
      }

      id = R.id.playLandscape;
      ImageButton playLandscape = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (playLandscape == null) {
        break missingId;
      }

      id = R.id.rewLandscape;
      ImageButton rewLandscape = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rewLandscape == null) {
        break missingId;
      }

      id = R.id.seekbarLandscape;
      SeekBar seekbarLandscape = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekbarLandscape == null) {
        break missingId;
      }

      id = R.id.tvBackLandscape;
      TextView tvBackLandscape = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBackLandscape == null) {
        break missingId;
      }

      id = R.id.tvCurrentTimeLandcape;
      TextView tvCurrentTimeLandcape = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTimeLandcape == null) {
        break missingId;
      }

      id = R.id.tvEndTimeTimeLandcape;
      TextView tvEndTimeTimeLandcape = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTimeLandcape == null) {
        break missingId;
      }

      id = R.id.view2;
      // Typed as plain View, so no cast is applied and any view carrying this id is accepted.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type fails with ClassCastException after
      // all children were found.
      return new ControlLandscapeBinding((ConstraintLayout) rootView, ffwdLandscape,
          groupControlLandscape, playLandscape, rewLandscape, seekbarLandscape, tvBackLandscape,
          tvCurrentTimeLandcape, tvEndTimeTimeLandcape, view2);
    }
    // Converts the remembered id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
