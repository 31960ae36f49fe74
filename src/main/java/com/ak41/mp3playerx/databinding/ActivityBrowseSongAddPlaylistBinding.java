/*
 * Binds the activity_browse_song_add_playlist layout to typed view references. inflate builds the
 * view tree from that layout and passes it to bind. bind finds each of seven required children by
 * id, in field order, and passes them to the private constructor. The result holds the root
 * ConstraintLayout, a toolbar group, a back ImageView, four browse TextViews and a title
 * MyTextView, each stored once in a final field.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityBrowseSongAddPlaylistBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it already typed as ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvBrowseAllSong;

  @NonNull
  public final TextView tvBrowseByAlbum;

  @NonNull
  public final TextView tvBrowseByArtist;

  @NonNull
  public final TextView tvBrowseByFolder;

  @NonNull
  public final MyTextView tvName;

  /**
   * Private, so bind is the only way to create a binding, and bind passes only views it has
   * already checked for null.
   */
  private ActivityBrowseSongAddPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupToolBar, @NonNull ImageView ivBack,
      @NonNull TextView tvBrowseAllSong, @NonNull TextView tvBrowseByAlbum,
      @NonNull TextView tvBrowseByArtist, @NonNull TextView tvBrowseByFolder,
      @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.groupToolBar = groupToolBar;
    this.ivBack = ivBack;
    this.tvBrowseAllSong = tvBrowseAllSong;
    this.tvBrowseByAlbum = tvBrowseByAlbum;
    this.tvBrowseByArtist = tvBrowseByArtist;
    this.tvBrowseByFolder = tvBrowseByFolder;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowseSongAddPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from one, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseSongAddPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get layout params that match it. The inflater is still told
    // not to attach, because attaching is done below with addView. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_browse_song_add_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseSongAddPlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends in the exception below.
    int id;
    // A failed lookup breaks out of this block while id still holds the id of the view not found.
    // Reaching the return inside means all seven views were found.
    missingId: {
      id = R.id.groupToolBar;
      ConstraintLayout groupToolBar = ViewBindings.findChildViewById(rootView, id);
      if (groupToolBar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvBrowseAllSong;
      TextView tvBrowseAllSong = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseAllSong == null) {
        break missingId;
      }

      id = R.id.tvBrowseByAlbum;
      TextView tvBrowseByAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseByAlbum == null) {
        break missingId;
      }

      id = R.id.tvBrowseByArtist;
      TextView tvBrowseByArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseByArtist == null) {
        break missingId;
      }

      id = R.id.tvBrowseByFolder;
      TextView tvBrowseByFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseByFolder == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new ActivityBrowseSongAddPlaylistBinding((ConstraintLayout) rootView, groupToolBar,
          ivBack, tvBrowseAllSong, tvBrowseByAlbum, tvBrowseByArtist, tvBrowseByFolder, tvName);
    }
    // Converts the int id into its resource name. If ivBack were the first view absent, the
    // message would end in ":id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
