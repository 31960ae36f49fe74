/*
 * Binds the item_suggestion layout by finding two ImageViews and one TextView under its root and
 * keeping them as final fields beside the root ConstraintLayout. The inflate overloads inflate the
 * layout and pass its root to bind, which builds the instance only when all three views exist.
 * When one is absent, bind throws instead of returning a partly filled binding.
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

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final TextView tvSuggest1;

  /**
   * Reached only from bind, so each reference stored here was found and checked for null first.
   */
  private ItemSuggestionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvDelete,
      @NonNull ImageView imvSearch, @NonNull TextView tvSuggest1) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.imvSearch = imvSearch;
    this.tvSuggest1 = tvSuggest1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Attaching happens through addView below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run imvDelete, imvSearch, then tv_suggest_1. If imvSearch and tv_suggest_1 are
    // both missing, the error names imvSearch.
    missingId: {
      id = R.id.imvDelete;
      ImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.imvSearch;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.tv_suggest_1;
      TextView tvSuggest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemSuggestionBinding((ConstraintLayout) rootView, imvDelete, imvSearch,
          tvSuggest1);
    }
    // Converts the int id into its resource name so the exception text says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
