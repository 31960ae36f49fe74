/*
 * Butter Knife binding for FragmentPermission3. It finds the image, text and button inside the
 * given root view and assigns them to the fragment's fields. Button clicks are routed to
 * target.OnClick. The button view is kept so that unbind can detach its listener as well as null
 * the fields.
 */
package com.ak41.mp3playerx.ui.activity.permission.child;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class FragmentPermission3_ViewBinding implements Unbinder {
  private FragmentPermission3 target;

  /**
   * Held separately from target.btnCheckPer so the listener can still be removed after the
   * fragment's fields are cleared.
   */
  private View btnCheckPerView;

  @UiThread
  public FragmentPermission3_ViewBinding(final FragmentPermission3 target, View source) {
    this.target = target;

    View view;
    target.imgBground = Utils.castView(Utils.findRequiredView(source, R.id.img_bg, "field 'imgBground'"), R.id.img_bg, "field 'imgBground'", ImageView.class);
    target.tv_content = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
    // The same view is both assigned to a field and given the click handler, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.btn_checkPermision, "field 'btnCheckPer' and method 'OnClick'");
    target.btnCheckPer = Utils.castView(view, R.id.btn_checkPermision, "field 'btnCheckPer'", Button.class);
    btnCheckPerView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPermission3 target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBground = null;
    target.tv_content = null;
    target.btnCheckPer = null;

    // Removing the listener stops the button from holding a reference to the fragment through the
    // anonymous handler.
    btnCheckPerView.setOnClickListener(null);
    btnCheckPerView = null;
  }
}
