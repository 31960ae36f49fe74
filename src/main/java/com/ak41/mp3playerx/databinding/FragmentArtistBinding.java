/*
 * Binds the fragment_artist layout, giving typed access to its artist list, swipe-refresh
 * container, fast scroller, sort icon, loading spinner and song-count texts. The inflate overloads
 * build the view tree and pass it to bind. bind resolves eight children by id in declaration order
 * and reuses the root as the relative field. It throws a NullPointerException naming the first id
 * it cannot find, so a constructed binding never holds a missing view.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.RecyclerViewFastScroller;
import com.simplemobiletools.commons.views.MyTextView;

public final class FragmentArtistBinding implements ViewBinding {
  /**
   * Same object as relative, since bind supplies the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fast scroller class from this app's widget package, located by the fastscroller id.
   */
  @NonNull
  public final RecyclerViewFastScroller fastscroller;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relative;

  @NonNull
  public final RecyclerView rvArtist;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvCountSong;

  /**
   * Text view class from the Simple Mobile Tools commons library, required under the tvNoSongs id
   * like the others.
   */
  @NonNull
  public final MyTextView tvNoSongs;

  private FragmentArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerViewFastScroller fastscroller, @NonNull ImageView ivSort,
      @NonNull FrameLayout parentLayout, @NonNull ProgressBar progressLoading,
      @NonNull ConstraintLayout relative, @NonNull RecyclerView rvArtist,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView tvCountSong,
      @NonNull MyTextView tvNoSongs) {
    this.rootView = rootView;
    this.fastscroller = fastscroller;
    this.ivSort = ivSort;
    this.parentLayout = parentLayout;
    this.progressLoading = progressLoading;
    this.relative = relative;
    this.rvArtist = rvArtist;
    this.swipeContainer = swipeContainer;
    this.tvCountSong = tvCountSong;
    this.tvNoSongs = tvNoSongs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a binding whose root has no parent and no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate hands back the new root. Attaching happens afterwards, and
    // only when requested.
    View root = inflater.inflate(R.layout.fragment_artist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArtistBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookup order follows the fields. The first absent id is the one reported, even if later ones
    // are also absent.
    missingId: {
      id = R.id.fastscroller;
      RecyclerViewFastScroller fastscroller = ViewBindings.findChildViewById(rootView, id);
      if (fastscroller == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      FrameLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // The root stands in for relative, so no lookup can fail for it. The cast throws
      // ClassCastException if the root is another type.
      ConstraintLayout relative = (ConstraintLayout) rootView;

      id = R.id.rv_artist;
      RecyclerView rvArtist = ViewBindings.findChildViewById(rootView, id);
      if (rvArtist == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tvCountSong;
      TextView tvCountSong = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      id = R.id.tvNoSongs;
      MyTextView tvNoSongs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSongs == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views.
      return new FragmentArtistBinding((ConstraintLayout) rootView, fastscroller, ivSort,
          parentLayout, progressLoading, relative, rvArtist, swipeContainer, tvCountSong,
          tvNoSongs);
    }
    // For example, a layout lacking only swipe_container reaches here with id set to
    // R.id.swipe_container. The thrown message then carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
