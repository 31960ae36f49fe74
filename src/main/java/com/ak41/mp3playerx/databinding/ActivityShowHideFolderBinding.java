/*
 * Typed holder for the three views of the activity_show_hide_folder layout: an ImageView, a
 * RecyclerView and a TextView. inflate and bind both produce it; bind checks the three views in
 * order and throws NullPointerException naming the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class ActivityShowHideFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView rvHideFolder;

  @NonNull
  public final TextView tvEmpty;

  private ActivityShowHideFolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull RecyclerView rvHideFolder, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rvHideFolder = rvHideFolder;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowHideFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowHideFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the layout's own top view; attaching, if asked,
    // follows with addView.
    View root = inflater.inflate(R.layout.activity_show_hide_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowHideFolderBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: each failed lookup breaks out past the return to the throw, with the
    // failed id left in id.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rvHideFolder;
      RecyclerView rvHideFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvHideFolder == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, else the cast throws.
      return new ActivityShowHideFolderBinding((ConstraintLayout) rootView, btnBack, rvHideFolder, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
