/*
 * Binds the item_theme_2 layout by looking up three ImageViews, img_folder, imgHighlight2 and
 * imgHighlight3, below a ConstraintLayout root. inflate builds the view tree and always ends in
 * bind. bind either returns a fully filled instance or throws, naming the first missing id. After
 * that the binding does not change, because the root and all three references are final.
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

public final class ItemTheme2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgFolder;

  @NonNull
  public final ImageView imgHighlight2;

  @NonNull
  public final ImageView imgHighlight3;

  /**
   * The constructor is private, so bind is the only way to get an instance and its null checks
   * cannot be skipped.
   */
  private ItemTheme2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgFolder,
      @NonNull ImageView imgHighlight2, @NonNull ImageView imgHighlight3) {
    this.rootView = rootView;
    this.imgFolder = imgFolder;
    this.imgHighlight2 = imgHighlight2;
    this.imgHighlight3 = imgHighlight3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done below, so the root
    // reaches bind either way.
    View root = inflater.inflate(R.layout.item_theme_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheme2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // img_folder is checked first, so a layout missing all three views reports img_folder.
    missingId: {
      id = R.id.img_folder;
      ImageView imgFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgFolder == null) {
        break missingId;
      }

      id = R.id.imgHighlight2;
      ImageView imgHighlight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlight2 == null) {
        break missingId;
      }

      id = R.id.imgHighlight3;
      ImageView imgHighlight3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHighlight3 == null) {
        break missingId;
      }

      // Because of this cast, bind accepts only a ConstraintLayout root; any other root type
      // throws ClassCastException.
      return new ItemTheme2Binding((ConstraintLayout) rootView, imgFolder, imgHighlight2,
          imgHighlight3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable resource name fetched on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
