/*
 * Binds the view_null layout: a ConstraintLayout root holding a plain View named panel and a
 * ProgressBar. inflate never lets the inflater attach and only optionally adds the root to the
 * parent. bind then resolves each child by id and throws, naming the first absent one.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class ViewNullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View panel;

  @NonNull
  public final ProgressBar progressbar;

  private ViewNullBinding(@NonNull ConstraintLayout rootView, @NonNull View panel,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.panel = panel;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNullBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_null, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.panel;
      // panel is kept as a plain View, so no cast can fail for it.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ViewNullBinding((ConstraintLayout) rootView, panel, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
