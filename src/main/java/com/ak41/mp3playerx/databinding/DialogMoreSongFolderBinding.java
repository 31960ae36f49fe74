/*
 * Binds the views of the dialog_more_song_folder layout to typed, final fields, so callers reach
 * its option labels, thumbnail and title texts directly. inflate builds the layout and passes the
 * new tree to bind. bind looks up each required child by id and either builds the binding through
 * the private constructor or throws, naming the first missing id. A returned instance therefore
 * never has an unset field, and it keeps no state beyond these view references.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that code written against that interface can get the root through
 * getRoot.
 */
public final class DialogMoreSongFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every option here is a plain TextView, not a row container, so each label view is the whole
   * option.
   */
  @NonNull
  public final TextView btnAddPlaylist;

  @NonNull
  public final TextView btnAddToFavourites;

  @NonNull
  public final TextView btnAddToQueue;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnGotoAlbum;

  @NonNull
  public final TextView btnGotoArtist;

  @NonNull
  public final TextView btnPlayLatter;

  @NonNull
  public final TextView btnSetRingtone;

  /**
   * Holds the root itself, the same object as the private rootView.
   */
  @NonNull
  public final ConstraintLayout ctlMoreSongFolder;

  /**
   * Typed as CircleImageView, so the layout must declare that class at img_thumb, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgThumb;

  @NonNull
  public final ConstraintLayout titleDialog;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that only bind, after finding every view, can create an instance.
   */
  private DialogMoreSongFolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddPlaylist, @NonNull TextView btnAddToFavourites,
      @NonNull TextView btnAddToQueue, @NonNull TextView btnDelete, @NonNull TextView btnGotoAlbum,
      @NonNull TextView btnGotoArtist, @NonNull TextView btnPlayLatter,
      @NonNull TextView btnSetRingtone, @NonNull ConstraintLayout ctlMoreSongFolder,
      @NonNull CircleImageView imgThumb, @NonNull ConstraintLayout titleDialog,
      @NonNull TextView tvArtist, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAddPlaylist = btnAddPlaylist;
    this.btnAddToFavourites = btnAddToFavourites;
    this.btnAddToQueue = btnAddToQueue;
    this.btnDelete = btnDelete;
    this.btnGotoAlbum = btnGotoAlbum;
    this.btnGotoArtist = btnGotoArtist;
    this.btnPlayLatter = btnPlayLatter;
    this.btnSetRingtone = btnSetRingtone;
    this.ctlMoreSongFolder = ctlMoreSongFolder;
    this.imgThumb = imgThumb;
    this.titleDialog = titleDialog;
    this.tvArtist = tvArtist;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreSongFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreSongFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here, so layout params fit parent while bind still receives
    // this layout's root rather than parent.
    View root = inflater.inflate(R.layout.dialog_more_song_folder, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. Ids are checked in the order written and
   * the first missing one stops the search.
   */
  @NonNull
  public static DialogMoreSongFolderBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_playlist;
      // A null result means the id is absent from the tree under rootView; a view of another class
      // throws ClassCastException on assignment instead.
      TextView btnAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlaylist == null) {
        break missingId;
      }

      id = R.id.btn_add_to_favourites;
      TextView btnAddToFavourites = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavourites == null) {
        break missingId;
      }

      id = R.id.btn_add_to_queue;
      TextView btnAddToQueue = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToQueue == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_goto_album;
      TextView btnGotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoAlbum == null) {
        break missingId;
      }

      id = R.id.btn_goto_artist;
      TextView btnGotoArtist = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoArtist == null) {
        break missingId;
      }

      id = R.id.btn_play_latter;
      TextView btnPlayLatter = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayLatter == null) {
        break missingId;
      }

      id = R.id.btn_set_ringtone;
      TextView btnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      // The root is not looked up; the cast throws ClassCastException if the tree comes from a
      // layout with a different root type.
      ConstraintLayout ctlMoreSongFolder = (ConstraintLayout) rootView;

      id = R.id.img_thumb;
      CircleImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      ConstraintLayout titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only once all lookups found their views. For example, if btn_goto_album were
      // absent, the four earlier lookups would succeed, the break would leave id at
      // R.id.btn_goto_album, and the later ids would not be checked.
      return new DialogMoreSongFolderBinding((ConstraintLayout) rootView, btnAddPlaylist,
          btnAddToFavourites, btnAddToQueue, btnDelete, btnGotoAlbum, btnGotoArtist, btnPlayLatter,
          btnSetRingtone, ctlMoreSongFolder, imgThumb, titleDialog, tvArtist, tvName);
    }
    // Converts the id left by the break into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
