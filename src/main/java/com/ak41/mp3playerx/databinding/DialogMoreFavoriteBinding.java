/*
 * Binds the dialog_more_favorite layout into typed fields. inflate builds the tree and passes its
 * root to bind. bind finds the delete and rename text views, the round thumbnail, the title
 * container and the name view, then hands them to the private constructor. If a child is missing,
 * binding ends with a NullPointerException that names the first id not found.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogMoreFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRename;

  /**
   * Typed as CircleImageView, so the view under img_thumb must be that class or a subclass of it
   * for bind to succeed.
   */
  @NonNull
  public final CircleImageView imgThumb;

  @NonNull
  public final ConstraintLayout titleDialog;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only from bind, with every child already found.
   */
  private DialogMoreFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnRename, @NonNull CircleImageView imgThumb,
      @NonNull ConstraintLayout titleDialog, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
    this.imgThumb = imgThumb;
    this.titleDialog = titleDialog;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, which is what
    // bind needs. Attaching, if requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreFavoriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id holding its id. The checks run in field order, so if both
    // btn_delete and btn_rename are missing, only btn_delete is reported.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      TextView btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      CircleImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      ConstraintLayout titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogMoreFavoriteBinding((ConstraintLayout) rootView, btnDelete, btnRename,
          imgThumb, titleDialog, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
