/*
 * Binds the dialog_input_timer layout: one EditText and four TextViews under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind resolves the five ids in order and throws a
 * NullPointerException naming the first missing one. A returned binding therefore always holds all
 * five children plus the root.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogInputTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtInputTimer;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all five
   * lookups succeed.
   */
  private DialogInputTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInputTimer, @NonNull TextView tvApply, @NonNull TextView tvCancel,
      @NonNull TextView tvMinute, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.edtInputTimer = edtInputTimer;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvMinute = tvMinute;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the layout root. The addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives one failure exit. A break leaves id at the lookup that failed, while
    // a full pass returns inside the block.
    missingId: {
      id = R.id.edtInputTimer;
      EditText edtInputTimer = ViewBindings.findChildViewById(rootView, id);
      if (edtInputTimer == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new DialogInputTimerBinding((ConstraintLayout) rootView, edtInputTimer, tvApply,
          tvCancel, tvMinute, tvTop);
    }
    // Reached only by a break. For example, if edtInputTimer and tvApply exist but tvCancel does
    // not, id is R.id.tvCancel, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
