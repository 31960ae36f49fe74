/*
 * Connects the equalizer screen's views to EqualizerActivity fields by id, and later undoes that.
 * The constructor finds each required view under a root view, checks its class and assigns it to
 * the matching field. Only the save-preset image also gets a click listener, which calls
 * saveCustomPreset. unbind nulls every field, removes that listener, and throws if it is called a
 * second time.
 */
package com.ak41.mp3playerx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.ak41.mp3playerx.widget.VerticalSeekBar;
import com.ak41.mp3playerx.widget.gaugeseekbar.GaugeSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;

public class EqualizerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private EqualizerActivity target;

  /**
   * Kept apart from the activity field because it is the only view with a listener, and unbind
   * must still reach it to remove that listener after the fields are cleared.
   */
  private View imgSavePresetView;

  public EqualizerActivity_ViewBinding(EqualizerActivity target) {
    // Searches from the window's decor view, so the whole window is covered. The activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EqualizerActivity_ViewBinding(final EqualizerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and castView throws when the view
    // has another class. The quoted text only names the field in those errors, so a layout change
    // that drops or retypes one of these views fails here at bind time, not later.
    target.spiner = Utils.castView(Utils.findRequiredView(source, R.id.spinner, "field 'spiner'"), R.id.spinner, "field 'spiner'", Spinner.class);
    // Field numbers and ids are offset. tv_slider1 to tv_slider5 come from textView2 to textView6.
    // Keep this mapping when renaming either side.
    target.tv_slider1 = Utils.castView(Utils.findRequiredView(source, R.id.textView2, "field 'tv_slider1'"), R.id.textView2, "field 'tv_slider1'", TextView.class);
    target.tv_slider2 = Utils.castView(Utils.findRequiredView(source, R.id.textView3, "field 'tv_slider2'"), R.id.textView3, "field 'tv_slider2'", TextView.class);
    target.tv_slider3 = Utils.castView(Utils.findRequiredView(source, R.id.textView4, "field 'tv_slider3'"), R.id.textView4, "field 'tv_slider3'", TextView.class);
    target.tv_slider4 = Utils.castView(Utils.findRequiredView(source, R.id.textView5, "field 'tv_slider4'"), R.id.textView5, "field 'tv_slider4'", TextView.class);
    target.tv_slider5 = Utils.castView(Utils.findRequiredView(source, R.id.textView6, "field 'tv_slider5'"), R.id.textView6, "field 'tv_slider5'", TextView.class);
    target.sw_equalizer = Utils.castView(Utils.findRequiredView(source, R.id.sw_equalizer, "field 'sw_equalizer'"), R.id.sw_equalizer, "field 'sw_equalizer'", Switch.class);
    target.btn_back = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
    // The same offset applies to the sliders: slider1 to slider5 come from mySeekBar0 to
    // mySeekBar4.
    target.slider1 = Utils.castView(Utils.findRequiredView(source, R.id.mySeekBar0, "field 'slider1'"), R.id.mySeekBar0, "field 'slider1'", VerticalSeekBar.class);
    target.slider2 = Utils.castView(Utils.findRequiredView(source, R.id.mySeekBar1, "field 'slider2'"), R.id.mySeekBar1, "field 'slider2'", VerticalSeekBar.class);
    target.slider3 = Utils.castView(Utils.findRequiredView(source, R.id.mySeekBar2, "field 'slider3'"), R.id.mySeekBar2, "field 'slider3'", VerticalSeekBar.class);
    target.slider4 = Utils.castView(Utils.findRequiredView(source, R.id.mySeekBar3, "field 'slider4'"), R.id.mySeekBar3, "field 'slider4'", VerticalSeekBar.class);
    target.slider5 = Utils.castView(Utils.findRequiredView(source, R.id.mySeekBar4, "field 'slider5'"), R.id.mySeekBar4, "field 'slider5'", VerticalSeekBar.class);
    target.bassSlider = Utils.castView(Utils.findRequiredView(source, R.id.bassSlider, "field 'bassSlider'"), R.id.bassSlider, "field 'bassSlider'", GaugeSeekBar.class);
    target.virtualSlider = Utils.castView(Utils.findRequiredView(source, R.id.virtualSlider, "field 'virtualSlider'"), R.id.virtualSlider, "field 'virtualSlider'", GaugeSeekBar.class);
    target.adView = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", FrameLayout.class);
    target.sw_EnableBass = Utils.castView(Utils.findRequiredView(source, R.id.sw_enable_bass, "field 'sw_EnableBass'"), R.id.sw_enable_bass, "field 'sw_EnableBass'", Switch.class);
    target.style1 = Utils.castView(Utils.findRequiredView(source, R.id.style_1, "field 'style1'"), R.id.style_1, "field 'style1'", ImageView.class);
    target.style2 = Utils.castView(Utils.findRequiredView(source, R.id.style_2, "field 'style2'"), R.id.style_2, "field 'style2'", ImageView.class);
    // The description names both the field and the click method, so a missing view reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.img_save_preset, "field 'img_save_preset' and method 'saveCustomPreset'");
    target.img_save_preset = Utils.castView(view, R.id.img_save_preset, "field 'img_save_preset'", ImageView.class);
    imgSavePresetView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls saveCustomPreset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCustomPreset();
      }
    });
    target.tooltip_equalizer = Utils.castView(Utils.findRequiredView(source, R.id.tooltip_equalizer, "field 'tooltip_equalizer'"), R.id.tooltip_equalizer, "field 'tooltip_equalizer'", ConstraintLayout.class);
    target.btnKnow = Utils.castView(Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow'"), R.id.btn_know, "field 'btnKnow'", TextView.class);
    target.transparent = Utils.castView(Utils.findRequiredView(source, R.id.transparent, "field 'transparent'"), R.id.transparent, "field 'transparent'", View.class);
  }

  @Override
  public void unbind() {
    EqualizerActivity target = this.target;
    // Clearing this.target before anything else makes any later call stop here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these views sees null. Anything running after unbind
    // has to check them first.
    target.spiner = null;
    target.tv_slider1 = null;
    target.tv_slider2 = null;
    target.tv_slider3 = null;
    target.tv_slider4 = null;
    target.tv_slider5 = null;
    target.sw_equalizer = null;
    target.btn_back = null;
    target.slider1 = null;
    target.slider2 = null;
    target.slider3 = null;
    target.slider4 = null;
    target.slider5 = null;
    target.bassSlider = null;
    target.virtualSlider = null;
    target.adView = null;
    target.sw_EnableBass = null;
    target.style1 = null;
    target.style2 = null;
    target.img_save_preset = null;
    target.tooltip_equalizer = null;
    target.btnKnow = null;
    target.transparent = null;

    // No null check is needed: the constructor always sets imgSavePresetView, because
    // findRequiredView throws instead of returning null.
    imgSavePresetView.setOnClickListener(null);
    imgSavePresetView = null;
  }
}
