/*
 * Holds the item_theme layout's root ConstraintLayout, one ImageView and one ViewHighLight, all
 * found by id when the binding is built. inflate creates the views and passes the root to bind.
 * bind checks img_folder and then imgHighlight, and throws on the first one missing, so an
 * instance exists only when both views are present.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.ViewHighLight;

public final class ItemThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  /**
   * The view with id imgHighlight must be a ViewHighLight. The generic result of findChildViewById
   * is cast at the assignment in bind, so any other type fails there with ClassCastException.
   */
  @NonNull
  public final ViewHighLight imgHighlight;

  private ItemThemeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ViewHighLight imgHighlight) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgHighlight = imgHighlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here. addView below attaches only when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.imgHighlight;
      ViewHighLight imgHighlight = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlight == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must also be a ConstraintLayout
      // or the cast throws.
      return new ItemThemeBinding((ConstraintLayout) rootView, imgFolder, imgHighlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
