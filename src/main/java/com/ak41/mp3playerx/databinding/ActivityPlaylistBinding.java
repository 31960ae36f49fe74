/*
 * Binds the views of the activity_playlist layout to typed final fields so callers reach them
 * without looking each one up. A binding is made through one of the two inflate methods or through
 * bind: inflate builds the view tree and hands its root to bind, which looks up every required
 * child by id in a fixed order and only then calls the private constructor. The bottom_player
 * child is wrapped in its own LayoutBottomPlayerViewBinding instead of being held as a plain view.
 * If any child is absent, no binding is made and bind throws, naming the resource id of the first
 * child it could not find.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the one view
 * tree it was built from; inflating again yields a new binding rather than updating this one.
 */
public final class ActivityPlaylistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through that binding's own fields and its root through its getRoot.
   */
  @NonNull
  public final LayoutBottomPlayerViewBinding bottomPlayer;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout flSelectAll;

  @NonNull
  public final ConstraintLayout groupAlbum;

  @NonNull
  public final ConstraintLayout groupControl;

  @NonNull
  public final ConstraintLayout groupMultiBtn;

  @NonNull
  public final FloatingActionButton icPlush;

  @NonNull
  public final ImageView ivAddPlaylist;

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
  public final ImageView ivSaveAsPlaylist;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayoutCompat llShowAlbum;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout progressPlaylistSong;

  @NonNull
  public final RecyclerView rvListAlbum;

  @NonNull
  public final RecyclerView rvListSong;

  @NonNull
  public final Switch switchShowAlbum;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final TextView tvCountAlbum;

  @NonNull
  public final TextView tvCountSong;

  @NonNull
  public final MyTextView tvNoSongs;

  @NonNull
  public final TextView tvShowTimeRecentlyAdded;

  private ActivityPlaylistBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull AppBarLayout appbar, @NonNull LayoutBottomPlayerViewBinding bottomPlayer,
      @NonNull CheckBox cbSelectAll, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FrameLayout flSelectAll, @NonNull ConstraintLayout groupAlbum,
      @NonNull ConstraintLayout groupControl, @NonNull ConstraintLayout groupMultiBtn,
      @NonNull FloatingActionButton icPlush, @NonNull ImageView ivAddPlaylist,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDelete, @NonNull ImageView ivMore,
      @NonNull ImageView ivMutilSelected, @NonNull ImageView ivPlay, @NonNull ImageView ivPlayFrag,
      @NonNull ImageView ivPlush, @NonNull ImageView ivSaveAsPlaylist, @NonNull ImageView ivSort,
      @NonNull LinearLayoutCompat llShowAlbum, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout progressPlaylistSong, @NonNull RecyclerView rvListAlbum,
      @NonNull RecyclerView rvListSong, @NonNull Switch switchShowAlbum, @NonNull Toolbar toolbar3,
      @NonNull TextView tvCountAlbum, @NonNull TextView tvCountSong, @NonNull MyTextView tvNoSongs,
      @NonNull TextView tvShowTimeRecentlyAdded) {
    this.rootView = rootView;
    this.adView = adView;
    this.appbar = appbar;
    this.bottomPlayer = bottomPlayer;
    this.cbSelectAll = cbSelectAll;
    this.collapsingToolbar = collapsingToolbar;
    this.flSelectAll = flSelectAll;
    this.groupAlbum = groupAlbum;
    this.groupControl = groupControl;
    this.groupMultiBtn = groupMultiBtn;
    this.icPlush = icPlush;
    this.ivAddPlaylist = ivAddPlaylist;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.ivMore = ivMore;
    this.ivMutilSelected = ivMutilSelected;
    this.ivPlay = ivPlay;
    this.ivPlayFrag = ivPlayFrag;
    this.ivPlush = ivPlush;
    this.ivSaveAsPlaylist = ivSaveAsPlaylist;
    this.ivSort = ivSort;
    this.llShowAlbum = llShowAlbum;
    this.mainContent = mainContent;
    this.progressPlaylistSong = progressPlaylistSong;
    this.rvListAlbum = rvListAlbum;
    this.rvListSong = rvListSong;
    this.switchShowAlbum = switchShowAlbum;
    this.toolbar3 = toolbar3;
    this.tvCountAlbum = tvCountAlbum;
    this.tvCountSong = tvCountSong;
    this.tvNoSongs = tvNoSongs;
    this.tvShowTimeRecentlyAdded = tvShowTimeRecentlyAdded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // For a binding made by inflate this is the freshly inflated layout root; for bind it is
    // whatever view the caller passed in.
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root, so the root's own layout_width and layout_height are not applied until it is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the parent only supplies layout params and
    // the returned view is the layout root itself, which is what bind needs; attaching happens in
    // the separate step below.
    View root = inflater.inflate(R.layout.activity_playlist, parent, false);
    // Precondition: passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required child is missing, bind throws while the
    // root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id of
    // the lookup that failed, for use in the message below.
    int id;
    // Each failed lookup breaks out of this block to the throw after it, and only a full pass
    // reaches the return. For example, if adView and appbar are found but bottom_player is not, id
    // is R.id.bottom_player at the break and the message names that resource, so the lookup order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches beneath rootView rather than testing rootView itself, and its
      // generic result is cast to the local's type, so a view of some other class under this id
      // fails with ClassCastException instead of the missing-view message.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_player;
      // Looked up as a plain View because it is only handed on to the nested binding below.
      View bottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayer == null) {
        break missingId;
      }
      // The nested bind does its own checks on the included layout and can throw for one of its
      // ids before any later id here (cbSelectAll onward) is checked.
      LayoutBottomPlayerViewBinding bindingBottomPlayer = LayoutBottomPlayerViewBinding.bind(bottomPlayer);

      id = R.id.cbSelectAll;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.flSelectAll;
      FrameLayout flSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (flSelectAll == null) {
        break missingId;
      }

      id = R.id.groupAlbum;
      ConstraintLayout groupAlbum = ViewBindings.findChildViewById(rootView, id);
      if (groupAlbum == null) {
        break missingId;
      }

      id = R.id.groupControl;
      ConstraintLayout groupControl = ViewBindings.findChildViewById(rootView, id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.id.groupMultiBtn;
      ConstraintLayout groupMultiBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupMultiBtn == null) {
        break missingId;
      }

      id = R.id.icPlush;
      FloatingActionButton icPlush = ViewBindings.findChildViewById(rootView, id);
      if (icPlush == null) {
        break missingId;
      }

      id = R.id.ivAddPlaylist;
      ImageView ivAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPlaylist == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMutilSelected;
      ImageView ivMutilSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivMutilSelected == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayFrag;
      ImageView ivPlayFrag = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayFrag == null) {
        break missingId;
      }

      id = R.id.ivPlush;
      ImageView ivPlush = ViewBindings.findChildViewById(rootView, id);
      if (ivPlush == null) {
        break missingId;
      }

      id = R.id.ivSaveAsPlaylist;
      ImageView ivSaveAsPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveAsPlaylist == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.llShowAlbum;
      LinearLayoutCompat llShowAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llShowAlbum == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progressPlaylistSong;
      LinearLayout progressPlaylistSong = ViewBindings.findChildViewById(rootView, id);
      if (progressPlaylistSong == null) {
        break missingId;
      }

      id = R.id.rvListAlbum;
      RecyclerView rvListAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvListAlbum == null) {
        break missingId;
      }

      // The id is rv_listSong while the field is rvListSong; a failure message shows the resource
      // name, not the field name.
      id = R.id.rv_listSong;
      RecyclerView rvListSong = ViewBindings.findChildViewById(rootView, id);
      if (rvListSong == null) {
        break missingId;
      }

      id = R.id.switchShowAlbum;
      Switch switchShowAlbum = ViewBindings.findChildViewById(rootView, id);
      if (switchShowAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.tvCountAlbum;
      TextView tvCountAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvCountAlbum == null) {
        break missingId;
      }

      id = R.id.tvCountSong;
      TextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tvNoSongs;
      MyTextView tvNoSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSongs == null) {
        break missingId;
      }

      id = R.id.tvShowTimeRecentlyAdded;
      TextView tvShowTimeRecentlyAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTimeRecentlyAdded == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a root of another
      // type passes all of them and then fails with ClassCastException.
      return new ActivityPlaylistBinding((ConstraintLayout) rootView, adView, appbar,
          bindingBottomPlayer, cbSelectAll, collapsingToolbar, flSelectAll, groupAlbum, groupControl,
          groupMultiBtn, icPlush, ivAddPlaylist, ivCancel, ivDelete, ivMore, ivMutilSelected, ivPlay,
          ivPlayFrag, ivPlush, ivSaveAsPlaylist, ivSort, llShowAlbum, mainContent,
          progressPlaylistSong, rvListAlbum, rvListSong, switchShowAlbum, toolbar3, tvCountAlbum,
          tvCountSong, tvNoSongs, tvShowTimeRecentlyAdded);
    }
    // getResourceName gives the full package:type/name form of the failed id rather than the bare
    // integer, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind; no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
