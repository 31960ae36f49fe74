/*
 * Assigns NowPlayingActivity's list and toolbar fields from views found by id in a source view,
 * the decor view by default, and unbind sets both back to null. A missing id or a wrong view class
 * throws with the field's name. A second unbind throws IllegalStateException because target is
 * cleared first.
 */
package com.ak41.mp3playerx.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class NowPlayingActivity_ViewBinding implements Unbinder {
  private NowPlayingActivity target;

  public NowPlayingActivity_ViewBinding(NowPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NowPlayingActivity_ViewBinding(NowPlayingActivity target, View source) {
    this.target = target;

    target.rv_nowPlaying = Utils.castView(Utils.findRequiredView(source, R.id.rv_nowPlaying, "field 'rv_nowPlaying'"), R.id.rv_nowPlaying, "field 'rv_nowPlaying'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NowPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_nowPlaying = null;
    target.toolbar = null;
  }
}
