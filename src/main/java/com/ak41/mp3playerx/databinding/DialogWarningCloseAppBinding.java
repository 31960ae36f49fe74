/*
 * Binds the dialog_warning_close_app layout: a LinearLayout root holding a FrameLayout and two
 * text views, reached through final fields. Inflating, with or without a parent, always passes the
 * new view to bind. bind checks the three ids in turn and throws on the first one it cannot find,
 * so an instance never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;

public final class DialogWarningCloseAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container found by id. This class only holds the reference and never adds
   * children to it.
   */
  @NonNull
  public final FrameLayout nativeAds;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private DialogWarningCloseAppBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout nativeAds, @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.nativeAds = nativeAds;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningCloseAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningCloseAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root that bind expects. A non-null
    // parent only lends layout params until addView below.
    View root = inflater.inflate(R.layout.dialog_warning_close_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningCloseAppBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.native_ads;
      FrameLayout nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reaching this point means all three lookups succeeded. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new DialogWarningCloseAppBinding((LinearLayout) rootView, nativeAds, tvNo, tvYes);
    }
    // Turns the numeric id left by the break into its resource name. For example, a missing tv_yes
    // is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
