/*
 * Binds the visualizer fragment layout, exposing its eight required child views under a
 * ConstraintLayout root. These include a VisualizerFullView, a CircleImageView and a Guideline.
 * The inflate overloads load R.layout.fragment_visualizer and defer to bind. bind looks up the
 * children in a fixed order and throws with the resource name of the first one that is absent, so
 * an instance exists only when every field is non-null.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.visualizer.VisualizerFullView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentVisualizerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSpeeker;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleImageView imgThumb;

  @NonNull
  public final ImageView imvHideAds;

  @NonNull
  public final FrameLayout nativeView;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final VisualizerFullView visualizerFullview;

  private FragmentVisualizerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSpeeker, @NonNull Guideline guideline,
      @NonNull CircleImageView imgThumb, @NonNull ImageView imvHideAds,
      @NonNull FrameLayout nativeView, @NonNull TextView tvArtist, @NonNull TextView tvName,
      @NonNull VisualizerFullView visualizerFullview) {
    this.rootView = rootView;
    this.btnSpeeker = btnSpeeker;
    this.guideline = guideline;
    this.imgThumb = imgThumb;
    this.imvHideAds = imvHideAds;
    this.nativeView = nativeView;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
    this.visualizerFullview = visualizerFullview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the return value is the layout root. The parent only
    // supplies layout params, and addView below attaches the root when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_visualizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisualizerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so the throw after the block can name
      // whichever view was missing.
      id = R.id.btnSpeeker;
      ImageView btnSpeeker = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSpeeker == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view in the hierarchy, so it is found like the others, and a missing one
      // also stops the bind.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      CircleImageView imgThumb = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.imvHideAds;
      ImageView imvHideAds = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imvHideAds == null) {
        break missingId;
      }

      id = R.id.native_view;
      FrameLayout nativeView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nativeView == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.visualizer_fullview;
      VisualizerFullView visualizerFullview = (VisualizerFullView) ViewBindings.findChildViewById(rootView, id);
      if (visualizerFullview == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error.
      return new FragmentVisualizerBinding((ConstraintLayout) rootView, btnSpeeker, guideline,
          imgThumb, imvHideAds, nativeView, tvArtist, tvName, visualizerFullview);
    }
    // Example: if every view up to imvHideAds is found but native_view is absent, id holds
    // R.id.native_view when the block is left. The message then names that resource, and the views
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
