/*
 * Binds the views of the activity_select_playlist layout, a toolbar with back and save controls, a
 * create-playlist row and a playlist list, to typed final fields. inflate inflates the layout and
 * passes its root to bind, and bind can also be called directly on an inflated root. bind looks up
 * seven required children by ID in a fixed order and calls the private constructor only after all
 * seven are found, so no public field of a returned instance is null. A missing child causes a
 * NullPointerException that names its ID.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivitySelectPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayoutCompat llCreateNewPlaylist;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final TextView tvSave;

  private ActivitySelectPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupToolBar, @NonNull ImageView ivBack, @NonNull ImageView ivSave,
      @NonNull LinearLayoutCompat llCreateNewPlaylist, @NonNull RecyclerView rvPlaylist,
      @NonNull MyTextView tvName, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.groupToolBar = groupToolBar;
    this.ivBack = ivBack;
    this.ivSave = ivSave;
    this.llCreateNewPlaylist = llCreateNewPlaylist;
    this.rvPlaylist = rvPlaylist;
    this.tvName = tvName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Passing false ensures the inflater
    // returns the new root, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_select_playlist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPlaylistBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first view not
    // found. For example, if ivBack and ivSave are found but llCreateNewPlaylist is missing, the
    // exception names llCreateNewPlaylist.
    missingId: {
      id = R.id.groupToolBar;
      ConstraintLayout groupToolBar = ViewBindings.findChildViewById(rootView, id);
      if (groupToolBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llCreateNewPlaylist;
      LinearLayoutCompat llCreateNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (llCreateNewPlaylist == null) {
        break missingId;
      }

      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySelectPlaylistBinding((ConstraintLayout) rootView, groupToolBar, ivBack,
          ivSave, llCreateNewPlaylist, rvPlaylist, tvName, tvSave);
    }
    // getResourceName returns the "package:type/entry" form, such as
    // "com.ak41.mp3playerx:id/tvSave", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
