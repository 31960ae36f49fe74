/*
 * Holds direct references to the views of the song-list fragment layout, so callers need no
 * repeated ID lookups. Callers get an instance from either inflate overload, which inflates
 * R.layout.fragment_song and passes the root to bind, or by calling bind on a root that is already
 * inflated. bind looks up twenty required children in a fixed order and stops at the first one
 * that is absent, throwing with that view's resource name. Only a complete set reaches the private
 * constructor, so every public field is non-null once an instance exists.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller;
import com.simplemobiletools.commons.views.MyTextView;

public final class FragmentSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  /**
   * This field is not a looked-up child: bind fills it by casting the root itself, so it is the
   * same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final RecyclerViewFastScroller fastscroller;

  @NonNull
  public final FrameLayout flSelectAll;

  @NonNull
  public final ConstraintLayout groupControl;

  @NonNull
  public final ConstraintLayout groupMultiBtn;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivMutilSelected;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayFrag;

  @NonNull
  public final ImageView ivPlush;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rvSong;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvCountSong;

  @NonNull
  public final MyTextView tvNoSongFound;

  @NonNull
  public final MyTextView tvNoSongs;

  /**
   * The constructor is private, so bind is the only way to build an instance. bind calls it only
   * after every lookup has succeeded, which is what keeps each field non-null.
   */
  private FragmentSongBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelectAll,
      @NonNull ConstraintLayout constraint, @NonNull RecyclerViewFastScroller fastscroller,
      @NonNull FrameLayout flSelectAll, @NonNull ConstraintLayout groupControl,
      @NonNull ConstraintLayout groupMultiBtn, @NonNull ImageView ivCancel,
      @NonNull ImageView ivDelete, @NonNull ImageView ivMore, @NonNull ImageView ivMutilSelected,
      @NonNull ImageView ivPlay, @NonNull ImageView ivPlayFrag, @NonNull ImageView ivPlush,
      @NonNull ImageView ivSort, @NonNull FrameLayout parentLayout,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView rvSong,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvCountSong,
      @NonNull MyTextView tvNoSongFound, @NonNull MyTextView tvNoSongs) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.constraint = constraint;
    this.fastscroller = fastscroller;
    this.flSelectAll = flSelectAll;
    this.groupControl = groupControl;
    this.groupMultiBtn = groupMultiBtn;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.ivMore = ivMore;
    this.ivMutilSelected = ivMutilSelected;
    this.ivPlay = ivPlay;
    this.ivPlayFrag = ivPlayFrag;
    this.ivPlush = ivPlush;
    this.ivSort = ivSort;
    this.parentLayout = parentLayout;
    this.progressLoading = progressLoading;
    this.rvSong = rvSong;
    this.swipeContainer = swipeContainer;
    this.tvCountSong = tvCountSong;
    this.tvNoSongFound = tvNoSongFound;
    this.tvNoSongs = tvNoSongs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, even when attaching. Attached inflation would
    // return the parent instead of the layout root, and bind needs the layout root. The parent is
    // passed only so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and reassigned before each lookup. When a break
    // leaves the block, it still holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.cbSelectAll;
      // findChildViewById searches the children of rootView, not rootView itself. A found view of
      // another class fails with ClassCastException rather than the missing-view error.
      CheckBox cbSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      // The root is used as is, with no lookup and no null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.fastscroller;
      RecyclerViewFastScroller fastscroller = (RecyclerViewFastScroller) ViewBindings.findChildViewById(rootView, id);
      if (fastscroller == null) {
        break missingId;
      }

      id = R.id.flSelectAll;
      FrameLayout flSelectAll = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelectAll == null) {
        break missingId;
      }

      id = R.id.groupControl;
      ConstraintLayout groupControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.id.groupMultiBtn;
      ConstraintLayout groupMultiBtn = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupMultiBtn == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMutilSelected;
      ImageView ivMutilSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMutilSelected == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayFrag;
      ImageView ivPlayFrag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFrag == null) {
        break missingId;
      }

      id = R.id.ivPlush;
      ImageView ivPlush = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlush == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      FrameLayout parentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rv_song;
      RecyclerView rvSong = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSong == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvCountSong;
      TextView tvCountSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tv_no_song_found;
      MyTextView tvNoSongFound = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoSongFound == null) {
        break missingId;
      }

      id = R.id.tvNoSongs;
      MyTextView tvNoSongs = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoSongs == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups found their views. The root is cast
      // again for the rootView field, so rootView and constraint are the same object.
      return new FragmentSongBinding((ConstraintLayout) rootView, cbSelectAll, constraint,
          fastscroller, flSelectAll, groupControl, groupMultiBtn, ivCancel, ivDelete, ivMore,
          ivMutilSelected, ivPlay, ivPlayFrag, ivPlush, ivSort, parentLayout, progressLoading,
          rvSong, swipeContainer, tvCountSong, tvNoSongFound, tvNoSongs);
    }
    // Example: if cbSelectAll is found but fastscroller is not, the break leaves id equal to
    // R.id.fastscroller, and the message names that resource. Only the first absent view is
    // reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so the @NonNull result of bind and of both inflate
    // overloads holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
