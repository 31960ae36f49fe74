/*
 * Binds the dialog_save_edit_song layout: inflate builds the tree, bind finds seven required
 * children by ID, and the binding exposes them as final fields. One child is an included layout,
 * which is wrapped in its own LayoutButtonDialogBinding, so its inner views are reached through
 * that nested object rather than found here. Any absent child stops bind with an exception naming
 * it.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogSaveEditSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtName;

  /**
   * Nested binding for the included layout, built in bind from the included view rather than
   * holding the bare View.
   */
  @NonNull
  public final LayoutButtonDialogBinding included;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSaveAs;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored views is null.
   */
  private DialogSaveEditSongBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtName,
      @NonNull LayoutButtonDialogBinding included, @NonNull ImageView ivClose,
      @NonNull Spinner spinner, @NonNull TextView tvName, @NonNull TextView tvSaveAs,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.included = included;
    this.ivClose = ivClose;
    this.spinner = spinner;
    this.tvName = tvName;
    this.tvSaveAs = tvSaveAs;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveEditSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveEditSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; adding to parent happens
    // afterwards and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_edit_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveEditSongBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because the include's root type belongs to the other layout; the
      // null check runs before the nested bind, so a missing include is reported by this ID.
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Wrapping happens at once, before the remaining lookups, so the nested binding is built
      // even when a later child then turns out to be missing and the whole bind fails.
      LayoutButtonDialogBinding binding__included = LayoutButtonDialogBinding.bind(included);

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSaveAs;
      TextView tvSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAs == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogSaveEditSongBinding((ConstraintLayout) rootView, edtName, binding__included,
          ivClose, spinner, tvName, tvSaveAs, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
