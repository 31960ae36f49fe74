/*
 * Binds R.layout.dialog_add_playlist_song, a LinearLayout root with a create_playlist Button and
 * an rv_playlist RecyclerView. inflate passes the root to bind, which looks both up in that order.
 * bind throws with the name of the first one that is missing and otherwise returns a holder whose
 * public fields give callers the button and the list.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogAddPlaylistSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createPlaylist;

  @NonNull
  public final RecyclerView rvPlaylist;

  private DialogAddPlaylistSongBinding(@NonNull LinearLayout rootView,
      @NonNull Button createPlaylist, @NonNull RecyclerView rvPlaylist) {
    this.rootView = rootView;
    this.createPlaylist = createPlaylist;
    this.rvPlaylist = rvPlaylist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPlaylistSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_add_playlist_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPlaylistSongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // create_playlist is checked before rv_playlist, so a layout missing both reports
      // create_playlist.
      id = R.id.create_playlist;
      Button createPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylist == null) {
        break missingId;
      }

      id = R.id.rv_playlist;
      RecyclerView rvPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylist == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new DialogAddPlaylistSongBinding((LinearLayout) rootView, createPlaylist, rvPlaylist);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
