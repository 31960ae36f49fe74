/*
 * Gives callers typed, non-null fields for the radio groups, radio buttons and text view in
 * R.layout.popup_sort_album, so they are not looked up by id at each use. Both inflate overloads
 * build the view tree and pass it to bind. bind can also take a root that was inflated elsewhere.
 * It looks up nine children in a fixed order and creates an instance only if every one is present;
 * otherwise it throws. After construction the fields and root never change.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class PopupSortAlbumBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, which returns this same object on
   * every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rgOrderBy;

  @NonNull
  public final RadioGroup rgSortBy;

  @NonNull
  public final AppCompatRadioButton sortByAlbum;

  @NonNull
  public final AppCompatRadioButton sortByArtist;

  @NonNull
  public final AppCompatRadioButton sortByNumberOfTracks;

  @NonNull
  public final AppCompatRadioButton sortByYearOfRelease;

  @NonNull
  public final AppCompatRadioButton sortOrderAsc;

  @NonNull
  public final AppCompatRadioButton sortOrderDesc;

  @NonNull
  public final TextView tvSort;

  /**
   * Private, so bind is the only way to get an instance, and bind passes in only views it has
   * already checked against null.
   */
  private PopupSortAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rgOrderBy,
      @NonNull RadioGroup rgSortBy, @NonNull AppCompatRadioButton sortByAlbum,
      @NonNull AppCompatRadioButton sortByArtist,
      @NonNull AppCompatRadioButton sortByNumberOfTracks,
      @NonNull AppCompatRadioButton sortByYearOfRelease,
      @NonNull AppCompatRadioButton sortOrderAsc, @NonNull AppCompatRadioButton sortOrderDesc,
      @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.rgOrderBy = rgOrderBy;
    this.rgSortBy = rgSortBy;
    this.sortByAlbum = sortByAlbum;
    this.sortByArtist = sortByArtist;
    this.sortByNumberOfTracks = sortByNumberOfTracks;
    this.sortByYearOfRelease = sortByYearOfRelease;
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
  public static PopupSortAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container to build the root's layout params from,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. The parent is passed only so the root's layout
    // params match that container. Attaching happens below, before binding, when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.popup_sort_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A null lookup breaks out of the block with id still set to the failed lookup's id, so
    // control skips the constructor call and reaches the throw.
    missingId: {
      id = R.id.rgOrderBy;
      // Searches under rootView. If a view with this id exists but is not a RadioGroup, the cast
      // throws ClassCastException before the null check.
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
      AppCompatRadioButton sortByAlbum = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByAlbum == null) {
        break missingId;
      }

      id = R.id.sort_by_artist;
      AppCompatRadioButton sortByArtist = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByArtist == null) {
        break missingId;
      }

      id = R.id.sort_by_number_of_tracks;
      AppCompatRadioButton sortByNumberOfTracks = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByNumberOfTracks == null) {
        break missingId;
      }

      id = R.id.sort_by_year_of_release;
      AppCompatRadioButton sortByYearOfRelease = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByYearOfRelease == null) {
        break missingId;
      }

      id = R.id.sort_order_asc;
      AppCompatRadioButton sortOrderAsc = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortOrderAsc == null) {
        break missingId;
      }

      id = R.id.sort_order_desc;
      AppCompatRadioButton sortOrderDesc = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortOrderDesc == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast also requires the root itself to be a
      // ConstraintLayout.
      return new PopupSortAlbumBinding((ConstraintLayout) rootView, rgOrderBy, rgSortBy,
          sortByAlbum, sortByArtist, sortByNumberOfTracks, sortByYearOfRelease, sortOrderAsc,
          sortOrderDesc, tvSort);
    }
    // Turns the numeric id into its package:type/entry name. For example, if only sort_by_artist
    // is absent, the message ends with that entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
