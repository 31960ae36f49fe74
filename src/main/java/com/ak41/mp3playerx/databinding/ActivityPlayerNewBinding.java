/*
 * Binds the activity_player_new layout. inflate creates its view tree, and bind finds eight
 * required children by ID in a fixed order. The private constructor then keeps those children and
 * the root as final fields. Callers reach views through the fields and pass getRoot to the window
 * or a parent. Any missing ID stops bind with an exception naming it, so no returned instance
 * lacks a view.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ak41.mp3playerx.R;

public final class ActivityPlayerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTabList;

  @NonNull
  public final TextView tvTabLyrics;

  @NonNull
  public final TextView tvTabSong;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPlayerNewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ConstraintLayout group1, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull TextView tvTabList, @NonNull TextView tvTabLyrics, @NonNull TextView tvTabSong,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.group1 = group1;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.tvTabList = tvTabList;
    this.tvTabLyrics = tvTabLyrics;
    this.tvTabSong = tvTabSong;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root. A non-null parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_player_new, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Trace for a layout lacking tvTabLyrics: the first five lookups pass, id becomes
    // R.id.tvTabLyrics, the null result breaks out of the block, and the exception names
    // tvTabLyrics. tvTabSong and view_pager are never checked.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.group1;
      ConstraintLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvTabList;
      TextView tvTabList = ViewBindings.findChildViewById(rootView, id);
      if (tvTabList == null) {
        break missingId;
      }

      id = R.id.tvTabLyrics;
      TextView tvTabLyrics = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLyrics == null) {
        break missingId;
      }

      id = R.id.tvTabSong;
      TextView tvTabSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSong == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all eight lookups. A root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ActivityPlayerNewBinding((ConstraintLayout) rootView, adView, group1, ivBack,
          ivMore, tvTabList, tvTabLyrics, tvTabSong, viewPager);
    }
    // getResourceName yields a package:type/entry string. For example, it ends in id/view_pager
    // when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
