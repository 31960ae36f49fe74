/*
 * Binds the dialog_save_preset layout, whose root is a CardView rather than a ConstraintLayout:
 * inflate builds the tree, bind finds seven required children by ID and returns a binding exposing
 * them, or throws naming the first absent one. The fields hold five TextViews, an ImageView, a
 * LinearLayout and a RecyclerView. The binding sets no content, adapter or listeners; it only
 * finds the views.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogSavePresetBinding implements ViewBinding {
  /**
   * Typed CardView because bind casts the root to it; a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnAddNew;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final TextView emptyPreset;

  @NonNull
  public final RecyclerView rvPreset;

  @NonNull
  public final TextView title;

  private DialogSavePresetBinding(@NonNull CardView rootView, @NonNull TextView btnAddNew,
      @NonNull ImageView btnClose, @NonNull TextView btnSave, @NonNull LinearLayout center,
      @NonNull TextView emptyPreset, @NonNull RecyclerView rvPreset, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnAddNew = btnAddNew;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.center = center;
    this.emptyPreset = emptyPreset;
    this.rvPreset = rvPreset;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSavePresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout_ attributes have
    // nothing to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavePresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root itself; the manual addView afterwards
    // has the same end result as attaching, but requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavePresetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checks run in field order, e.g. with btn_add_new present and both btnSave and title
      // absent, the message names btnSave; the layout's IDs must match these exactly, including
      // the mix of snake and camel case.
      id = R.id.btn_add_new;
      TextView btnAddNew = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNew == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.empty_preset;
      TextView emptyPreset = ViewBindings.findChildViewById(rootView, id);
      if (emptyPreset == null) {
        break missingId;
      }

      id = R.id.rv_preset;
      RecyclerView rvPreset = ViewBindings.findChildViewById(rootView, id);
      if (rvPreset == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogSavePresetBinding((CardView) rootView, btnAddNew, btnClose, btnSave, center,
          emptyPreset, rvPreset, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
