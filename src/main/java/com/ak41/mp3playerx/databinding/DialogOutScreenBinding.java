/*
 * Wraps the view tree of R.layout.dialog_out_screen in one object whose final fields hold the root
 * ConstraintLayout and five child views. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each child by id in a fixed order. It builds the binding only when every child is
 * found and otherwise throws an exception that names the first absent id.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogOutScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind casts rootView once and passes that one reference both as
   * rootView and as this field.
   */
  @NonNull
  public final ConstraintLayout constraintOutScreen;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final TextView yesButton;

  private DialogOutScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintOutScreen, @NonNull LinearLayout dialogContent,
      @NonNull FrameLayout nativeAds, @NonNull TextView noButton,
      @NonNull AppCompatTextView titleLabel, @NonNull TextView yesButton) {
    this.rootView = rootView;
    this.constraintOutScreen = constraintOutScreen;
    this.dialogContent = dialogContent;
    this.nativeAds = nativeAds;
    this.noButton = noButton;
    this.titleLabel = titleLabel;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached and
    // without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to addView below; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_out_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as this view, and the cast throws ClassCastException before any
      // lookup if the layout root is not a ConstraintLayout.
      ConstraintLayout constraintOutScreen = (ConstraintLayout) rootView;

      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; if dialogContent and native_ads are found but noButton is not, the message names
      // R.id.noButton.
      id = R.id.dialogContent;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.native_ads;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.noButton;
      TextView noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      AppCompatTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.yesButton;
      TextView yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new DialogOutScreenBinding((ConstraintLayout) rootView, constraintOutScreen,
          dialogContent, nativeAds, noButton, titleLabel, yesButton);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
