/*
 * Binds the activity_multiple_song layout to typed fields. Both inflate overloads inflate that
 * layout and pass its root to bind, which finds each required child by ID. When every lookup
 * succeeds, the private constructor stores all views in final fields that callers read directly,
 * and getRoot hands back the root for setContentView or a parent. A layout that lacks any required
 * ID makes bind throw, so no partly filled instance is ever returned.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityMultipleSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnAddPlaylist;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout groupBottom;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AVLoadingIndicatorView progressLoading;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSongMultiple;

  @NonNull
  public final MyTextView tvCountChooseSong;

  @NonNull
  public final MyTextView tvSelectAll;

  @NonNull
  public final View viewButton;

  private ActivityMultipleSongBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnAddPlaylist, @NonNull TextView btnDelete, @NonNull CheckBox cbSelectAll,
      @NonNull ConstraintLayout groupBottom, @NonNull ConstraintLayout groupToolBar,
      @NonNull ImageView ivBack, @NonNull AVLoadingIndicatorView progressLoading,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvSongMultiple,
      @NonNull MyTextView tvCountChooseSong, @NonNull MyTextView tvSelectAll,
      @NonNull View viewButton) {
    this.root = root;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnDelete = btnDelete;
    this.cbSelectAll = cbSelectAll;
    this.groupBottom = groupBottom;
    this.groupToolBar = groupToolBar;
    this.ivBack = ivBack;
    this.progressLoading = progressLoading;
    this.rootView = rootView;
    this.rvSongMultiple = rvSongMultiple;
    this.tvCountChooseSong = tvCountChooseSong;
    this.tvSelectAll = tvSelectAll;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMultipleSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultipleSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root itself, while a
    // non-null parent still supplies LayoutParams built from the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_multiple_song, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be
    // non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultipleSongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes id before its lookup, so a null result that breaks out of this labeled
    // block leaves id naming exactly that view. The success path returns from inside the block and
    // never reaches the code after it.
    missingId: {
      id = R.id.btnAddPlaylist;
      TextView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.groupBottom;
      ConstraintLayout groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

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

      id = R.id.progress_loading;
      AVLoadingIndicatorView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root is taken by a cast rather than a lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the first seven lookups have passed.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      id = R.id.rvSongMultiple;
      RecyclerView rvSongMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rvSongMultiple == null) {
        break missingId;
      }

      id = R.id.tvCountChooseSong;
      MyTextView tvCountChooseSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChooseSong == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      MyTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.viewButton;
      View viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The same cast root goes in twice: once as the private root and once as the public
      // rootView.
      return new ActivityMultipleSongBinding((ConstraintLayout) rootView, btnAddPlaylist, btnDelete,
          cbSelectAll, groupBottom, groupToolBar, ivBack, progressLoading, rootView1,
          rvSongMultiple, tvCountChooseSong, tvSelectAll, viewButton);
    }
    // getResourceName turns the numeric ID into a package:type/entry string. For example, it ends
    // in id/btnDelete when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers need no try block. It surfaces as a crash
    // whenever the inflated layout lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
