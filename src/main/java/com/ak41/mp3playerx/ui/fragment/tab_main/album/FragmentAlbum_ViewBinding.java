/*
 * Wires a FragmentAlbum's view fields to views found under a given root view, and clears them
 * again on unbind. The constructor looks up each required id and casts it to the field's type,
 * while unbind sets every one of those fields back to null, so both lists of fields must stay in
 * step. An instance is meant to be constructed once and unbound at most once.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.album;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class FragmentAlbum_ViewBinding implements Unbinder {
  private FragmentAlbum target;

  public FragmentAlbum_ViewBinding(FragmentAlbum target, View source) {
    this.target = target;

    // ButterKnife's findRequiredView and castView throw IllegalStateException when an id is absent
    // from the layout or its view has another class, so a layout mismatch fails here at bind time.
    target.rv_album = Utils.castView(Utils.findRequiredView(source, R.id.rv_album, "field 'rv_album'"), R.id.rv_album, "field 'rv_album'", RecyclerView.class);
    // The album count label is read from the view with id tvCountSong, so the layout id, not the
    // field name, decides which view is bound.
    target.tv_count_album = Utils.castView(Utils.findRequiredView(source, R.id.tvCountSong, "field 'tv_count_album'"), R.id.tvCountSong, "field 'tv_count_album'", TextView.class);
    target.tvNoSongs = Utils.castView(Utils.findRequiredView(source, R.id.tvNoSongs, "field 'tvNoSongs'"), R.id.tvNoSongs, "field 'tvNoSongs'", TextView.class);
    target.ivSort = Utils.castView(Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort'"), R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.relative = Utils.castView(Utils.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'", ConstraintLayout.class);
    target.parentLayout = Utils.castView(Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'"), R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
    target.progressLoading = Utils.castView(Utils.findRequiredView(source, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentAlbum target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_album = null;
    target.tv_count_album = null;
    target.tvNoSongs = null;
    target.ivSort = null;
    target.relative = null;
    target.parentLayout = null;
    target.progressLoading = null;
  }
}
