/*
 * Gives typed access to the nine views of the activity_show_data_add_playlist layout, found once
 * by id instead of on each use. Either inflate overload ends in bind, which checks the views in
 * the order they are declared and throws on the first absent one, so a layout missing several
 * reports only the earliest. getRoot returns the ConstraintLayout at the top of the layout.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class ActivityShowDataAddPlaylistBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  /**
   * Despite its name, this is a child view looked up by id, not the root.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ActivityShowDataAddPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSearch, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull ImageView ivSort, @NonNull FrameLayout parentLayout, @NonNull RecyclerView rvList, @NonNull TextView tvCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.parentLayout = parentLayout;
    this.rvList = rvList;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowDataAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params declared on the XML root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDataAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is still passed to inflate so the root's layout params are built for
    // it, but attaching is left to the next lines.
    View root = inflater.inflate(R.layout.activity_show_data_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowDataAddPlaylistBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names the view that failed.
    int id;
    missingId: {
      id = R.id.edtSearch;
      // findChildViewById searches the descendants of rootView but not rootView itself.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      FrameLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityShowDataAddPlaylistBinding((ConstraintLayout) rootView, edtSearch, ivBack, ivClose, ivSearch, ivSort, parentLayout, rvList, tvCount, tvName);
    }
    // Builds the message from the resource name of the failing id, so it reads as a name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
