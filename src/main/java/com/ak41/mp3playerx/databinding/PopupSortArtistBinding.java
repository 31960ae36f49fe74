/*
 * Holds the seven required views of R.layout.popup_sort_artist as public final fields behind a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which checks
 * each child in a fixed order. bind builds the binding only when every child is found, and it
 * throws naming the first absent id otherwise. Callers that already have the inflated root can
 * call bind directly.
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

public final class PopupSortArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup rgOrderBy;

  @NonNull
  public final RadioGroup rgSortBy;

  @NonNull
  public final AppCompatRadioButton sortByArtist;

  @NonNull
  public final AppCompatRadioButton sortByNumber;

  @NonNull
  public final AppCompatRadioButton sortOrderAsc;

  @NonNull
  public final AppCompatRadioButton sortOrderDesc;

  @NonNull
  public final TextView tvSort;

  private PopupSortArtistBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup rgOrderBy,
      @NonNull RadioGroup rgSortBy, @NonNull AppCompatRadioButton sortByArtist,
      @NonNull AppCompatRadioButton sortByNumber, @NonNull AppCompatRadioButton sortOrderAsc,
      @NonNull AppCompatRadioButton sortOrderDesc, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.rgOrderBy = rgOrderBy;
    this.rgSortBy = rgSortBy;
    this.sortByArtist = sortByArtist;
    this.sortByNumber = sortByNumber;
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
  public static PopupSortArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-specific layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSortArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView below. The parent still shapes the root's
    // layout params when it is supplied.
    View root = inflater.inflate(R.layout.popup_sort_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSortArtistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break here skips the return, leaving id equal to the lookup that came back null.
    missingId: {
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

      id = R.id.sort_by_artist;
      // This id also appears in the album popup binding. Each binding resolves it only within its
      // own root.
      AppCompatRadioButton sortByArtist = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByArtist == null) {
        break missingId;
      }

      id = R.id.sort_by_number;
      AppCompatRadioButton sortByNumber = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (sortByNumber == null) {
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

      // Reached only if all seven lookups succeed. The root must itself be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new PopupSortArtistBinding((ConstraintLayout) rootView, rgOrderBy, rgSortBy, sortByArtist,
          sortByNumber, sortOrderAsc, sortOrderDesc, tvSort);
    }
    // If rgOrderBy is present but rgSortBy is not, id still holds R.id.rgSortBy here, so the
    // message names rgSortBy rather than a later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
