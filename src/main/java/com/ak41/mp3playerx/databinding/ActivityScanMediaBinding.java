/*
 * Binds the views of the activity_scan_media layout to typed final fields, including Lottie
 * animation views, scan radio buttons and report text views. inflate inflates the layout and
 * passes its root to bind. bind looks up twenty-three required children by ID in declaration order
 * and reuses the root itself as the constraint field. The private constructor runs only after
 * every lookup succeeds, so each public field of a returned instance is non-null. The first
 * missing child stops binding with a NullPointerException that names its ID.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyCompatRadioButton;
import com.simplemobiletools.commons.views.MyTextView;

public final class ActivityScanMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LottieAnimationView animationVie3;

  @NonNull
  public final LottieAnimationView animationVie4;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView animationView2;

  @NonNull
  public final Button btnStartScan;

  /**
   * This field holds the same object as rootView. bind casts the root into it instead of searching
   * for a child, so changes made through constraint or through getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout ctlScanReport;

  @NonNull
  public final ConstraintLayout ctlScanned;

  @NonNull
  public final ConstraintLayout groupToolBar;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final ImageView ivScannerFull;

  @NonNull
  public final MyCompatRadioButton radio30s;

  @NonNull
  public final MyCompatRadioButton radio60s;

  @NonNull
  public final MyCompatRadioButton radio90s;

  @NonNull
  public final MyCompatRadioButton radioScanAll;

  @NonNull
  public final RadioGroup rgScan;

  @NonNull
  public final MyTextView tv3;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvReport;

  @NonNull
  public final MyTextView tvReportTime;

  @NonNull
  public final MyTextView tvSongScanned;

  private ActivityScanMediaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull LottieAnimationView animationVie3, @NonNull LottieAnimationView animationVie4,
      @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView animationView2,
      @NonNull Button btnStartScan, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout ctlScanReport, @NonNull ConstraintLayout ctlScanned,
      @NonNull ConstraintLayout groupToolBar, @NonNull Guideline guideLine1,
      @NonNull ImageView ivBack, @NonNull ImageView ivScanner, @NonNull ImageView ivScannerFull,
      @NonNull MyCompatRadioButton radio30s, @NonNull MyCompatRadioButton radio60s,
      @NonNull MyCompatRadioButton radio90s, @NonNull MyCompatRadioButton radioScanAll,
      @NonNull RadioGroup rgScan, @NonNull MyTextView tv3, @NonNull MyTextView tvName,
      @NonNull MyTextView tvReport, @NonNull MyTextView tvReportTime,
      @NonNull MyTextView tvSongScanned) {
    this.rootView = rootView;
    this.adView = adView;
    this.animationVie3 = animationVie3;
    this.animationVie4 = animationVie4;
    this.animationView = animationView;
    this.animationView2 = animationView2;
    this.btnStartScan = btnStartScan;
    this.constraint = constraint;
    this.ctlScanReport = ctlScanReport;
    this.ctlScanned = ctlScanned;
    this.groupToolBar = groupToolBar;
    this.guideLine1 = guideLine1;
    this.ivBack = ivBack;
    this.ivScanner = ivScanner;
    this.ivScannerFull = ivScannerFull;
    this.radio30s = radio30s;
    this.radio60s = radio60s;
    this.radio90s = radio90s;
    this.radioScanAll = radioScanAll;
    this.rgScan = rgScan;
    this.tv3 = tv3;
    this.tvName = tvName;
    this.tvReport = tvReport;
    this.tvReportTime = tvReportTime;
    this.tvSongScanned = tvSongScanned;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached until the caller sets it as
    // content or adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Passing false makes the inflater
    // return the new root rather than the parent, and attaching is handled below.
    View root = inflater.inflate(R.layout.activity_scan_media, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanMediaBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being searched for. A break out of this block therefore
    // reports the first missing view in this order. For example, if all views through btnStartScan
    // are found but ctlScanReport is absent, id equals R.id.ctlScanReport when the block exits.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.animationVie3;
      LottieAnimationView animationVie3 = ViewBindings.findChildViewById(rootView, id);
      if (animationVie3 == null) {
        break missingId;
      }

      id = R.id.animationVie4;
      LottieAnimationView animationVie4 = ViewBindings.findChildViewById(rootView, id);
      if (animationVie4 == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animationView2;
      LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.btnStartScan;
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      // No lookup is done for this view; the root serves as the constraint field. The cast runs
      // after the first six lookups. A missing view among those six is reported by ID, but a root
      // that is not a ConstraintLayout then throws ClassCastException here, before ctlScanReport
      // and the later views are checked.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      id = R.id.ctlScanReport;
      ConstraintLayout ctlScanReport = ViewBindings.findChildViewById(rootView, id);
      if (ctlScanReport == null) {
        break missingId;
      }

      id = R.id.ctlScanned;
      ConstraintLayout ctlScanned = ViewBindings.findChildViewById(rootView, id);
      if (ctlScanned == null) {
        break missingId;
      }

      id = R.id.groupToolBar;
      ConstraintLayout groupToolBar = ViewBindings.findChildViewById(rootView, id);
      if (groupToolBar == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivScanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.ivScannerFull;
      ImageView ivScannerFull = ViewBindings.findChildViewById(rootView, id);
      if (ivScannerFull == null) {
        break missingId;
      }

      id = R.id.radio30s;
      MyCompatRadioButton radio30s = ViewBindings.findChildViewById(rootView, id);
      if (radio30s == null) {
        break missingId;
      }

      id = R.id.radio60s;
      MyCompatRadioButton radio60s = ViewBindings.findChildViewById(rootView, id);
      if (radio60s == null) {
        break missingId;
      }

      id = R.id.radio90s;
      MyCompatRadioButton radio90s = ViewBindings.findChildViewById(rootView, id);
      if (radio90s == null) {
        break missingId;
      }

      id = R.id.radioScanAll;
      MyCompatRadioButton radioScanAll = ViewBindings.findChildViewById(rootView, id);
      if (radioScanAll == null) {
        break missingId;
      }

      id = R.id.rgScan;
      // The radio group is bound separately from the four radio buttons above. Each view is
      // resolved by its own ID, and finding one does not depend on finding another.
      RadioGroup rgScan = ViewBindings.findChildViewById(rootView, id);
      if (rgScan == null) {
        break missingId;
      }

      id = R.id.tv3;
      MyTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReport;
      MyTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvReportTime;
      MyTextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      id = R.id.tvSongScanned;
      MyTextView tvSongScanned = ViewBindings.findChildViewById(rootView, id);
      if (tvSongScanned == null) {
        break missingId;
      }

      // This line is reached only after all twenty-three lookups succeed. This cast repeats the
      // one made for constraint, so it cannot fail once that one has passed.
      return new ActivityScanMediaBinding((ConstraintLayout) rootView, adView, animationVie3,
          animationVie4, animationView, animationView2, btnStartScan, constraint, ctlScanReport,
          ctlScanned, groupToolBar, guideLine1, ivBack, ivScanner, ivScannerFull, radio30s, radio60s,
          radio90s, radioScanAll, rgScan, tv3, tvName, tvReport, tvReportTime, tvSongScanned);
    }
    // Builds the message from the full resource name, such as
    // "com.ak41.mp3playerx:id/tvSongScanned", so the failure points at the exact view missing from
    // the inflated layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
