/*
 * Binds the dialog_more_multi_select_song layout, whose root is a LinearLayoutCompat, and exposes
 * its three text views as fields. inflate builds the tree and hands its root to bind. bind looks
 * up tvAddToQueen, tvPlayNext and tvShare in that order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogMoreMultiSelectSongBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot() returns that type and bind requires the root to be
   * one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvAddToQueen;

  @NonNull
  public final TextView tvPlayNext;

  @NonNull
  public final TextView tvShare;

  private DialogMoreMultiSelectSongBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvAddToQueen, @NonNull TextView tvPlayNext, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.tvAddToQueen = tvAddToQueen;
    this.tvPlayNext = tvPlayNext;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreMultiSelectSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreMultiSelectSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the returned view stays the layout root.
    // Attaching with addView below requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_more_multi_select_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreMultiSelectSongBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvAddToQueen;
      TextView tvAddToQueen = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToQueen == null) {
        break missingId;
      }

      id = R.id.tvPlayNext;
      TextView tvPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayNext == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is not looked up by id, so a root of any other class fails with
      // ClassCastException on this cast.
      return new DialogMoreMultiSelectSongBinding((LinearLayoutCompat) rootView, tvAddToQueen,
          tvPlayNext, tvShare);
    }
    // For example, if tvAddToQueen is found but tvPlayNext is not, id holds R.id.tvPlayNext and
    // the message ends with its resource name, id/tvPlayNext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
