/*
 * Binds R.layout.custom_tab, whose root is itself a MyTextViewTab. There are no child lookups, so
 * bind only casts the root and stores it both as the private root and as customText.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextViewTab;

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final MyTextViewTab rootView;

  @NonNull
  public final MyTextViewTab customText;

  private CustomTabBinding(@NonNull MyTextViewTab rootView, @NonNull MyTextViewTab customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public MyTextViewTab getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so without this check a null root would be stored in both
    // fields; the exception carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here; customText and getRoot() are
    // the same object.
    MyTextViewTab customText = (MyTextViewTab) rootView;

    return new CustomTabBinding((MyTextViewTab) rootView, customText);
  }
}
