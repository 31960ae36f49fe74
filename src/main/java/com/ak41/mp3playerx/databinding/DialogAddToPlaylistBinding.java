/*
 * Turns the dialog_add_to_playlist layout into one holder of typed views. Both inflate methods
 * build the view tree and pass its root to bind. bind finds the list and the two text views by id
 * and returns them with the root, or throws if one is absent. Each call builds a new holder around
 * the views it was given.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class DialogAddToPlaylistBinding implements ViewBinding {
  /**
   * Root of the layout; it is cast to LinearLayoutCompat only after every child lookup succeeds,
   * so a missing child is reported before a wrong root type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvPlaylist;

  @NonNull
  public final TextView tvCreatePlaylist;

  @NonNull
  public final TextView tvFavorite;

  private DialogAddToPlaylistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvPlaylist, @NonNull TextView tvCreatePlaylist,
      @NonNull TextView tvFavorite) {
    this.rootView = rootView;
    this.rvPlaylist = rvPlaylist;
    this.tvCreatePlaylist = tvCreatePlaylist;
    this.tvFavorite = tvFavorite;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build the root's layout parameters from,
    // so layout attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters from parent without attaching it.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_to_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToPlaylistBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
    // first null jumps past the return to the throw, so later ids are never searched.
    missingId: {
      id = R.id.rvPlaylist;
      RecyclerView rvPlaylist = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      id = R.id.tvCreatePlaylist;
      TextView tvCreatePlaylist = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePlaylist == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      return new DialogAddToPlaylistBinding((LinearLayoutCompat) rootView, rvPlaylist,
          tvCreatePlaylist, tvFavorite);
    }
    // getResourceName returns the package:type/entry form, so a missing tvFavorite gives "Missing
    // required view with ID: com.ak41.mp3playerx:id/tvFavorite".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
