/*
 * Binds R.layout.popup_sort_songs_in_playlist into final fields: two radio groups, six library
 * MyCompatRadioButtons and a MyTextView title. The inflate overloads create the tree and call
 * bind. bind takes the root as ctlDialogSortPlaylist, looks up eight children in order, and
 * constructs the binding only if none is missing. The same root object is returned by getRoot and
 * held in ctlDialogSortPlaylist.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextView;

public final class PopupSortSongsInPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a separate child: bind stores rootView here as well as in the
   * private root field.
   */
  @NonNull
  public final ConstraintLayout ctlDialogSortPlaylist;

  @NonNull
  public final RadioGroup rgOrderBy;

  @NonNull
  public final RadioGroup rgSortBy;

  /**
   * The radio buttons in this binding are the library's MyCompatRadioButton rather than
   * AppCompatRadioButton, so the layout must use that class at each of these ids.
   */
  @NonNull
  public final MyCompatRadioButton sortByAlbum;

  @NonNull
  public final MyCompatRadioButton sortByArtist;

  @NonNull
  public final MyCompatRadioButton sortByDefault;

  @NonNull
  public final MyCompatRadioButton sortByName;

  @NonNull
  public final MyCompatRadioButton sortOrderAsc;

  @NonNull
  public final MyCompatRadioButton sortOrderDesc;

  @NonNull
  public final MyTextView tvSort;

  /**
   * Only bind constructs this, after confirming each argument is non-null.
   */
  private PopupSortSongsInPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlDialogSortPlaylist, @NonNull RadioGroup rgOrderBy,
      @NonNull RadioGroup rgSortBy, @NonNull MyCompatRadioButton sortByAlbum,
      @NonNull MyCompatRadioButton sortByArtist, @NonNull MyCompatRadioButton sortByDefault,
      @NonNull MyCompatRadioButton sortByName, @NonNull MyCompatRadioButton sortOrderAsc,
      @NonNull MyCompatRadioButton sortOrderDesc, @NonNull MyTextView tvSort) {
    this.rootView = rootView;
    this.ctlDialogSortPlaylist = ctlDialogSortPlaylist;
    this.rgOrderBy = rgOrderBy;
    this.rgSortBy = rgSortBy;
    this.sortByAlbum = sortByAlbum;
    this.sortByArtist = sortByArtist;
    this.sortByDefault = sortByDefault;
    this.sortByName = sortByName;
    this.sortOrderAsc = sortOrderAsc;
    this.sortOrderDesc = sortOrderDesc;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortSongsInPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortSongsInPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The parent, when given, is used for layout params, and
    // addView below performs the attach.
    View root = inflater.inflate(R.layout.popup_sort_songs_in_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortSongsInPlaylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any null result jumps past the constructor call to the throw, with id naming the view that
    // was absent.
    missingId: {
      // Assigned without searching, so it cannot trigger the missing-view path. A
      // non-ConstraintLayout root throws ClassCastException here instead.
      ConstraintLayout ctlDialogSortPlaylist = (ConstraintLayout) rootView;

      id = R.id.rgOrderBy;
      RadioGroup rgOrderBy = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgOrderBy == null) {
        break missingId;
      }

      id = R.id.rgSortBy;
      RadioGroup rgSortBy = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgSortBy == null) {
        break missingId;
      }

      id = R.id.sort_by_album;
      // Searches below rootView. An AppCompatRadioButton at this id, as in the other sort popups,
      // would fail this cast.
      MyCompatRadioButton sortByAlbum = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByAlbum == null) {
        break missingId;
      }

      id = R.id.sort_by_artist;
      MyCompatRadioButton sortByArtist = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByArtist == null) {
        break missingId;
      }

      id = R.id.sort_by_default;
      MyCompatRadioButton sortByDefault = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByDefault == null) {
        break missingId;
      }

      id = R.id.sort_by_name;
      MyCompatRadioButton sortByName = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByName == null) {
        break missingId;
      }

      id = R.id.sort_order_asc;
      MyCompatRadioButton sortOrderAsc = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortOrderAsc == null) {
        break missingId;
      }

      id = R.id.sort_order_desc;
      MyCompatRadioButton sortOrderDesc = (MyCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      MyTextView tvSort = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The first two arguments are the same root
      // object.
      return new PopupSortSongsInPlaylistBinding((ConstraintLayout) rootView,
          ctlDialogSortPlaylist, rgOrderBy, rgSortBy, sortByAlbum, sortByArtist, sortByDefault,
          sortByName, sortOrderAsc, sortOrderDesc, tvSort);
    }
    // If sort_by_default is the first absent child, id still holds it here and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
