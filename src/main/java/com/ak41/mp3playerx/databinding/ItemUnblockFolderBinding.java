/*
 * Binds the item_unblock_folder layout: a CheckBox, two ImageViews and a TextView under a
 * ConstraintLayout root. The inflate overloads build the view tree and end in bind. bind looks up
 * the four ids in the order ckbUnlock, img_thumb1, ivClose, tvFolder and throws on the first one
 * absent. A returned binding therefore has all four references set, and they never change.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class ItemUnblockFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox ckbUnlock;

  @NonNull
  public final ImageView imgThumb1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvFolder;

  /**
   * Private, and called only from bind after all four null checks have passed.
   */
  private ItemUnblockFolderBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ckbUnlock,
      @NonNull ImageView imgThumb1, @NonNull ImageView ivClose, @NonNull TextView tvFolder) {
    this.rootView = rootView;
    this.ckbUnlock = ckbUnlock;
    this.imgThumb1 = imgThumb1;
    this.ivClose = ivClose;
    this.tvFolder = tvFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnblockFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnblockFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done by addView below. A true flag therefore
    // needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_unblock_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnblockFolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the message. If ckbUnlock is present but img_thumb1 and tvFolder are not,
    // the exception names img_thumb1.
    missingId: {
      id = R.id.ckbUnlock;
      CheckBox ckbUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ckbUnlock == null) {
        break missingId;
      }

      id = R.id.img_thumb1;
      ImageView imgThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvFolder;
      TextView tvFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvFolder == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemUnblockFolderBinding((ConstraintLayout) rootView, ckbUnlock, imgThumb1, ivClose,
          tvFolder);
    }
    // Looks up the name for the id that caused the break, so the exception shows the id's name
    // rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
