/*
 * Binds FragmentArtist's view fields to views found under a source root and releases them on
 * unbind. The constructor finds and casts each required id in turn, and unbind sets the same seven
 * fields back to null, so the fragment stops holding references into the view tree. Each instance
 * supports one bind followed by at most one unbind.
 */
package com.ak41.mp3playerx.ui.fragment.tab_main.artist;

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

public class FragmentArtist_ViewBinding implements Unbinder {
  private FragmentArtist target;

  public FragmentArtist_ViewBinding(FragmentArtist target, View source) {
    this.target = target;

    // A missing id, or a view of an unexpected class, makes ButterKnife throw
    // IllegalStateException here during construction, naming the field in its message.
    target.rv_artist = Utils.castView(Utils.findRequiredView(source, R.id.rv_artist, "field 'rv_artist'"), R.id.rv_artist, "field 'rv_artist'", RecyclerView.class);
    target.parentLayout = Utils.castView(Utils.findRequiredView(source, R.id.parentLayout, "field 'parentLayout'"), R.id.parentLayout, "field 'parentLayout'", FrameLayout.class);
    // tv_count_artist takes the view whose id is tvCountSong, the same id the album screen uses
    // for its count label.
    target.tv_count_artist = Utils.castView(Utils.findRequiredView(source, R.id.tvCountSong, "field 'tv_count_artist'"), R.id.tvCountSong, "field 'tv_count_artist'", TextView.class);
    target.tvNoSongs = Utils.castView(Utils.findRequiredView(source, R.id.tvNoSongs, "field 'tvNoSongs'"), R.id.tvNoSongs, "field 'tvNoSongs'", TextView.class);
    target.ivSort = Utils.castView(Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort'"), R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.relative = Utils.castView(Utils.findRequiredView(source, R.id.relative, "field 'relative'"), R.id.relative, "field 'relative'", ConstraintLayout.class);
    target.progressLoading = Utils.castView(Utils.findRequiredView(source, R.id.progressLoading, "field 'progressLoading'"), R.id.progressLoading, "field 'progressLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentArtist target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_artist = null;
    target.parentLayout = null;
    target.tv_count_artist = null;
    target.tvNoSongs = null;
    target.ivSort = null;
    target.relative = null;
    target.progressLoading = null;
  }
}
