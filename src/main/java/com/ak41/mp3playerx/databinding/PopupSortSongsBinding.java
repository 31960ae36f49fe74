/*
 * Gives typed access to the views of R.layout.popup_sort_songs: sort and order radio groups and
 * buttons, a platform Switch, OK and cancel text views, a MyTextView title and two plain views.
 * inflate creates the tree and hands it to bind. bind checks twenty children in a fixed order and
 * throws naming the first one missing. The root is also published as ctlPopupSort, so it can be
 * reached through either that field or getRoot.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class PopupSortSongsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root here instead of searching for
   * a child.
   */
  @NonNull
  public final ConstraintLayout ctlPopupSort;

  /**
   * A nested ConstraintLayout found by id beneath the root; unlike ctlPopupSort it is a distinct
   * child.
   */
  @NonNull
  public final ConstraintLayout groupHideShortsSong;

  @NonNull
  public final RadioGroup rgOrderBy;

  @NonNull
  public final RadioGroup rgSortBy;

  @NonNull
  public final AppCompatRadioButton sortByAlbum;

  @NonNull
  public final AppCompatRadioButton sortByArtist;

  @NonNull
  public final AppCompatRadioButton sortByDate;

  @NonNull
  public final AppCompatRadioButton sortByDefault;

  @NonNull
  public final AppCompatRadioButton sortByDuration;

  @NonNull
  public final AppCompatRadioButton sortByName;

  @NonNull
  public final AppCompatRadioButton sortBySize;

  @NonNull
  public final AppCompatRadioButton sortOrderAsc;

  @NonNull
  public final AppCompatRadioButton sortOrderDesc;

  /**
   * Platform android.widget.Switch, not an AppCompat or library type. A layout that uses another
   * switch class at this id fails the cast in bind.
   */
  @NonNull
  public final Switch switchHideSongShorts;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDisplayValueHideShortsSong;

  @NonNull
  public final TextView tvHideShortsSong;

  @NonNull
  public final TextView tvHideSongFolder;

  @NonNull
  public final TextView tvOK;

  /**
   * Typed as the commons library's MyTextView, so the view at tv_sort in this layout must be that
   * class or a subclass.
   */
  @NonNull
  public final MyTextView tvSort;

  /**
   * Declared as plain View, so bind accepts any view type at this id without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Reached only from bind after every argument has been checked against null.
   */
  private PopupSortSongsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlPopupSort, @NonNull ConstraintLayout groupHideShortsSong,
      @NonNull RadioGroup rgOrderBy, @NonNull RadioGroup rgSortBy,
      @NonNull AppCompatRadioButton sortByAlbum, @NonNull AppCompatRadioButton sortByArtist,
      @NonNull AppCompatRadioButton sortByDate, @NonNull AppCompatRadioButton sortByDefault,
      @NonNull AppCompatRadioButton sortByDuration, @NonNull AppCompatRadioButton sortByName,
      @NonNull AppCompatRadioButton sortBySize, @NonNull AppCompatRadioButton sortOrderAsc,
      @NonNull AppCompatRadioButton sortOrderDesc, @NonNull Switch switchHideSongShorts,
      @NonNull TextView tvCancel, @NonNull TextView tvDisplayValueHideShortsSong,
      @NonNull TextView tvHideShortsSong, @NonNull TextView tvHideSongFolder,
      @NonNull TextView tvOK, @NonNull MyTextView tvSort, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.ctlPopupSort = ctlPopupSort;
    this.groupHideShortsSong = groupHideShortsSong;
    this.rgOrderBy = rgOrderBy;
    this.rgSortBy = rgSortBy;
    this.sortByAlbum = sortByAlbum;
    this.sortByArtist = sortByArtist;
    this.sortByDate = sortByDate;
    this.sortByDefault = sortByDefault;
    this.sortByDuration = sortByDuration;
    this.sortByName = sortByName;
    this.sortBySize = sortBySize;
    this.sortOrderAsc = sortOrderAsc;
    this.sortOrderDesc = sortOrderDesc;
    this.switchHideSongShorts = switchHideSongShorts;
    this.tvCancel = tvCancel;
    this.tvDisplayValueHideShortsSong = tvDisplayValueHideShortsSong;
    this.tvHideShortsSong = tvHideShortsSong;
    this.tvHideSongFolder = tvHideSongFolder;
    this.tvOK = tvOK;
    this.tvSort = tvSort;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSortSongsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortSongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only informs layout params, and
    // addView below attaches it when requested.
    View root = inflater.inflate(R.layout.popup_sort_songs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortSongsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id left at the view that was absent. Because lookups run in
    // declaration order, a layout missing both tvCancel and tvOK reports tvCancel.
    missingId: {
      // No lookup and no null check: the root itself fills this field. The cast throws
      // ClassCastException at once if the root is not a ConstraintLayout.
      ConstraintLayout ctlPopupSort = (ConstraintLayout) rootView;

      id = R.id.groupHideShortsSong;
      ConstraintLayout groupHideShortsSong = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (groupHideShortsSong == null) {
        break missingId;
      }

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
      AppCompatRadioButton sortByAlbum = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByAlbum == null) {
        break missingId;
      }

      id = R.id.sort_by_artist;
      AppCompatRadioButton sortByArtist = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByArtist == null) {
        break missingId;
      }

      id = R.id.sort_by_date;
      AppCompatRadioButton sortByDate = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByDate == null) {
        break missingId;
      }

      id = R.id.sort_by_default;
      AppCompatRadioButton sortByDefault = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByDefault == null) {
        break missingId;
      }

      id = R.id.sort_by_duration;
      AppCompatRadioButton sortByDuration = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByDuration == null) {
        break missingId;
      }

      id = R.id.sort_by_name;
      AppCompatRadioButton sortByName = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByName == null) {
        break missingId;
      }

      id = R.id.sort_by_size;
      AppCompatRadioButton sortBySize = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortBySize == null) {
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

      id = R.id.switchHideSongShorts;
      // The cast requires android.widget.Switch or a subclass at this id; a mismatched type throws
      // ClassCastException before the null check runs.
      Switch switchHideSongShorts = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (switchHideSongShorts == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDisplayValueHideShortsSong;
      TextView tvDisplayValueHideShortsSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayValueHideShortsSong == null) {
        break missingId;
      }

      id = R.id.tvHideShortsSong;
      TextView tvHideShortsSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHideShortsSong == null) {
        break missingId;
      }

      id = R.id.tvHideSongFolder;
      TextView tvHideSongFolder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHideSongFolder == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      // A plain TextView at tv_sort would fail this cast, even though the album and artist
      // bindings accept TextView for the same id.
      MyTextView tvSort = (MyTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast, so only absence can fail this lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Runs only after all nineteen looked-up children are non-null. rootView and ctlPopupSort
      // refer to the same object.
      return new PopupSortSongsBinding((ConstraintLayout) rootView, ctlPopupSort,
          groupHideShortsSong, rgOrderBy, rgSortBy, sortByAlbum, sortByArtist, sortByDate,
          sortByDefault, sortByDuration, sortByName, sortBySize, sortOrderAsc, sortOrderDesc,
          switchHideSongShorts, tvCancel, tvDisplayValueHideShortsSong, tvHideShortsSong,
          tvHideSongFolder, tvOK, tvSort, view, view2);
    }
    // Maps the saved id to its package:type/entry name so the exception names a layout entry. For
    // example, a layout without view2 reports the view2 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
