/*
 * Wraps the views of the dialog_reset_time layout: inflate builds the view tree and hands its root
 * to bind, which looks up five required children by ID and either returns a binding holding them
 * or throws naming the first absent one. Callers then read the buttons, image and text views
 * through the final fields instead of searching the tree themselves.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogResetTimeBinding implements ViewBinding {
  /**
   * Layout root as given to bind; the cast there means a root that is not a ConstraintLayout fails
   * with ClassCastException before any binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTimeEnd;

  private DialogResetTimeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEnd,
      @NonNull Button btnReset, @NonNull ImageView ivClose, @NonNull TextView tv1,
      @NonNull TextView tvTimeEnd) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnReset = btnReset;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tvTimeEnd = tvTimeEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied, since
    // LayoutParams are built from the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root, which bind expects;
    // parent only supplies LayoutParams, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_reset_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnEnd;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      return new DialogResetTimeBinding((ConstraintLayout) rootView, btnEnd, btnReset, ivClose, tv1,
          tvTimeEnd);
    }
    // getResourceName turns the numeric ID of the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
