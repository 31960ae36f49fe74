/*
 * Binds R.layout.default_close_layout, whose root is a DefaultCloseView holding an image and a
 * text. bind casts the root first, then requires iv_delete and tv_delete in that order, and throws
 * with the name of the first missing id. The root is exposed both through getRoot and through
 * defaultView.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.DefaultCloseView;

public final class DefaultCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final DefaultCloseView rootView;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final DefaultCloseView defaultView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvDelete;

  private DefaultCloseLayoutBinding(@NonNull DefaultCloseView rootView,
      @NonNull DefaultCloseView defaultView, @NonNull ImageView ivDelete,
      @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.defaultView = defaultView;
    this.ivDelete = ivDelete;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public DefaultCloseView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the DefaultCloseView itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.default_close_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultCloseLayoutBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup block, so a root of the wrong type throws
    // ClassCastException before any child id is checked.
    DefaultCloseView defaultView = (DefaultCloseView) rootView;
    int id;

    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      return new DefaultCloseLayoutBinding((DefaultCloseView) rootView, defaultView, ivDelete,
          tvDelete);
    }
    // If iv_delete is found but tv_delete is not, id equals R.id.tv_delete and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
