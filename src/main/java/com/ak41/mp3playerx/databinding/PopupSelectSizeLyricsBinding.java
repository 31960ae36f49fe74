/*
 * Binds the popup_select_size_lyrics layout into typed fields: a LinearLayoutCompat root with five
 * RadioButtons, their RadioGroup and a title TextView. inflate builds the tree and bind resolves
 * the seven children in field order. The first missing ID stops the lookups and throws, so a
 * returned binding never carries a null field. The chosen size lives in the views' own checked
 * state, not in the binding.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class PopupSelectSizeLyricsBinding implements ViewBinding {
  /**
   * Returned by getRoot for the caller to place in a popup or parent.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RadioButton rdBigger;

  @NonNull
  public final RadioButton rdLarge;

  @NonNull
  public final RadioButton rdMedium;

  @NonNull
  public final RadioButton rdSmall;

  @NonNull
  public final RadioButton rdSmallThan;

  /**
   * Holds the checked state for the five size buttons. Callers read or set the selection here or
   * on the buttons, since the binding caches none.
   */
  @NonNull
  public final RadioGroup rgSizeLyrics;

  @NonNull
  public final TextView tvOrderOfPlay;

  private PopupSelectSizeLyricsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioButton rdBigger, @NonNull RadioButton rdLarge, @NonNull RadioButton rdMedium,
      @NonNull RadioButton rdSmall, @NonNull RadioButton rdSmallThan,
      @NonNull RadioGroup rgSizeLyrics, @NonNull TextView tvOrderOfPlay) {
    this.rootView = rootView;
    this.rdBigger = rdBigger;
    this.rdLarge = rdLarge;
    this.rdMedium = rdMedium;
    this.rdSmall = rdSmall;
    this.rdSmallThan = rdSmallThan;
    this.rgSizeLyrics = rgSizeLyrics;
    this.tvOrderOfPlay = tvOrderOfPlay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSelectSizeLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSelectSizeLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand. attachToParent true requires a non-null parent,
    // because addView runs on it.
    View root = inflater.inflate(R.layout.popup_select_size_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSelectSizeLyricsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups follow field order, which is alphabetical rather than by size, so rdBigger is
      // checked first.
      id = R.id.rdBigger;
      RadioButton rdBigger = ViewBindings.findChildViewById(rootView, id);
      if (rdBigger == null) {
        break missingId;
      }

      id = R.id.rdLarge;
      RadioButton rdLarge = ViewBindings.findChildViewById(rootView, id);
      if (rdLarge == null) {
        break missingId;
      }

      id = R.id.rdMedium;
      RadioButton rdMedium = ViewBindings.findChildViewById(rootView, id);
      if (rdMedium == null) {
        break missingId;
      }

      id = R.id.rdSmall;
      RadioButton rdSmall = ViewBindings.findChildViewById(rootView, id);
      if (rdSmall == null) {
        break missingId;
      }

      id = R.id.rdSmallThan;
      RadioButton rdSmallThan = ViewBindings.findChildViewById(rootView, id);
      if (rdSmallThan == null) {
        break missingId;
      }

      id = R.id.rgSizeLyrics;
      RadioGroup rgSizeLyrics = ViewBindings.findChildViewById(rootView, id);
      if (rgSizeLyrics == null) {
        break missingId;
      }

      id = R.id.tvOrderOfPlay;
      TextView tvOrderOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOfPlay == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups pass, so a missing child is reported
      // before a wrong root type would be.
      return new PopupSelectSizeLyricsBinding((LinearLayoutCompat) rootView, rdBigger, rdLarge,
          rdMedium, rdSmall, rdSmallThan, rgSizeLyrics, tvOrderOfPlay);
    }
    // id is the ID of the first child not found. If rdBigger through rdSmall were found but
    // rdSmallThan was not, the message ends with id/rdSmallThan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
