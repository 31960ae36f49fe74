/*
 * Keeps references to the views of an item_video_history layout: two ImageViews and three
 * TextViews below a ConstraintLayout root. The inflate overloads inflate the layout and pass its
 * root to bind. bind checks the five ids in a fixed order and throws a NullPointerException naming
 * the first absent one. Every field of a returned instance is final and non-null, and the root is
 * reached through getRoot.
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

public final class ItemVideoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvDelete;

  @NonNull
  public final TextView itemDurationView;

  @NonNull
  public final ImageView itemThumbnailView;

  @NonNull
  public final TextView itemUploaderView;

  @NonNull
  public final TextView itemVideoTitleView;

  /**
   * Only bind reaches this constructor, and only after each of the five lookups has returned a
   * view.
   */
  private ItemVideoHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imvDelete,
      @NonNull TextView itemDurationView, @NonNull ImageView itemThumbnailView,
      @NonNull TextView itemUploaderView, @NonNull TextView itemVideoTitleView) {
    this.rootView = rootView;
    this.imvDelete = imvDelete;
    this.itemDurationView = itemDurationView;
    this.itemThumbnailView = itemThumbnailView;
    this.itemUploaderView = itemUploaderView;
    this.itemVideoTitleView = itemVideoTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params while false defers
    // attaching. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.item_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run imvDelete, itemDurationView, itemThumbnailView, itemUploaderView, then
    // itemVideoTitleView. If the last two are both missing, the message names itemUploaderView.
    missingId: {
      id = R.id.imvDelete;
      ImageView imvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imvDelete == null) {
        break missingId;
      }

      id = R.id.itemDurationView;
      TextView itemDurationView = ViewBindings.findChildViewById(rootView, id);
      if (itemDurationView == null) {
        break missingId;
      }

      id = R.id.itemThumbnailView;
      ImageView itemThumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (itemThumbnailView == null) {
        break missingId;
      }

      id = R.id.itemUploaderView;
      TextView itemUploaderView = ViewBindings.findChildViewById(rootView, id);
      if (itemUploaderView == null) {
        break missingId;
      }

      id = R.id.itemVideoTitleView;
      TextView itemVideoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoTitleView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemVideoHistoryBinding((ConstraintLayout) rootView, imvDelete, itemDurationView,
          itemThumbnailView, itemUploaderView, itemVideoTitleView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
