/*
 * Butter Knife binding for PermissionActivity. The constructor finds the pager and tab views by id
 * and writes them into the activity's public fields, and unbind clears those fields.
 */
package com.ak41.mp3playerx.ui.activity.permission;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.SwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // given class.
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'", SwipeViewPager.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab, "field 'tabLayout'"), R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
