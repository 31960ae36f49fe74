/*
 * Binds the views of the activity_preview_theme layout to typed final fields, so callers reach
 * each view without repeated lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind on a root that is already inflated. bind
 * looks up eight required children by ID in a fixed order and calls the private constructor only
 * after all eight are found, so every public field of a returned instance is non-null. A missing
 * child ends binding with a NullPointerException naming its ID.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityPreviewThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupTitle;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final Guideline guideLineHor;

  @NonNull
  public final ImageView imvPhone;

  @NonNull
  public final ImageView imvThemeApp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rcvListTheme;

  @NonNull
  public final MyTextView tvName;

  private ActivityPreviewThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupTitle, @NonNull ConstraintLayout groupToolBar,
      @NonNull Guideline guideLineHor, @NonNull ImageView imvPhone, @NonNull ImageView imvThemeApp,
      @NonNull ImageView ivBack, @NonNull RecyclerView rcvListTheme, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.groupTitle = groupTitle;
    this.groupToolBar = groupToolBar;
    this.guideLineHor = guideLineHor;
    this.imvPhone = imvPhone;
    this.imvThemeApp = imvThemeApp;
    this.ivBack = ivBack;
    this.rcvListTheme = rcvListTheme;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root stays detached and the caller must attach it, for
    // example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps the inflater from attaching the view and from returning the parent instead of
    // the new root; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_preview_theme, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this labeled block therefore
    // leaves id set to the first view not found, in this order. For example, if groupTitle is
    // found but groupToolBar is not, the message names groupToolBar.
    missingId: {
      id = R.id.groupTitle;
      ConstraintLayout groupTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.groupToolBar;
      ConstraintLayout groupToolBar = ViewBindings.findChildViewById(rootView, id);
      if (groupToolBar == null) {
        break missingId;
      }

      id = R.id.guideLineHor;
      Guideline guideLineHor = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHor == null) {
        break missingId;
      }

      id = R.id.imv_phone;
      ImageView imvPhone = ViewBindings.findChildViewById(rootView, id);
      if (imvPhone == null) {
        break missingId;
      }

      id = R.id.imv_theme_app;
      ImageView imvThemeApp = ViewBindings.findChildViewById(rootView, id);
      if (imvThemeApp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rcvListTheme;
      RecyclerView rcvListTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcvListTheme == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPreviewThemeBinding((ConstraintLayout) rootView, groupTitle, groupToolBar,
          guideLineHor, imvPhone, imvThemeApp, ivBack, rcvListTheme, tvName);
    }
    // getResourceName returns the full "package:type/entry" form, so the message reads like
    // "Missing required view with ID: com.ak41.mp3playerx:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
