/*
 * Wraps R.layout.dialog_require_update_app, a root ConstraintLayout holding two AppCompatButtons,
 * an ImageView and three TextViews, each exposed as a final public field. inflate builds the tree
 * and passes its root to bind. bind resolves the six ids in order and returns the binding only if
 * every one is present; otherwise it throws, naming the first absent id.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogRequireUpdateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so the view at R.id.btnCancel in this layout must be one; the
   * same id in dialog_picker_time is bound as a plain Button.
   */
  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOK;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoteUpdate;

  @NonNull
  public final TextView tvTitle;

  private DialogRequireUpdateAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOK, @NonNull ImageView ivLogo,
      @NonNull TextView tvMessage, @NonNull TextView tvNoteUpdate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.ivLogo = ivLogo;
    this.tvMessage = tvMessage;
    this.tvNoteUpdate = tvNoteUpdate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequireUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequireUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching happens through addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_require_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequireUpdateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it holds the failing id; with both buttons
      // found but ivLogo missing, the message names R.id.ivLogo.
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      AppCompatButton btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNoteUpdate;
      TextView tvNoteUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new DialogRequireUpdateAppBinding((ConstraintLayout) rootView, btnCancel, btnOK,
          ivLogo, tvMessage, tvNoteUpdate, tvTitle);
    }
    // getResourceName converts the stored id into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
