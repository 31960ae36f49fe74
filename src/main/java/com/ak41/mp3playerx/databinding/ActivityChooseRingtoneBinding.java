/*
 * Binds the activity_choose_ringtone layout: a ConstraintLayout root with a search ImageView and
 * EditText, title and toolbar groups, a back image, a SmartTabLayout and a ViewPager. inflate
 * builds the tree and hands it to bind, which checks all eight children by id in order and only
 * then calls the private constructor. The tab strip and pager are only held here; this class does
 * not connect them to each other or to an adapter.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.smarttablayout.SmartTabLayout;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityChooseRingtoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ConstraintLayout groupTitle;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * SmartTabLayout is the app's own widget class from its widget.smarttablayout package, not a
   * platform view.
   */
  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller and supplies eight non-null children plus the cast root.
   */
  private ActivityChooseRingtoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSearch, @NonNull EditText edtSearch, @NonNull ConstraintLayout groupTitle,
      @NonNull ConstraintLayout groupToolBar, @NonNull ImageView ivBack,
      @NonNull SmartTabLayout tabs, @NonNull MyTextView tvName, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.groupTitle = groupTitle;
    this.groupToolBar = groupToolBar;
    this.ivBack = ivBack;
    this.tabs = tabs;
    this.tvName = tvName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView does it when requested. The parent is
    // still passed so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_choose_ringtone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseRingtoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // Every lookup that returns null breaks out with id naming that view. The error below
    // therefore reports the first absent one, never a later one.
    missingId: {
      // The layout id btn_search maps to the camelCase field btnSearch. Renaming the id in the
      // layout requires changing this reference too.
      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other top-level type throws
      // ClassCastException here.
      return new ActivityChooseRingtoneBinding((ConstraintLayout) rootView, btnSearch, edtSearch,
          groupTitle, groupToolBar, ivBack, tabs, tvName, viewPager);
    }
    // Converts the id into its resource name. For example, a missing viewPager gives a message
    // ending in ":id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
