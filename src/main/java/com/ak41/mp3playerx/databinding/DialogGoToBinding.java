/*
 * Wraps the dialog_go_to layout, giving typed access to three TextViews for album, artist and
 * folder under a ConstraintLayout root. Both inflate overloads end in bind. bind checks the three
 * ids in order and builds the binding only if all exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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

public final class DialogGoToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGotoAlbum;

  @NonNull
  public final TextView tvGotoArtist;

  @NonNull
  public final TextView tvGotoFolder;

  private DialogGoToBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGotoAlbum,
      @NonNull TextView tvGotoArtist, @NonNull TextView tvGotoFolder) {
    this.rootView = rootView;
    this.tvGotoAlbum = tvGotoAlbum;
    this.tvGotoArtist = tvGotoArtist;
    this.tvGotoFolder = tvGotoFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoToBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching happens below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_go_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoToBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so if tvGotoAlbum is missing, the
    // other two are never searched.
    missingId: {
      id = R.id.tvGotoAlbum;
      TextView tvGotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoAlbum == null) {
        break missingId;
      }

      id = R.id.tvGotoArtist;
      TextView tvGotoArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoArtist == null) {
        break missingId;
      }

      id = R.id.tvGotoFolder;
      TextView tvGotoFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoFolder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new DialogGoToBinding((ConstraintLayout) rootView, tvGotoAlbum, tvGotoArtist,
          tvGotoFolder);
    }
    // id still holds the failed lookup, for example R.id.tvGotoFolder when only that entry is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
