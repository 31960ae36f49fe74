/*
 * Holds typed references to the views of the equalizer screen layout, so callers reach each widget
 * through a field instead of repeated lookups. Callers get an instance from inflate, which
 * inflates R.layout.activity_equalizer and hands the root to bind, or they call bind directly on a
 * root inflated elsewhere. bind resolves twenty-two child ids in a fixed order and builds the
 * instance only when every one is found; otherwise it throws, so no caller receives a partly
 * filled binding. Every field is final and is set once, in the private constructor.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.gaugeseekbar.GaugeSeekBar;

public final class ActivityEqualizerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the supplied view to
   * ConstraintLayout only after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final GaugeSeekBar bassSlider;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnKnow;

  @NonNull
  public final ConstraintLayout ctEqualizer;

  @NonNull
  public final ConstraintLayout group1;

  @NonNull
  public final Guideline guideLineHor;

  @NonNull
  public final Guideline guideLineVer;

  @NonNull
  public final ImageView imgSavePreset;

  @NonNull
  public final ImageView imgTooltip;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView style1;

  @NonNull
  public final ImageView style2;

  @NonNull
  public final Switch swEnableBass;

  @NonNull
  public final Switch swEqualizer;

  @NonNull
  public final ConstraintLayout tooltipEqualizer;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final View transparent;

  @NonNull
  public final TextView tvBass;

  @NonNull
  public final TextView tvNameSong;

  @NonNull
  public final TextView tvVituarl;

  @NonNull
  public final GaugeSeekBar virtualSlider;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor itself only stores the references and checks nothing.
   */
  private ActivityEqualizerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull GaugeSeekBar bassSlider, @NonNull ImageView btnBack, @NonNull TextView btnKnow,
      @NonNull ConstraintLayout ctEqualizer, @NonNull ConstraintLayout group1,
      @NonNull Guideline guideLineHor, @NonNull Guideline guideLineVer,
      @NonNull ImageView imgSavePreset, @NonNull ImageView imgTooltip, @NonNull Spinner spinner,
      @NonNull ImageView style1, @NonNull ImageView style2, @NonNull Switch swEnableBass,
      @NonNull Switch swEqualizer, @NonNull ConstraintLayout tooltipEqualizer,
      @NonNull LinearLayout top, @NonNull View transparent, @NonNull TextView tvBass,
      @NonNull TextView tvNameSong, @NonNull TextView tvVituarl,
      @NonNull GaugeSeekBar virtualSlider) {
    this.rootView = rootView;
    this.adView = adView;
    this.bassSlider = bassSlider;
    this.btnBack = btnBack;
    this.btnKnow = btnKnow;
    this.ctEqualizer = ctEqualizer;
    this.group1 = group1;
    this.guideLineHor = guideLineHor;
    this.guideLineVer = guideLineVer;
    this.imgSavePreset = imgSavePreset;
    this.imgTooltip = imgTooltip;
    this.spinner = spinner;
    this.style1 = style1;
    this.style2 = style2;
    this.swEnableBass = swEnableBass;
    this.swEqualizer = swEqualizer;
    this.tooltipEqualizer = tooltipEqualizer;
    this.top = top;
    this.transparent = transparent;
    this.tvBass = tvBass;
    this.tvNameSong = tvNameSong;
    this.tvVituarl = tvVituarl;
    this.virtualSlider = virtualSlider;
  }

  /**
   * Returns exactly the view bind received, now typed as ConstraintLayout, which is the top of the
   * hierarchy that all the public fields live in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout params can be built for that container; false
    // stops the inflater from attaching it, because attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_equalizer, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned fields refer to views already placed in
    // the parent when one was requested.
    return bind(root);
  }

  /**
   * Looks up each required child in field order and stops at the first one not found, reporting
   * that view's resource name in a NullPointerException.
   */
  @NonNull
  public static ActivityEqualizerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed; only a full pass reaches the return inside it.
    missingId: {
      // id is set before every lookup so that a break leaves it naming the missing view; for
      // example, if tv_bass were absent, id would hold R.id.tv_bass and the later lookups would
      // not run.
      id = R.id.adView;
      // findChildViewById returns null when no view with this id is found under rootView, which is
      // the only condition that triggers the break.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.bassSlider;
      GaugeSeekBar bassSlider = ViewBindings.findChildViewById(rootView, id);
      if (bassSlider == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_know;
      TextView btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.ctEqualizer;
      ConstraintLayout ctEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (ctEqualizer == null) {
        break missingId;
      }

      id = R.id.group1;
      ConstraintLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.guideLineHor;
      Guideline guideLineHor = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHor == null) {
        break missingId;
      }

      id = R.id.guideLineVer;
      Guideline guideLineVer = ViewBindings.findChildViewById(rootView, id);
      if (guideLineVer == null) {
        break missingId;
      }

      id = R.id.img_save_preset;
      ImageView imgSavePreset = ViewBindings.findChildViewById(rootView, id);
      if (imgSavePreset == null) {
        break missingId;
      }

      id = R.id.img_tooltip;
      ImageView imgTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgTooltip == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.style_1;
      ImageView style1 = ViewBindings.findChildViewById(rootView, id);
      if (style1 == null) {
        break missingId;
      }

      id = R.id.style_2;
      ImageView style2 = ViewBindings.findChildViewById(rootView, id);
      if (style2 == null) {
        break missingId;
      }

      id = R.id.sw_enable_bass;
      Switch swEnableBass = ViewBindings.findChildViewById(rootView, id);
      if (swEnableBass == null) {
        break missingId;
      }

      id = R.id.sw_equalizer;
      Switch swEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (swEqualizer == null) {
        break missingId;
      }

      id = R.id.tooltip_equalizer;
      ConstraintLayout tooltipEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipEqualizer == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.transparent;
      View transparent = ViewBindings.findChildViewById(rootView, id);
      if (transparent == null) {
        break missingId;
      }

      id = R.id.tv_bass;
      TextView tvBass = ViewBindings.findChildViewById(rootView, id);
      if (tvBass == null) {
        break missingId;
      }

      id = R.id.tvNameSong;
      TextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = R.id.tv_vituarl;
      TextView tvVituarl = ViewBindings.findChildViewById(rootView, id);
      if (tvVituarl == null) {
        break missingId;
      }

      id = R.id.virtualSlider;
      GaugeSeekBar virtualSlider = ViewBindings.findChildViewById(rootView, id);
      if (virtualSlider == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root is cast here, so a root that
      // is not a ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new ActivityEqualizerBinding((ConstraintLayout) rootView, adView, bassSlider, btnBack,
          btnKnow, ctEqualizer, group1, guideLineHor, guideLineVer, imgSavePreset, imgTooltip,
          spinner, style1, style2, swEnableBass, swEqualizer, tooltipEqualizer, top, transparent,
          tvBass, tvNameSong, tvVituarl, virtualSlider);
    }
    // Converts the failing numeric id back to its resource name in the package:type/entry form
    // that Resources.getResourceName produces, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, which identifies the view id that the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
