/*
 * Binds the main menu layout, R.layout.custom_menu_main. Both inflate overloads load that layout
 * and pass its root to bind. bind looks up each required child by id in a fixed order and stops at
 * the first one it cannot find. Otherwise bind builds a holder whose final public fields give
 * callers the image views, the menu text entries and the timer text. The LinearLayout root is
 * exposed twice, through getRoot and through layoutMenuMain. A caller may inflate a new layout or
 * bind a view it already holds, and both paths end in bind.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Instances come only from bind, because the constructor is private, and each field is assigned
 * once there.
 */
public final class CustomMenuMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAvtMain;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final MyTextView menuCheckUpdate;

  @NonNull
  public final MyTextView menuEqualizer;

  @NonNull
  public final MyTextView menuPlaylist;

  @NonNull
  public final MyTextView menuPro;

  @NonNull
  public final MyTextView menuRestore;

  @NonNull
  public final MyTextView menuRingtoneCutter;

  @NonNull
  public final MyTextView menuScanMedia;

  @NonNull
  public final MyTextView menuSetting;

  @NonNull
  public final MyTextView menuTheme;

  @NonNull
  public final MyTextView menuTimer;

  /**
   * Not found by a child lookup: bind fills it by casting the root view, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final LinearLayout layoutMenuMain;

  @NonNull
  public final TextView tvTimmer;

  private CustomMenuMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvtMain,
      @NonNull ImageView ivUpdate, @NonNull MyTextView menuCheckUpdate,
      @NonNull MyTextView menuEqualizer, @NonNull MyTextView menuPlaylist,
      @NonNull MyTextView menuPro, @NonNull MyTextView menuRestore,
      @NonNull MyTextView menuRingtoneCutter, @NonNull MyTextView menuScanMedia,
      @NonNull MyTextView menuSetting, @NonNull MyTextView menuTheme,
      @NonNull MyTextView menuTimer, @NonNull LinearLayout layoutMenuMain,
      @NonNull TextView tvTimmer) {
    this.rootView = rootView;
    this.imgAvtMain = imgAvtMain;
    this.ivUpdate = ivUpdate;
    this.menuCheckUpdate = menuCheckUpdate;
    this.menuEqualizer = menuEqualizer;
    this.menuPlaylist = menuPlaylist;
    this.menuPro = menuPro;
    this.menuRestore = menuRestore;
    this.menuRingtoneCutter = menuRingtoneCutter;
    this.menuScanMedia = menuScanMedia;
    this.menuSetting = menuSetting;
    this.menuTheme = menuTheme;
    this.menuTimer = menuTimer;
    this.layoutMenuMain = layoutMenuMain;
    this.tvTimmer = tvTimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply, and attachToRoot is false so the call
    // returns the inflated root rather than parent; attaching afterwards keeps bind working on the
    // layout's own root. parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_menu_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null wins: if both menu_pro and menu_theme were
      // absent, the message would name menu_pro because it is checked first.
      id = R.id.img_avt_main;
      ImageView imgAvtMain = ViewBindings.findChildViewById(rootView, id);
      if (imgAvtMain == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      // The root itself serves as layoutMenuMain; this cast throws ClassCastException if the root
      // is not a LinearLayout, and it does so before the remaining ids are checked.
      LinearLayout layoutMenuMain = (LinearLayout) rootView;

      id = R.id.menu_check_update;
      MyTextView menuCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (menuCheckUpdate == null) {
        break missingId;
      }

      id = R.id.menu_equalizer;
      MyTextView menuEqualizer = ViewBindings.findChildViewById(rootView, id);
      if (menuEqualizer == null) {
        break missingId;
      }

      id = R.id.menu_playlist;
      MyTextView menuPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (menuPlaylist == null) {
        break missingId;
      }

      id = R.id.menu_pro;
      MyTextView menuPro = ViewBindings.findChildViewById(rootView, id);
      if (menuPro == null) {
        break missingId;
      }

      id = R.id.menu_restore;
      MyTextView menuRestore = ViewBindings.findChildViewById(rootView, id);
      if (menuRestore == null) {
        break missingId;
      }

      id = R.id.menu_ringtone_cutter;
      MyTextView menuRingtoneCutter = ViewBindings.findChildViewById(rootView, id);
      if (menuRingtoneCutter == null) {
        break missingId;
      }

      id = R.id.menu_scan_media;
      MyTextView menuScanMedia = ViewBindings.findChildViewById(rootView, id);
      if (menuScanMedia == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      MyTextView menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.menu_theme;
      MyTextView menuTheme = ViewBindings.findChildViewById(rootView, id);
      if (menuTheme == null) {
        break missingId;
      }

      id = R.id.menu_timer;
      MyTextView menuTimer = ViewBindings.findChildViewById(rootView, id);
      if (menuTimer == null) {
        break missingId;
      }

      // tv_timmer is checked last, so its absence is reported only when every earlier view was
      // found.
      id = R.id.tv_timmer;
      TextView tvTimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the same root object is passed both as
      // rootView and as layoutMenuMain.
      return new CustomMenuMainBinding((LinearLayout) rootView, imgAvtMain, ivUpdate,
          menuCheckUpdate, menuEqualizer, menuPlaylist, menuPro, menuRestore, menuRingtoneCutter,
          menuScanMedia, menuSetting, menuTheme, menuTimer, layoutMenuMain, tvTimmer);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns that
    // number into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
