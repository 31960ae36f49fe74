/*
 * Binds the fragment_search_library layout: a ConstraintLayout root holding a RecyclerView and a
 * MyTextView, both found by id and both required. inflate delegates to bind, which throws
 * NullPointerException naming the first one that is absent.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class FragmentSearchLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final MyTextView tvEmptySearch;

  private FragmentSearchLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvSearch, @NonNull MyTextView tvEmptySearch) {
    this.rootView = rootView;
    this.rcvSearch = rcvSearch;
    this.tvEmptySearch = tvEmptySearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; attaching
    // happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_search_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchLibraryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception below.
    int id;
    missingId: {
      // rcvSearch is checked first, so if both ids are missing the exception names rcvSearch.
      id = R.id.rcvSearch;
      RecyclerView rcvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rcvSearch == null) {
        break missingId;
      }

      id = R.id.tv_empty_search;
      MyTextView tvEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups; a root of another type
      // throws ClassCastException here.
      return new FragmentSearchLibraryBinding((ConstraintLayout) rootView, rcvSearch,
          tvEmptySearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
