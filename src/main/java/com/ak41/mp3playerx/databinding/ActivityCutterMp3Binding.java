/*
 * Binds the cutter screen's inflated view tree to typed fields, so callers reach each child
 * without doing their own id lookups. Callers either use one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves each required
 * child by id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. Only when every child is present does it run the private constructor, so every
 * field of a returned instance is non-null. The root view also serves as ctlCutMp3, and the
 * included guide layout is wrapped in its own nested binding.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.ringtone.MarkerView;
import com.ak41.mp3playerx.ringtone.WaveformView;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Holds only final references that are set once at construction and never re-resolved.
 */
public final class ActivityCutterMp3Binding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout and returned by getRoot; the ctlCutMp3 field
   * holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bkgnd;

  @NonNull
  public final ImageView btnBack2;

  @NonNull
  public final TextView btnSetRingtone;

  @NonNull
  public final ConstraintLayout ctlControl;

  /**
   * Not found by id: bind assigns the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout ctlCutMp3;

  @NonNull
  public final ConstraintLayout ctlTryPlay;

  @NonNull
  public final MarkerView endmarker;

  @NonNull
  public final EditText endtext;

  @NonNull
  public final ImageView ffwd;

  @NonNull
  public final ConstraintLayout group1;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by id and wraps it
   * with LayoutGuideEditAudioBinding.bind, so the guide's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutGuideEditAudioBinding iclGuide;

  @NonNull
  public final MyTextView info;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivDownEnd;

  @NonNull
  public final ImageView ivDownStart;

  @NonNull
  public final ImageView ivPlayTry;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivUpEnd;

  @NonNull
  public final ImageView ivUpStart;

  @NonNull
  public final LinearLayoutCompat llAddCopy;

  @NonNull
  public final LinearLayoutCompat llRemove;

  @NonNull
  public final ConstraintLayout llTimeEnd;

  @NonNull
  public final ConstraintLayout llTimeStart;

  @NonNull
  public final LinearLayoutCompat llTrim;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView rew;

  @NonNull
  public final RelativeLayout rlWaveformView;

  @NonNull
  public final SeekBar seekBarTry;

  @NonNull
  public final MarkerView startmarker;

  @NonNull
  public final EditText starttext;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final MyTextView tvNameSong;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final WaveformView waveform;

  /**
   * Bound from the resource id zoom_in rather than zoomIn; zoomOut likewise comes from zoom_out.
   */
  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Private, so instances come only from bind, which checks each looked-up view for null before
   * passing it here.
   */
  private ActivityCutterMp3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bkgnd,
      @NonNull ImageView btnBack2, @NonNull TextView btnSetRingtone,
      @NonNull ConstraintLayout ctlControl, @NonNull ConstraintLayout ctlCutMp3,
      @NonNull ConstraintLayout ctlTryPlay, @NonNull MarkerView endmarker,
      @NonNull EditText endtext, @NonNull ImageView ffwd, @NonNull ConstraintLayout group1,
      @NonNull LayoutGuideEditAudioBinding iclGuide, @NonNull MyTextView info,
      @NonNull ImageView ivAbout, @NonNull ImageView ivDownEnd, @NonNull ImageView ivDownStart,
      @NonNull ImageView ivPlayTry, @NonNull ImageView ivSave, @NonNull ImageView ivUpEnd,
      @NonNull ImageView ivUpStart, @NonNull LinearLayoutCompat llAddCopy,
      @NonNull LinearLayoutCompat llRemove, @NonNull ConstraintLayout llTimeEnd,
      @NonNull ConstraintLayout llTimeStart, @NonNull LinearLayoutCompat llTrim,
      @NonNull ImageView play, @NonNull ImageView rew, @NonNull RelativeLayout rlWaveformView,
      @NonNull SeekBar seekBarTry, @NonNull MarkerView startmarker, @NonNull EditText starttext,
      @NonNull TextView tvCurrent, @NonNull TextView tvDuration, @NonNull MyTextView tvNameSong,
      @NonNull TextView tvTry, @NonNull WaveformView waveform, @NonNull ImageView zoomIn,
      @NonNull ImageView zoomOut) {
    this.rootView = rootView;
    this.bkgnd = bkgnd;
    this.btnBack2 = btnBack2;
    this.btnSetRingtone = btnSetRingtone;
    this.ctlControl = ctlControl;
    this.ctlCutMp3 = ctlCutMp3;
    this.ctlTryPlay = ctlTryPlay;
    this.endmarker = endmarker;
    this.endtext = endtext;
    this.ffwd = ffwd;
    this.group1 = group1;
    this.iclGuide = iclGuide;
    this.info = info;
    this.ivAbout = ivAbout;
    this.ivDownEnd = ivDownEnd;
    this.ivDownStart = ivDownStart;
    this.ivPlayTry = ivPlayTry;
    this.ivSave = ivSave;
    this.ivUpEnd = ivUpEnd;
    this.ivUpStart = ivUpStart;
    this.llAddCopy = llAddCopy;
    this.llRemove = llRemove;
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.llTrim = llTrim;
    this.play = play;
    this.rew = rew;
    this.rlWaveformView = rlWaveformView;
    this.seekBarTry = seekBarTry;
    this.startmarker = startmarker;
    this.starttext = starttext;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvNameSong = tvNameSong;
    this.tvTry = tvTry;
    this.waveform = waveform;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  /**
   * Returns the same object that bind received, which is also held in ctlCutMp3.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityCutterMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and attaches by hand afterwards. This way the parent
   * still supplies layout params, and bind receives the inflated root rather than the parent that
   * LayoutInflater returns when it attaches.
   */
  @NonNull
  public static ActivityCutterMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cutter_mp3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because it is cast without a check. The cast for
   * ctlCutMp3 runs once ctlControl is found, so a root of another type ends in a
   * ClassCastException rather than the missing-id error.
   */
  @NonNull
  public static ActivityCutterMp3Binding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, breaks out and reports its id.
    int id;
    // id always holds the last id tried, so on a break it names exactly the view that was not
    // found. For example, if bkgnd and btnBack2 resolve but btnSetRingtone does not, id is
    // R.id.btnSetRingtone when control leaves the block.
    missingId: {
      id = R.id.bkgnd;
      ImageView bkgnd = ViewBindings.findChildViewById(rootView, id);
      if (bkgnd == null) {
        break missingId;
      }

      id = R.id.btnBack2;
      ImageView btnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBack2 == null) {
        break missingId;
      }

      id = R.id.btnSetRingtone;
      TextView btnSetRingtone = ViewBindings.findChildViewById(rootView, id);
      if (btnSetRingtone == null) {
        break missingId;
      }

      id = R.id.ctlControl;
      ConstraintLayout ctlControl = ViewBindings.findChildViewById(rootView, id);
      if (ctlControl == null) {
        break missingId;
      }

      // findChildViewById searches below the given view and skips the view itself, so the root
      // cannot be looked up this way and is cast instead.
      ConstraintLayout ctlCutMp3 = (ConstraintLayout) rootView;

      id = R.id.ctlTryPlay;
      ConstraintLayout ctlTryPlay = ViewBindings.findChildViewById(rootView, id);
      if (ctlTryPlay == null) {
        break missingId;
      }

      id = R.id.endmarker;
      MarkerView endmarker = ViewBindings.findChildViewById(rootView, id);
      if (endmarker == null) {
        break missingId;
      }

      id = R.id.endtext;
      EditText endtext = ViewBindings.findChildViewById(rootView, id);
      if (endtext == null) {
        break missingId;
      }

      id = R.id.ffwd;
      ImageView ffwd = ViewBindings.findChildViewById(rootView, id);
      if (ffwd == null) {
        break missingId;
      }

      id = R.id.group1;
      ConstraintLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.iclGuide;
      // Typed as a plain View because it is handed straight to the nested binding; if the include
      // is missing, this breaks out like any other view.
      View iclGuide = ViewBindings.findChildViewById(rootView, id);
      if (iclGuide == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates from here and the remaining lookups do
      // not run.
      LayoutGuideEditAudioBinding binding_iclGuide = LayoutGuideEditAudioBinding.bind(iclGuide);

      id = R.id.info;
      MyTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivAbout;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.ivDownEnd;
      ImageView ivDownEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivDownEnd == null) {
        break missingId;
      }

      id = R.id.ivDownStart;
      ImageView ivDownStart = ViewBindings.findChildViewById(rootView, id);
      if (ivDownStart == null) {
        break missingId;
      }

      id = R.id.ivPlayTry;
      ImageView ivPlayTry = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTry == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivUpEnd;
      ImageView ivUpEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivUpEnd == null) {
        break missingId;
      }

      id = R.id.ivUpStart;
      ImageView ivUpStart = ViewBindings.findChildViewById(rootView, id);
      if (ivUpStart == null) {
        break missingId;
      }

      id = R.id.llAddCopy;
      LinearLayoutCompat llAddCopy = ViewBindings.findChildViewById(rootView, id);
      if (llAddCopy == null) {
        break missingId;
      }

      id = R.id.llRemove;
      LinearLayoutCompat llRemove = ViewBindings.findChildViewById(rootView, id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.llTimeEnd;
      ConstraintLayout llTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (llTimeEnd == null) {
        break missingId;
      }

      id = R.id.llTimeStart;
      ConstraintLayout llTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (llTimeStart == null) {
        break missingId;
      }

      id = R.id.llTrim;
      LinearLayoutCompat llTrim = ViewBindings.findChildViewById(rootView, id);
      if (llTrim == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rew;
      ImageView rew = ViewBindings.findChildViewById(rootView, id);
      if (rew == null) {
        break missingId;
      }

      id = R.id.rlWaveformView;
      RelativeLayout rlWaveformView = ViewBindings.findChildViewById(rootView, id);
      if (rlWaveformView == null) {
        break missingId;
      }

      id = R.id.seekBarTry;
      SeekBar seekBarTry = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTry == null) {
        break missingId;
      }

      id = R.id.startmarker;
      MarkerView startmarker = ViewBindings.findChildViewById(rootView, id);
      if (startmarker == null) {
        break missingId;
      }

      id = R.id.starttext;
      EditText starttext = ViewBindings.findChildViewById(rootView, id);
      if (starttext == null) {
        break missingId;
      }

      id = R.id.tvCurrent;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvNameSong;
      MyTextView tvNameSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSong == null) {
        break missingId;
      }

      id = R.id.tvTry;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.waveform;
      WaveformView waveform = ViewBindings.findChildViewById(rootView, id);
      if (waveform == null) {
        break missingId;
      }

      // The id here is zoom_in, so the error message for a missing view uses that resource
      // spelling rather than the field name.
      id = R.id.zoom_in;
      ImageView zoomIn = ViewBindings.findChildViewById(rootView, id);
      if (zoomIn == null) {
        break missingId;
      }

      id = R.id.zoom_out;
      ImageView zoomOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomOut == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as ctlCutMp3.
      return new ActivityCutterMp3Binding((ConstraintLayout) rootView, bkgnd, btnBack2,
          btnSetRingtone, ctlControl, ctlCutMp3, ctlTryPlay, endmarker, endtext, ffwd, group1,
          binding_iclGuide, info, ivAbout, ivDownEnd, ivDownStart, ivPlayTry, ivSave, ivUpEnd,
          ivUpStart, llAddCopy, llRemove, llTimeEnd, llTimeStart, llTrim, play, rew, rlWaveformView,
          seekBarTry, startmarker, starttext, tvCurrent, tvDuration, tvNameSong, tvTry, waveform,
          zoomIn, zoomOut);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message
    // identifies the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is built on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
