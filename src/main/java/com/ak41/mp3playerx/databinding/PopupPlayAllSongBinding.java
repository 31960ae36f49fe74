/*
 * Binds the popup_play_all_song layout, a LinearLayoutCompat root holding two required TextViews,
 * into typed fields. inflate builds the tree and bind checks both children before the private
 * constructor stores them, so a returned binding never has a null field.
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

public final class PopupPlayAllSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvPlayAllInOrder;

  @NonNull
  public final TextView tvPlayAllInShuffled;

  private PopupPlayAllSongBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvPlayAllInOrder, @NonNull TextView tvPlayAllInShuffled) {
    this.rootView = rootView;
    this.tvPlayAllInOrder = tvPlayAllInOrder;
    this.tvPlayAllInShuffled = tvPlayAllInShuffled;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlayAllSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlayAllSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand. attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.popup_play_all_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlayAllSongBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Checked first; if both TextViews are absent, only tvPlayAllInOrder is reported.
      id = R.id.tvPlayAllInOrder;
      TextView tvPlayAllInOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAllInOrder == null) {
        break missingId;
      }

      id = R.id.tvPlayAllInShuffled;
      TextView tvPlayAllInShuffled = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAllInShuffled == null) {
        break missingId;
      }

      // The root cast runs only after both lookups pass, so a non-LinearLayoutCompat root fails
      // here with a ClassCastException.
      return new PopupPlayAllSongBinding((LinearLayoutCompat) rootView, tvPlayAllInOrder,
          tvPlayAllInShuffled);
    }
    // id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
