/*
 * Holds typed references to the views of the activity_setting layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or hands an already built view tree straight to bind. bind
 * casts the root to ConstraintLayout, then looks up each child by resource ID in a fixed order. It
 * stops at the first ID that is absent and throws with that ID's resource name. Only when every
 * lookup succeeds does it call the private constructor, so an instance always carries a non-null
 * reference in every field.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Implements ViewBinding so that getRoot exposes the root view. The class is final and its
 * constructor private, so bind is the only way to obtain an instance, and every field is set once
 * and never reassigned.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind stores the very object it was given, after casting it, so this is
   * the same reference as the public constraint field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind fills this from the root view itself. findChildViewById searches only
   * beneath the root, so a lookup for this view would return null and make bind throw.
   */
  @NonNull
  public final ConstraintLayout constraint;

  /**
   * The ctl fields from here through ctlShare are ConstraintLayout children found by ctl_ resource
   * IDs. The IDs mix underscores and capitals, as in ctl_Lockscreen_player and ctl_sendFeedBack,
   * and each must match the layout's spelling exactly or the lookup returns null.
   */
  @NonNull
  public final ConstraintLayout ctlFontSize;

  @NonNull
  public final ConstraintLayout ctlHeadphone;

  @NonNull
  public final ConstraintLayout ctlIncoming;

  @NonNull
  public final ConstraintLayout ctlLanguage;

  @NonNull
  public final ConstraintLayout ctlLockscreenBackground;

  @NonNull
  public final ConstraintLayout ctlLockscreenPlayer;

  @NonNull
  public final ConstraintLayout ctlLockscreenTimeFormat;

  @NonNull
  public final ConstraintLayout ctlPause;

  @NonNull
  public final ConstraintLayout ctlSendFeedBack;

  @NonNull
  public final ConstraintLayout ctlShake1Time;

  @NonNull
  public final ConstraintLayout ctlShare;

  /**
   * The group fields through groupToolBar are further ConstraintLayout children. groupToolBar's ID
   * is camel case with no underscore, unlike the other group IDs.
   */
  @NonNull
  public final ConstraintLayout groupHeadphone;

  @NonNull
  public final ConstraintLayout groupIncoming;

  @NonNull
  public final ConstraintLayout groupLanguage;

  @NonNull
  public final ConstraintLayout groupLockscreen;

  @NonNull
  public final ConstraintLayout groupOthers;

  @NonNull
  public final ConstraintLayout groupPause;

  @NonNull
  public final ConstraintLayout groupShake;

  @NonNull
  public final ConstraintLayout groupToolBar;

  /**
   * ImageView fields through ivShare, each looked up by an ID spelled exactly like the field name.
   */
  @NonNull
  public final ImageView ivBack2;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivHeadphone;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLockscreenPlayer;

  @NonNull
  public final ImageView ivLockscreenTime;

  @NonNull
  public final ImageView ivLockscreenWallpaper;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivShake;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as the platform ScrollView, so the view under this ID must be a ScrollView or a subclass
   * of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The three SwitchCompat fields follow the same type rule. An android.widget.Switch under these
   * IDs would not satisfy the cast, because it does not extend SwitchCompat.
   */
  @NonNull
  public final SwitchCompat switchHeadphone;

  @NonNull
  public final SwitchCompat switchIncoming;

  @NonNull
  public final SwitchCompat switchLockscreen;

  /**
   * Text fields from here on mix MyTextView and plain TextView. The declared type decides the cast
   * in bind, so the class used in the layout for each ID must be assignable to the field's type.
   */
  @NonNull
  public final MyTextView tvBackgroundHint;

  @NonNull
  public final MyTextView tvChangeLanguage;

  @NonNull
  public final MyTextView tvFontSize;

  @NonNull
  public final MyTextView tvFontSizeHint;

  @NonNull
  public final MyTextView tvFormattimeHint;

  /**
   * tvHeadphone is a TextView while tvHeadphone1 is a MyTextView. They are separate IDs bound to
   * separate views.
   */
  @NonNull
  public final TextView tvHeadphone;

  @NonNull
  public final MyTextView tvHeadphone1;

  /**
   * tvInComing and tvIncoming differ only by the case of one letter and have different types. They
   * map to two distinct IDs, so renaming one must leave the other intact, or two fields would
   * collapse onto one ID.
   */
  @NonNull
  public final MyTextView tvInComing;

  @NonNull
  public final TextView tvIncoming;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final MyTextView tvLanguageHint;

  @NonNull
  public final TextView tvLockscreen;

  @NonNull
  public final MyTextView tvLockscreenBackground;

  @NonNull
  public final MyTextView tvLockscreenPlayer;

  @NonNull
  public final MyTextView tvLockscreenTimeFormat;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final MyTextView tvPause1;

  @NonNull
  public final MyTextView tvPauseHint;

  /**
   * tvSendFeedBack (MyTextView) and tvSendFeedback (TextView) are another pair told apart only by
   * letter case, each with its own ID.
   */
  @NonNull
  public final MyTextView tvSendFeedBack;

  @NonNull
  public final TextView tvSendFeedback;

  @NonNull
  public final TextView tvShake;

  @NonNull
  public final MyTextView tvShake1;

  @NonNull
  public final TextView tvShakeCount;

  @NonNull
  public final MyTextView tvShakeHint;

  @NonNull
  public final MyTextView tvShare;

  @NonNull
  public final MyTextView tvShareHint;

  /**
   * The lowercase leading s matches the ID tvsendFeedBackHint as spelled in the resources.
   */
  @NonNull
  public final MyTextView tvsendFeedBackHint;

  /**
   * Reached only from bind, after all lookups pass, so the NonNull marks on the parameters hold by
   * construction. The argument order must match the call in bind exactly: many neighbouring
   * parameters share a type, so a swap would compile and silently bind a field to the wrong view.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull ConstraintLayout ctlFontSize,
      @NonNull ConstraintLayout ctlHeadphone, @NonNull ConstraintLayout ctlIncoming,
      @NonNull ConstraintLayout ctlLanguage, @NonNull ConstraintLayout ctlLockscreenBackground,
      @NonNull ConstraintLayout ctlLockscreenPlayer,
      @NonNull ConstraintLayout ctlLockscreenTimeFormat, @NonNull ConstraintLayout ctlPause,
      @NonNull ConstraintLayout ctlSendFeedBack, @NonNull ConstraintLayout ctlShake1Time,
      @NonNull ConstraintLayout ctlShare, @NonNull ConstraintLayout groupHeadphone,
      @NonNull ConstraintLayout groupIncoming, @NonNull ConstraintLayout groupLanguage,
      @NonNull ConstraintLayout groupLockscreen, @NonNull ConstraintLayout groupOthers,
      @NonNull ConstraintLayout groupPause, @NonNull ConstraintLayout groupShake,
      @NonNull ConstraintLayout groupToolBar, @NonNull ImageView ivBack2,
      @NonNull ImageView ivCall, @NonNull ImageView ivFeedback, @NonNull ImageView ivFont,
      @NonNull ImageView ivHeadphone, @NonNull ImageView ivLanguage,
      @NonNull ImageView ivLockscreenPlayer, @NonNull ImageView ivLockscreenTime,
      @NonNull ImageView ivLockscreenWallpaper, @NonNull ImageView ivPause,
      @NonNull ImageView ivShake, @NonNull ImageView ivShare, @NonNull ScrollView scrollView,
      @NonNull SwitchCompat switchHeadphone, @NonNull SwitchCompat switchIncoming,
      @NonNull SwitchCompat switchLockscreen, @NonNull MyTextView tvBackgroundHint,
      @NonNull MyTextView tvChangeLanguage, @NonNull MyTextView tvFontSize,
      @NonNull MyTextView tvFontSizeHint, @NonNull MyTextView tvFormattimeHint,
      @NonNull TextView tvHeadphone, @NonNull MyTextView tvHeadphone1,
      @NonNull MyTextView tvInComing, @NonNull TextView tvIncoming, @NonNull TextView tvLanguage,
      @NonNull MyTextView tvLanguageHint, @NonNull TextView tvLockscreen,
      @NonNull MyTextView tvLockscreenBackground, @NonNull MyTextView tvLockscreenPlayer,
      @NonNull MyTextView tvLockscreenTimeFormat, @NonNull MyTextView tvName,
      @NonNull TextView tvPause, @NonNull MyTextView tvPause1, @NonNull MyTextView tvPauseHint,
      @NonNull MyTextView tvSendFeedBack, @NonNull TextView tvSendFeedback,
      @NonNull TextView tvShake, @NonNull MyTextView tvShake1, @NonNull TextView tvShakeCount,
      @NonNull MyTextView tvShakeHint, @NonNull MyTextView tvShare, @NonNull MyTextView tvShareHint,
      @NonNull MyTextView tvsendFeedBackHint) {
    // Each assignment copies one parameter to the field of the same name. rootView and constraint
    // receive the same object.
    this.rootView = rootView;
    this.constraint = constraint;
    this.ctlFontSize = ctlFontSize;
    this.ctlHeadphone = ctlHeadphone;
    this.ctlIncoming = ctlIncoming;
    this.ctlLanguage = ctlLanguage;
    this.ctlLockscreenBackground = ctlLockscreenBackground;
    this.ctlLockscreenPlayer = ctlLockscreenPlayer;
    this.ctlLockscreenTimeFormat = ctlLockscreenTimeFormat;
    this.ctlPause = ctlPause;
    this.ctlSendFeedBack = ctlSendFeedBack;
    this.ctlShake1Time = ctlShake1Time;
    this.ctlShare = ctlShare;
    this.groupHeadphone = groupHeadphone;
    this.groupIncoming = groupIncoming;
    this.groupLanguage = groupLanguage;
    this.groupLockscreen = groupLockscreen;
    this.groupOthers = groupOthers;
    this.groupPause = groupPause;
    this.groupShake = groupShake;
    this.groupToolBar = groupToolBar;
    this.ivBack2 = ivBack2;
    this.ivCall = ivCall;
    this.ivFeedback = ivFeedback;
    this.ivFont = ivFont;
    this.ivHeadphone = ivHeadphone;
    this.ivLanguage = ivLanguage;
    this.ivLockscreenPlayer = ivLockscreenPlayer;
    this.ivLockscreenTime = ivLockscreenTime;
    this.ivLockscreenWallpaper = ivLockscreenWallpaper;
    this.ivPause = ivPause;
    this.ivShake = ivShake;
    this.ivShare = ivShare;
    this.scrollView = scrollView;
    this.switchHeadphone = switchHeadphone;
    this.switchIncoming = switchIncoming;
    this.switchLockscreen = switchLockscreen;
    this.tvBackgroundHint = tvBackgroundHint;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeHint = tvFontSizeHint;
    this.tvFormattimeHint = tvFormattimeHint;
    this.tvHeadphone = tvHeadphone;
    this.tvHeadphone1 = tvHeadphone1;
    this.tvInComing = tvInComing;
    this.tvIncoming = tvIncoming;
    this.tvLanguage = tvLanguage;
    this.tvLanguageHint = tvLanguageHint;
    this.tvLockscreen = tvLockscreen;
    this.tvLockscreenBackground = tvLockscreenBackground;
    this.tvLockscreenPlayer = tvLockscreenPlayer;
    this.tvLockscreenTimeFormat = tvLockscreenTimeFormat;
    this.tvName = tvName;
    this.tvPause = tvPause;
    this.tvPause1 = tvPause1;
    this.tvPauseHint = tvPauseHint;
    this.tvSendFeedBack = tvSendFeedBack;
    this.tvSendFeedback = tvSendFeedback;
    this.tvShake = tvShake;
    this.tvShake1 = tvShake1;
    this.tvShakeCount = tvShakeCount;
    this.tvShakeHint = tvShakeHint;
    this.tvShare = tvShare;
    this.tvShareHint = tvShareHint;
    this.tvsendFeedBackHint = tvsendFeedBackHint;
  }

  /**
   * Returns the stored root, the same object as constraint, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is therefore built without parent-derived layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView on it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view, which is what bind
    // needs as its starting point.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. If a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a ConstraintLayout. A different root type throws
   * ClassCastException at the first cast, before any child lookup runs.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the error message below relies on that.
    int id;
    // Labelled block: each failed lookup breaks out to the code after the block, skipping the
    // constructor call. Control cannot fall off the end of the block, because it ends in a return.
    missingId: {
      // The root itself becomes the constraint field. This cast also guarantees that the second
      // cast of rootView in the constructor call cannot fail.
      ConstraintLayout constraint = (ConstraintLayout) rootView;

      // findChildViewById searches only below the root and returns null when no view carries the
      // ID. Its result is cast to the declared type at assignment, so a view of the wrong class
      // throws ClassCastException here rather than taking the break.
      id = R.id.ctl_font_size;
      ConstraintLayout ctlFontSize = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // absent only the earliest in this sequence is reported. Example: if both ctl_headphone and
      // ivShare are missing, id holds ctl_headphone when the break happens, and only that name
      // appears in the message.
      if (ctlFontSize == null) {
        break missingId;
      }

      id = R.id.ctl_headphone;
      ConstraintLayout ctlHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (ctlHeadphone == null) {
        break missingId;
      }

      id = R.id.ctl_incoming;
      ConstraintLayout ctlIncoming = ViewBindings.findChildViewById(rootView, id);
      if (ctlIncoming == null) {
        break missingId;
      }

      id = R.id.ctl_language;
      ConstraintLayout ctlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ctlLanguage == null) {
        break missingId;
      }

      id = R.id.ctl_lockscreen_background;
      ConstraintLayout ctlLockscreenBackground = ViewBindings.findChildViewById(rootView, id);
      if (ctlLockscreenBackground == null) {
        break missingId;
      }

      id = R.id.ctl_Lockscreen_player;
      ConstraintLayout ctlLockscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ctlLockscreenPlayer == null) {
        break missingId;
      }

      id = R.id.ctl_lockscreen_time_format;
      ConstraintLayout ctlLockscreenTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (ctlLockscreenTimeFormat == null) {
        break missingId;
      }

      id = R.id.ctl_pause;
      ConstraintLayout ctlPause = ViewBindings.findChildViewById(rootView, id);
      if (ctlPause == null) {
        break missingId;
      }

      id = R.id.ctl_sendFeedBack;
      ConstraintLayout ctlSendFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (ctlSendFeedBack == null) {
        break missingId;
      }

      id = R.id.ctl_shake_1_time;
      ConstraintLayout ctlShake1Time = ViewBindings.findChildViewById(rootView, id);
      if (ctlShake1Time == null) {
        break missingId;
      }

      id = R.id.ctl_share;
      ConstraintLayout ctlShare = ViewBindings.findChildViewById(rootView, id);
      if (ctlShare == null) {
        break missingId;
      }

      id = R.id.group_headphone;
      ConstraintLayout groupHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (groupHeadphone == null) {
        break missingId;
      }

      id = R.id.group_incoming;
      ConstraintLayout groupIncoming = ViewBindings.findChildViewById(rootView, id);
      if (groupIncoming == null) {
        break missingId;
      }

      id = R.id.group_language;
      ConstraintLayout groupLanguage = ViewBindings.findChildViewById(rootView, id);
      if (groupLanguage == null) {
        break missingId;
      }

      id = R.id.group_lockscreen;
      ConstraintLayout groupLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (groupLockscreen == null) {
        break missingId;
      }

      id = R.id.group_others;
      ConstraintLayout groupOthers = ViewBindings.findChildViewById(rootView, id);
      if (groupOthers == null) {
        break missingId;
      }

      id = R.id.group_pause;
      ConstraintLayout groupPause = ViewBindings.findChildViewById(rootView, id);
      if (groupPause == null) {
        break missingId;
      }

      id = R.id.group_shake;
      ConstraintLayout groupShake = ViewBindings.findChildViewById(rootView, id);
      if (groupShake == null) {
        break missingId;
      }

      // This ID uses camel case rather than the group_ prefix with underscores, so it must be
      // written this way to match the layout.
      id = R.id.groupToolBar;
      ConstraintLayout groupToolBar = ViewBindings.findChildViewById(rootView, id);
      if (groupToolBar == null) {
        break missingId;
      }

      id = R.id.ivBack2;
      ImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.ivFont;
      ImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.ivHeadphone;
      ImageView ivHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadphone == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivLockscreenPlayer;
      ImageView ivLockscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLockscreenPlayer == null) {
        break missingId;
      }

      id = R.id.ivLockscreenTime;
      ImageView ivLockscreenTime = ViewBindings.findChildViewById(rootView, id);
      if (ivLockscreenTime == null) {
        break missingId;
      }

      id = R.id.ivLockscreenWallpaper;
      ImageView ivLockscreenWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivLockscreenWallpaper == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.ivShake;
      ImageView ivShake = ViewBindings.findChildViewById(rootView, id);
      if (ivShake == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // The result must be assignable to ScrollView. Any other widget under this ID fails the cast
      // at this point rather than at use.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The next three lookups require SwitchCompat instances. A missing switch breaks out with
      // its own ID, just like the other views.
      id = R.id.switchHeadphone;
      SwitchCompat switchHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (switchHeadphone == null) {
        break missingId;
      }

      id = R.id.switchIncoming;
      SwitchCompat switchIncoming = ViewBindings.findChildViewById(rootView, id);
      if (switchIncoming == null) {
        break missingId;
      }

      id = R.id.switchLockscreen;
      SwitchCompat switchLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (switchLockscreen == null) {
        break missingId;
      }

      id = R.id.tvBackgroundHint;
      MyTextView tvBackgroundHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundHint == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      MyTextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      MyTextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvFontSizeHint;
      MyTextView tvFontSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeHint == null) {
        break missingId;
      }

      id = R.id.tvFormattimeHint;
      MyTextView tvFormattimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFormattimeHint == null) {
        break missingId;
      }

      id = R.id.tvHeadphone;
      TextView tvHeadphone = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadphone == null) {
        break missingId;
      }

      id = R.id.tvHeadphone1;
      MyTextView tvHeadphone1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadphone1 == null) {
        break missingId;
      }

      id = R.id.tvInComing;
      MyTextView tvInComing = ViewBindings.findChildViewById(rootView, id);
      if (tvInComing == null) {
        break missingId;
      }

      // Looked up after tvInComing. Both must exist, even though their IDs differ only in case.
      id = R.id.tvIncoming;
      TextView tvIncoming = ViewBindings.findChildViewById(rootView, id);
      if (tvIncoming == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageHint;
      MyTextView tvLanguageHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageHint == null) {
        break missingId;
      }

      id = R.id.tvLockscreen;
      TextView tvLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreen == null) {
        break missingId;
      }

      id = R.id.tvLockscreenBackground;
      MyTextView tvLockscreenBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreenBackground == null) {
        break missingId;
      }

      id = R.id.tvLockscreenPlayer;
      MyTextView tvLockscreenPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreenPlayer == null) {
        break missingId;
      }

      id = R.id.tvLockscreenTimeFormat;
      MyTextView tvLockscreenTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvLockscreenTimeFormat == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPause;
      TextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvPause1;
      MyTextView tvPause1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPause1 == null) {
        break missingId;
      }

      id = R.id.tvPauseHint;
      MyTextView tvPauseHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseHint == null) {
        break missingId;
      }

      id = R.id.tvSendFeedBack;
      MyTextView tvSendFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeedBack == null) {
        break missingId;
      }

      id = R.id.tvSendFeedback;
      TextView tvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeedback == null) {
        break missingId;
      }

      id = R.id.tvShake;
      TextView tvShake = ViewBindings.findChildViewById(rootView, id);
      if (tvShake == null) {
        break missingId;
      }

      id = R.id.tvShake1;
      MyTextView tvShake1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShake1 == null) {
        break missingId;
      }

      id = R.id.tvShakeCount;
      TextView tvShakeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShakeCount == null) {
        break missingId;
      }

      id = R.id.tvShakeHint;
      MyTextView tvShakeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShakeHint == null) {
        break missingId;
      }

      id = R.id.tvShare;
      MyTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShareHint;
      MyTextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      // Last lookup. Getting past this check means every child view in the sequence was found with
      // a matching type.
      id = R.id.tvsendFeedBackHint;
      MyTextView tvsendFeedBackHint = ViewBindings.findChildViewById(rootView, id);
      if (tvsendFeedBackHint == null) {
        break missingId;
      }

      // Only reached when no break occurred. The root is cast again, which cannot fail because the
      // same cast already succeeded at the top of the block.
      return new ActivitySettingBinding((ConstraintLayout) rootView, constraint, ctlFontSize,
          ctlHeadphone, ctlIncoming, ctlLanguage, ctlLockscreenBackground, ctlLockscreenPlayer,
          ctlLockscreenTimeFormat, ctlPause, ctlSendFeedBack, ctlShake1Time, ctlShare,
          groupHeadphone, groupIncoming, groupLanguage, groupLockscreen, groupOthers, groupPause,
          groupShake, groupToolBar, ivBack2, ivCall, ivFeedback, ivFont, ivHeadphone, ivLanguage,
          ivLockscreenPlayer, ivLockscreenTime, ivLockscreenWallpaper, ivPause, ivShake, ivShare,
          scrollView, switchHeadphone, switchIncoming, switchLockscreen, tvBackgroundHint,
          tvChangeLanguage, tvFontSize, tvFontSizeHint, tvFormattimeHint, tvHeadphone,
          tvHeadphone1, tvInComing, tvIncoming, tvLanguage, tvLanguageHint, tvLockscreen,
          tvLockscreenBackground, tvLockscreenPlayer, tvLockscreenTimeFormat, tvName, tvPause,
          tvPause1, tvPauseHint, tvSendFeedBack, tvSendFeedback, tvShake, tvShake1, tvShakeCount,
          tvShakeHint, tvShare, tvShareHint, tvsendFeedBackHint);
    }
    // Reached only through a break. getResourceName turns the numeric ID into package:type/entry
    // form, so a missing ivShare produces the message "Missing required view with ID:
    // com.ak41.mp3playerx:id/ivShare".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException rather than a null return, so a caller that
    // wants to survive a missing view must catch that type around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
