/*
 * Binds the terms-and-conditions fragment layout, whose only named view is its root LinearLayout.
 * inflate loads R.layout.fragment_term_condition and hands the root to bind. bind performs no
 * child lookups, so both fields point at the same view.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ak41.mp3playerx.R;

public final class FragmentTermConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout termConditionContainer;

  private FragmentTermConditionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout termConditionContainer) {
    this.rootView = rootView;
    this.termConditionContainer = termConditionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermConditionBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would reject a null root before the cast, so the null check is
    // explicit here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    LinearLayout termConditionContainer = (LinearLayout) rootView;

    return new FragmentTermConditionBinding((LinearLayout) rootView, termConditionContainer);
  }
}
