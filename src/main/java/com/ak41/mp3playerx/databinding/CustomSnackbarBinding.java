/*
 * Binds R.layout.custom_snackbar, a ConstraintLayout root with an icon and a message text. inflate
 * passes the new root to bind. bind requires both child ids and otherwise throws a
 * NullPointerException naming the first one it did not find. snackConstraint is the root itself.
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

public final class CustomSnackbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSnack;

  /**
   * Same object as the private rootView, assigned by a cast in bind.
   */
  @NonNull
  public final ConstraintLayout snackConstraint;

  @NonNull
  public final TextView tvMesSnack;

  private CustomSnackbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSnack, @NonNull ConstraintLayout snackConstraint,
      @NonNull TextView tvMesSnack) {
    this.rootView = rootView;
    this.ivSnack = ivSnack;
    this.snackConstraint = snackConstraint;
    this.tvMesSnack = tvMesSnack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not parent, comes back for bind;
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.custom_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSnackbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivSnack;
      ImageView ivSnack = ViewBindings.findChildViewById(rootView, id);
      if (ivSnack == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even when
      // ivSnack was found.
      ConstraintLayout snackConstraint = (ConstraintLayout) rootView;

      id = R.id.tvMesSnack;
      TextView tvMesSnack = ViewBindings.findChildViewById(rootView, id);
      if (tvMesSnack == null) {
        break missingId;
      }

      return new CustomSnackbarBinding((ConstraintLayout) rootView, ivSnack, snackConstraint,
          tvMesSnack);
    }
    // Reached only by a break, so id names either ivSnack or tvMesSnack, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
