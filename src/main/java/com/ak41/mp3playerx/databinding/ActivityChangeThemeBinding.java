/*
 * Binds the activity_change_theme layout, whose root is a CoordinatorLayout, so getRoot and the
 * constructor use that type. inflate builds the tree and calls bind, which looks up nine children
 * by id in order and fails on the first missing one. Layout ids written with underscores
 * (custom_theme, edt_search, recycleview_theme) are held in camelCase fields.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityChangeThemeBinding implements ViewBinding {
  /**
   * A CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings. Code that
   * expects a ConstraintLayout from getRoot would not compile against this class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ConstraintLayout ctl;

  /**
   * An ExtendedFloatingActionButton from the Material library, found under R.id.custom_theme.
   */
  @NonNull
  public final ExtendedFloatingActionButton customTheme;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ConstraintLayout groupTitle;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found under R.id.recycleview_theme. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycleviewTheme;

  @NonNull
  public final MyTextView tvName;

  private ActivityChangeThemeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnGallery, @NonNull ConstraintLayout ctl,
      @NonNull ExtendedFloatingActionButton customTheme, @NonNull EditText edtSearch,
      @NonNull ConstraintLayout groupTitle, @NonNull ConstraintLayout groupToolBar,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycleviewTheme,
      @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.ctl = ctl;
    this.customTheme = customTheme;
    this.edtSearch = edtSearch;
    this.groupTitle = groupTitle;
    this.groupToolBar = groupToolBar;
    this.ivBack = ivBack;
    this.recycleviewTheme = recycleviewTheme;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no layout params built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout params. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeThemeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // A break carries control out of this block with id still set to the lookup that failed.
    // Falling through to the return means all nine views exist.
    missingId: {
      id = R.id.btnGallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.ctl;
      ConstraintLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.custom_theme;
      // The generic lookup casts at this assignment. A view of another type under custom_theme
      // would throw ClassCastException here instead of reaching the missing-id path.
      ExtendedFloatingActionButton customTheme = ViewBindings.findChildViewById(rootView, id);
      if (customTheme == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.groupTitle;
      ConstraintLayout groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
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

      id = R.id.recycleview_theme;
      RecyclerView recycleviewTheme = ViewBindings.findChildViewById(rootView, id);
      if (recycleviewTheme == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout at the top of the layout. A ConstraintLayout
      // root would throw here.
      return new ActivityChangeThemeBinding((CoordinatorLayout) rootView, btnGallery, ctl,
          customTheme, edtSearch, groupTitle, groupToolBar, ivBack, recycleviewTheme, tvName);
    }
    // Produces a readable name such as "...:id/edt_search" from the int id kept in the block
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
