/*
 * Binds the activity_player layout, whose root is a DrawerLayout holding a NavigationView that is
 * found by ID. inflate builds the view tree, and bind wraps it, exposing the drawer and the
 * navigation view as final fields. If nav_view2 is absent, bind throws with that resource name.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView2;

  private ActivityPlayerBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView2) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView2 = navView2;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout root. Attaching, if
    // requested, follows through addView.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The drawer is the root itself, taken by a cast, so drawerLayout and getRoot return the
      // same object. Any other root type throws ClassCastException before the lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // This is the only lookup, so nav_view2 is the only ID the exception can name.
      id = R.id.nav_view2;
      NavigationView navView2 = ViewBindings.findChildViewById(rootView, id);
      if (navView2 == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((DrawerLayout) rootView, drawerLayout, navView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
