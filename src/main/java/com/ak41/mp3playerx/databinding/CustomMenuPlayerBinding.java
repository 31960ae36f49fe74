/*
 * Binds R.layout.custom_menu_player, whose RelativeLayout root holds a toolbar, a RecyclerView and
 * two MyTextView entries. inflate passes the inflated root to bind. bind resolves each child by id
 * in a fixed order and throws with the name of the first one that is absent; otherwise it fills
 * the final public fields. menuPlayer and getRoot() return the same root object.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.views.MyTextView;

public final class CustomMenuPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView btnClearAll;

  @NonNull
  public final LinearLayout ll1;

  /**
   * Filled by casting the root rather than by a lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout menuPlayer;

  @NonNull
  public final RecyclerView rvNowPlaying;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MyTextView tvAddPlaylist;

  private CustomMenuPlayerBinding(@NonNull RelativeLayout rootView, @NonNull MyTextView btnClearAll,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout menuPlayer,
      @NonNull RecyclerView rvNowPlaying, @NonNull Toolbar toolbar,
      @NonNull MyTextView tvAddPlaylist) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.ll1 = ll1;
    this.menuPlayer = menuPlayer;
    this.rvNowPlaying = rvNowPlaying;
    this.toolbar = toolbar;
    this.tvAddPlaylist = tvAddPlaylist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching, when
    // asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_menu_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_clear_all;
      MyTextView btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      // ll1 is looked up after btn_clear_all, so a layout missing both reports btn_clear_all.
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // Casts the root; a root of another type throws ClassCastException here, after the first two
      // lookups have already passed.
      RelativeLayout menuPlayer = (RelativeLayout) rootView;

      id = R.id.rv_nowPlaying;
      RecyclerView rvNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (rvNowPlaying == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_playlist;
      MyTextView tvAddPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlaylist == null) {
        break missingId;
      }

      return new CustomMenuPlayerBinding((RelativeLayout) rootView, btnClearAll, ll1, menuPlayer,
          rvNowPlaying, toolbar, tvAddPlaylist);
    }
    // id holds whichever id failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
