/*
 * Holds typed references to the five views of the activity_blur_image layout, looked up once by
 * id. inflate builds the layout and hands its root to bind, which finds each required view in turn
 * and builds the object only when all are present; otherwise it throws, naming the first id it
 * could not find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class ActivityBlurImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnApplyEffect;

  @NonNull
  public final ImageView imvImage;

  @NonNull
  public final SeekBar seekBarBlur;

  @NonNull
  public final SeekBar seekBrightness;

  @NonNull
  public final Toolbar toolbarBlur;

  /**
   * Private, so every instance comes from bind after all views were found.
   */
  private ActivityBlurImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnApplyEffect, @NonNull ImageView imvImage, @NonNull SeekBar seekBarBlur, @NonNull SeekBar seekBrightness, @NonNull Toolbar toolbarBlur) {
    this.rootView = rootView;
    this.btnApplyEffect = btnApplyEffect;
    this.imvImage = imvImage;
    this.seekBarBlur = seekBarBlur;
    this.seekBrightness = seekBrightness;
    this.toolbarBlur = toolbarBlur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlurImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlurImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and the view is added by hand, because inflating with attach
    // true would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_blur_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlurImageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.btnApplyEffect;
      TextView btnApplyEffect = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyEffect == null) {
        break missingId;
      }

      id = R.id.imvImage;
      ImageView imvImage = ViewBindings.findChildViewById(rootView, id);
      if (imvImage == null) {
        break missingId;
      }

      id = R.id.seekBarBlur;
      SeekBar seekBarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlur == null) {
        break missingId;
      }

      id = R.id.seekBrightness;
      SeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.toolbarBlur;
      Toolbar toolbarBlur = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlur == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityBlurImageBinding((ConstraintLayout) rootView, btnApplyEffect, imvImage, seekBarBlur, seekBrightness, toolbarBlur);
    }
    // Resource name of the missing id, in package:id/name form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
