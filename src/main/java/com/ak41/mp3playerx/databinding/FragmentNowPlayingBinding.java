/*
 * Binds the fragment_now_playing layout to six typed views under a ConstraintLayout root: two
 * ImageViews, a LinearLayoutCompat, a RecyclerView and two TextViews. The inflate methods produce
 * the tree and pass its root to bind. bind looks up each child by id in field order and constructs
 * the binding only after all six are found. If one is missing, it throws with the resource name of
 * the first absent id.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class FragmentNowPlayingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied view to ConstraintLayout, so the layout's root
   * element must match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShuffle;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final LinearLayoutCompat llTimer;

  @NonNull
  public final RecyclerView rvSongNowPlaying;

  @NonNull
  public final TextView tvCountSong;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind with every view already found.
   */
  private FragmentNowPlayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShuffle, @NonNull ImageView ivTimer,
      @NonNull LinearLayoutCompat llTimer, @NonNull RecyclerView rvSongNowPlaying,
      @NonNull TextView tvCountSong, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivShuffle = ivShuffle;
    this.ivTimer = ivTimer;
    this.llTimer = llTimer;
    this.rvSongNowPlaying = rvSongNowPlaying;
    this.tvCountSong = tvCountSong;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root of this layout is returned and handed to bind.
    // Attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_now_playing, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNowPlayingBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if ivTimer and tvTimer are both absent,
      // ivTimer is reported.
      id = R.id.ivShuffle;
      ImageView ivShuffle = ViewBindings.findChildViewById(rootView, id);
      if (ivShuffle == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayoutCompat llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.rvSongNowPlaying;
      RecyclerView rvSongNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rvSongNowPlaying == null) {
        break missingId;
      }

      id = R.id.tvCountSong;
      TextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new FragmentNowPlayingBinding((ConstraintLayout) rootView, ivShuffle, ivTimer,
          llTimer, rvSongNowPlaying, tvCountSong, tvTimer);
    }
    // The message carries the full package:type/entry name of the missing id rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
