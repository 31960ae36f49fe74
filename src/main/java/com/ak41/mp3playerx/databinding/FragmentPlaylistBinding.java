/*
 * Wraps the fragment_playlist layout, whose root is a LinearLayout, in an object holding seven
 * typed child views found by id. Either inflate overload ends in bind. bind fills the locals in
 * field order, throws on the first absent id, and otherwise hands them to the private constructor;
 * getRoot returns the root passed to bind.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class FragmentPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btnAddNewPlaylist;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivSort;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View lineSpace;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final TextView tvCountPlaylist;

  /**
   * If the view with id tv_name is not a MyTextView, the assignment in bind fails with
   * ClassCastException, because findChildViewById returns an unchecked generic type.
   */
  @NonNull
  public final MyTextView tvName;

  private FragmentPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btnAddNewPlaylist, @NonNull ImageView imgThumb,
      @NonNull ImageView ivSort, @NonNull View lineSpace, @NonNull RecyclerView rvFavorite,
      @NonNull TextView tvCountPlaylist, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.btnAddNewPlaylist = btnAddNewPlaylist;
    this.imgThumb = imgThumb;
    this.ivSort = ivSort;
    this.lineSpace = lineSpace;
    this.rvFavorite = rvFavorite;
    this.tvCountPlaylist = tvCountPlaylist;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, so the
    // inflater returns the LinearLayout root and not parent.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // Each R.id field mirrors an id written in the layout XML, so renaming the id there breaks
      // this reference at compile time.
      id = R.id.btn_add_new_playlist;
      ConstraintLayout btnAddNewPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewPlaylist == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.line_space;
      View lineSpace = ViewBindings.findChildViewById(rootView, id);
      if (lineSpace == null) {
        break missingId;
      }

      id = R.id.rv_favorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.tvCountPlaylist;
      TextView tvCountPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Unlike FragmentPlayerBinding, the root cast comes after all lookups, so a missing child is
      // reported before a wrong root type would be.
      return new FragmentPlaylistBinding((LinearLayout) rootView, btnAddNewPlaylist, imgThumb,
          ivSort, lineSpace, rvFavorite, tvCountPlaylist, tvName);
    }
    // id holds the failing lookup's id. For example, a missing rv_favorite stops the chain there,
    // and the message names it rather than tvCountPlaylist or tv_name, even if those are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
