/*
 * Gives typed access to the dialog_gdpr_permission layout: an AppCompatImageView and two
 * AppCompatTextViews under a ConstraintLayout root. inflate builds the view tree and passes it to
 * bind. bind resolves the three ids in order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogGdprPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageGdprClose;

  @NonNull
  public final AppCompatTextView tvGdprGrant;

  @NonNull
  public final AppCompatTextView tvGdprMessage;

  private DialogGdprPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageGdprClose, @NonNull AppCompatTextView tvGdprGrant,
      @NonNull AppCompatTextView tvGdprMessage) {
    this.rootView = rootView;
    this.imageGdprClose = imageGdprClose;
    this.tvGdprGrant = tvGdprGrant;
    this.tvGdprMessage = tvGdprMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGdprPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGdprPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_gdpr_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGdprPermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that failed. Falling out of this block means some view
    // was missing, while a full pass returns inside it.
    missingId: {
      id = R.id.imageGdprClose;
      // The generic lookup takes its type from this assignment, so a view of an unrelated class
      // under this id throws ClassCastException rather than yielding null.
      AppCompatImageView imageGdprClose = ViewBindings.findChildViewById(rootView, id);
      if (imageGdprClose == null) {
        break missingId;
      }

      id = R.id.tvGdprGrant;
      AppCompatTextView tvGdprGrant = ViewBindings.findChildViewById(rootView, id);
      if (tvGdprGrant == null) {
        break missingId;
      }

      id = R.id.tvGdprMessage;
      AppCompatTextView tvGdprMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGdprMessage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogGdprPermissionBinding((ConstraintLayout) rootView, imageGdprClose,
          tvGdprGrant, tvGdprMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
