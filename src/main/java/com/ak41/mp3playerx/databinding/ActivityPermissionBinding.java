/*
 * Binds the activity_permission layout. inflate produces the root, bind looks up the tab strip and
 * the pager by ID, and the private constructor keeps both, along with the root, as final fields
 * for direct access. A missing ID makes bind throw instead of returning a partly filled binding.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.ClickableTablayout;
import com.ak41.mp3playerx.widget.SwipeViewPager;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickableTablayout tab;

  @NonNull
  public final SwipeViewPager viewPager;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableTablayout tab, @NonNull SwipeViewPager viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root itself is returned; a given parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run tab first, then view_pager. id is set before each one, so a break reports the
    // view that failed; if both are missing, only tab is named.
    missingId: {
      id = R.id.tab;
      ClickableTablayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, tab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
