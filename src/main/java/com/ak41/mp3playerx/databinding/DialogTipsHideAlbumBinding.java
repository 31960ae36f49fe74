/*
 * Binds the dialog_tips_hide_album layout: inflate builds the tree, bind finds a Button, an
 * ImageView and a TextView by ID and returns a binding holding them, or throws naming the first
 * one absent. The root must be a ConstraintLayout for the cast in bind to succeed.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogTipsHideAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHide;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind, once all three lookups have returned non-null views.
   */
  private DialogTipsHideAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHide,
      @NonNull ImageView imv, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnHide = btnHide;
    this.imv = imv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsHideAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached view whose root
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsHideAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so bind gets the layout root; attachToParent true adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_tips_hide_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsHideAlbumBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnHide;
      Button btnHide = ViewBindings.findChildViewById(rootView, id);
      if (btnHide == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      // The ID is snake case while the field is camel case; the layout must declare tv_content
      // exactly.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogTipsHideAlbumBinding((ConstraintLayout) rootView, btnHide, imv, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
