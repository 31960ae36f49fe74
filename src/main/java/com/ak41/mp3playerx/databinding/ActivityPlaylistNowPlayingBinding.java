/*
 * Binds the activity_playlist_now_playing layout, whose root must be a RelativeLayout, to its
 * now-playing list and toolbar, looking up rv_nowPlaying first and then toolbar and throwing with
 * the name of the first id it cannot find.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class ActivityPlaylistNowPlayingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvNowPlaying;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPlaylistNowPlayingBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvNowPlaying, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvNowPlaying = rvNowPlaying;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaylistNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaylistNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the parent only supplies layout params here; attaching is done
    // separately so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_playlist_now_playing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaylistNowPlayingBinding bind(@NonNull View rootView) {
    int id;
    // If both children are absent, only rv_nowPlaying is reported, because its lookup runs first.
    missingId: {
      id = R.id.rv_nowPlaying;
      RecyclerView rvNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rvNowPlaying == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both lookups succeed, so a wrongly typed root
      // gives ClassCastException rather than the missing-view message.
      return new ActivityPlaylistNowPlayingBinding((RelativeLayout) rootView, rvNowPlaying,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
