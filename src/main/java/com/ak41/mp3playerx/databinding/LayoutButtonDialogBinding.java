/*
 * Holds the root ConstraintLayout of layout_button_dialog and its four named children: two
 * FrameLayout containers and two AppCompatTextView labels. inflate parses the layout and passes
 * the root to bind. bind looks each child up by id and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class LayoutButtonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final FrameLayout btnOk;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvOk;

  private LayoutButtonDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnCancel, @NonNull FrameLayout btnOk,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvOk) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching is done on the next lines, so the returned view is
    // the layout root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutButtonDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order btnCancel, btnOk, tvCancel, tvOk; if only tvOk is absent, the first
      // three are found and the exception names tvOk.
      id = R.id.btnCancel;
      FrameLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      FrameLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      AppCompatTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that check
      // comes only after all four children were found.
      return new LayoutButtonDialogBinding((ConstraintLayout) rootView, btnCancel, btnOk, tvCancel,
          tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
