/*
 * Finds each of MultipleClickSongActivity's views by resource id inside a source view and assigns
 * it, cast to its declared type, to the matching activity field; unbind clears those fields again.
 * The one-argument constructor uses the window's decor view as the source, so the activity's
 * layout must already be set. The constructor and unbind share the target field, and unbind nulls
 * it first, so a second unbind throws IllegalStateException.
 */
package com.ak41.mp3playerx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MultipleClickSongActivity_ViewBinding implements Unbinder {
  private MultipleClickSongActivity target;

  /**
   * The decor view only contains the layout's views after setContentView, so calling this earlier
   * makes findRequiredView throw for the first id.
   */
  public MultipleClickSongActivity_ViewBinding(MultipleClickSongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultipleClickSongActivity_ViewBinding(MultipleClickSongActivity target, View source) {
    this.target = target;

    // The "field '...'" text lets the exception name the failing field, whether the view is
    // missing (findRequiredView) or has the wrong class (castView).
    target.ivBack = Utils.castView(Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack'"), R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.root_view = Utils.castView(Utils.findRequiredView(source, R.id.root_view, "field 'root_view'"), R.id.root_view, "field 'root_view'", ConstraintLayout.class);
    target.tvCountChooseSong = Utils.castView(Utils.findRequiredView(source, R.id.tvCountChooseSong, "field 'tvCountChooseSong'"), R.id.tvCountChooseSong, "field 'tvCountChooseSong'", TextView.class);
    target.checkBoxSelectAll = Utils.castView(Utils.findRequiredView(source, R.id.cbSelectAll, "field 'checkBoxSelectAll'"), R.id.cbSelectAll, "field 'checkBoxSelectAll'", CheckBox.class);
    target.rvSongMultiple = Utils.castView(Utils.findRequiredView(source, R.id.rvSongMultiple, "field 'rvSongMultiple'"), R.id.rvSongMultiple, "field 'rvSongMultiple'", RecyclerView.class);
    target.btnAddPlaylist = Utils.castView(Utils.findRequiredView(source, R.id.btnAddPlaylist, "field 'btnAddPlaylist'"), R.id.btnAddPlaylist, "field 'btnAddPlaylist'", TextView.class);
    target.tvSelectAll = Utils.castView(Utils.findRequiredView(source, R.id.tvSelectAll, "field 'tvSelectAll'"), R.id.tvSelectAll, "field 'tvSelectAll'", TextView.class);
    target.btnDelete = Utils.castView(Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete'"), R.id.btnDelete, "field 'btnDelete'", TextView.class);
    // viewButton is declared as a plain View, so it needs no castView step.
    target.viewButton = Utils.findRequiredView(source, R.id.viewButton, "field 'viewButton'");
    // The field name progressBar differs from the id progress_loading, so renaming either one
    // means updating both here.
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress_loading, "field 'progressBar'"), R.id.progress_loading, "field 'progressBar'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    MultipleClickSongActivity target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.root_view = null;
    target.tvCountChooseSong = null;
    target.checkBoxSelectAll = null;
    target.rvSongMultiple = null;
    target.btnAddPlaylist = null;
    target.tvSelectAll = null;
    target.btnDelete = null;
    target.viewButton = null;
    target.progressBar = null;
  }
}
