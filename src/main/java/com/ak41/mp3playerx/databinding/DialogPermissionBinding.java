/*
 * Holds the root ConstraintLayout of R.layout.dialog_permission and four TextViews found under it,
 * so callers reach them as typed fields instead of making repeated findViewById calls. Both
 * inflate overloads lead into bind, which checks the four ids in declaration order and either
 * returns a complete binding or throws.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentPer;

  @NonNull
  public final TextView titleDialog;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvNotNow;

  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentPer, @NonNull TextView titleDialog, @NonNull TextView tvAccess,
      @NonNull TextView tvNotNow) {
    this.rootView = rootView;
    this.contentPer = contentPer;
    this.titleDialog = titleDialog;
    this.tvAccess = tvAccess;
    this.tvNotNow = tvNotNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the inflater returns the layout root itself rather than the
    // parent, which is what bind must receive; attaching, when asked for, is done by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so a layout lacking both content_per and tvAccess
      // reports only content_per.
      id = R.id.content_per;
      TextView contentPer = ViewBindings.findChildViewById(rootView, id);
      if (contentPer == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvNotNow;
      TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotNow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-id error.
      return new DialogPermissionBinding((ConstraintLayout) rootView, contentPer, titleDialog,
          tvAccess, tvNotNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
