/*
 * Holds typed references to the views of the content_main layout, so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which inflates
 * R.layout.content_main and may add it to a parent, or from bind on a view that is already
 * inflated; inflate ends in bind either way. bind looks up thirty child IDs one after another and
 * calls the private constructor only once every one has been found, so every public field is
 * non-null for the life of the binding. A missing ID stops construction with a
 * NullPointerException that names that ID.
 */
package com.ak41.mp3playerx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.CustomViewPager;
import com.ak41.mp3playerx.widget.smarttablayout.SmartTabLayout;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.simplemobiletools.commons.views.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Immutable once built: every field is final and assigned exactly once, in the private
 * constructor, which only bind calls.
 */
public final class ContentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so that callers receive the ConstraintLayout type
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two FrameLayout fields, this one and btnPro, are containers, so anything set on them
   * applies to the whole frame and its children.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView btnBackSearch;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnNextSmall;

  @NonNull
  public final ImageView btnPlayPauseSmall;

  @NonNull
  public final ImageView btnPriveSmall;

  @NonNull
  public final FrameLayout btnPro;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ConstraintLayout ctlSearchSuggest;

  @NonNull
  public final ImageView imgName;

  /**
   * Declared as a TextView, so text APIs apply to it rather than image ones; bind fails with a
   * cast error if the layout holds another class under this ID.
   */
  @NonNull
  public final TextView imgPremium;

  @NonNull
  public final CircleImageView imgThumb;

  @NonNull
  public final ImageView imvMenuMain;

  @NonNull
  public final ImageView ivDeleteSuggest;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RoundCornerProgressBar progressMain;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSuggestion;

  /**
   * Both tab strips are the project's SmartTabLayout, held separately from tabs so each can be
   * configured on its own.
   */
  @NonNull
  public final SmartTabLayout tabSearch;

  @NonNull
  public final SmartTabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView toolbarSearchEditText;

  @NonNull
  public final MyTextView tvEmptySearch;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvTimeArtist;

  /**
   * viewPager is the stock ViewPager, while viewPagerSearch below is the project's CustomViewPager
   * subclass; the two are bound to different IDs and are not interchangeable.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CustomViewPager viewPagerSearch;

  @NonNull
  public final ConstraintLayout viewPlayer;

  /**
   * Takes the views that bind has already resolved, in the same order as the fields; it does no
   * lookup or validation of its own.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView,
      @NonNull ImageView btnBackSearch, @NonNull ImageView btnClose, @NonNull ImageView btnMenu,
      @NonNull ImageView btnNextSmall, @NonNull ImageView btnPlayPauseSmall,
      @NonNull ImageView btnPriveSmall, @NonNull FrameLayout btnPro, @NonNull ImageView btnSearch,
      @NonNull ConstraintLayout ctlSearchSuggest, @NonNull ImageView imgName,
      @NonNull TextView imgPremium, @NonNull CircleImageView imgThumb, @NonNull ImageView imvMenuMain,
      @NonNull ImageView ivDeleteSuggest, @NonNull LinearLayout llTop,
      @NonNull RoundCornerProgressBar progressMain, @NonNull RecyclerView rvSearch,
      @NonNull RecyclerView rvSuggestion, @NonNull SmartTabLayout tabSearch,
      @NonNull SmartTabLayout tabs, @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarLayout,
      @NonNull AppCompatAutoCompleteTextView toolbarSearchEditText,
      @NonNull MyTextView tvEmptySearch, @NonNull MyTextView tvName,
      @NonNull MyTextView tvTimeArtist, @NonNull ViewPager viewPager,
      @NonNull CustomViewPager viewPagerSearch, @NonNull ConstraintLayout viewPlayer) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnBackSearch = btnBackSearch;
    this.btnClose = btnClose;
    this.btnMenu = btnMenu;
    this.btnNextSmall = btnNextSmall;
    this.btnPlayPauseSmall = btnPlayPauseSmall;
    this.btnPriveSmall = btnPriveSmall;
    this.btnPro = btnPro;
    this.btnSearch = btnSearch;
    this.ctlSearchSuggest = ctlSearchSuggest;
    this.imgName = imgName;
    this.imgPremium = imgPremium;
    this.imgThumb = imgThumb;
    this.imvMenuMain = imvMenuMain;
    this.ivDeleteSuggest = ivDeleteSuggest;
    this.llTop = llTop;
    this.progressMain = progressMain;
    this.rvSearch = rvSearch;
    this.rvSuggestion = rvSuggestion;
    this.tabSearch = tabSearch;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSearchEditText = toolbarSearchEditText;
    this.tvEmptySearch = tvEmptySearch;
    this.tvName = tvName;
    this.tvTimeArtist = tvTimeArtist;
    this.viewPager = viewPager;
    this.viewPagerSearch = viewPagerSearch;
    this.viewPlayer = viewPlayer;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the inflated content_main
   * root when the binding came from inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching: LayoutInflater returns the parent instead
    // of the new view when asked to attach, and bind needs the inflated root itself. The parent is
    // still used to build matching layout params.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating with attach set, but
    // keeps a reference to the content_main root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all thirty IDs, and the root itself must be a
   * ConstraintLayout. Either a missing ID or a root of another class aborts the call.
   */
  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return; control then
    // lands after it with id still holding the ID that failed.
    missingId: {
      id = R.id.adView;
      // findChildViewById is generic, so the declared type fixes the cast; a view of another class
      // under this ID throws ClassCastException here instead of returning null.
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        // For example, if adView is found but the btnBackSearch lookup returns null, id is
        // R.id.btnBackSearch at this break's twin below, and that ID is the one reported.
        break missingId;
      }

      id = R.id.btnBackSearch;
      ImageView btnBackSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBackSearch == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnNextSmall;
      ImageView btnNextSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnNextSmall == null) {
        break missingId;
      }

      id = R.id.btnPlayPauseSmall;
      ImageView btnPlayPauseSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseSmall == null) {
        break missingId;
      }

      id = R.id.btnPriveSmall;
      ImageView btnPriveSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnPriveSmall == null) {
        break missingId;
      }

      id = R.id.btnPro;
      FrameLayout btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btn_search;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ctlSearchSuggest;
      ConstraintLayout ctlSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ctlSearchSuggest == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      TextView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      CircleImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.imv_menu_main;
      ImageView imvMenuMain = ViewBindings.findChildViewById(rootView, id);
      if (imvMenuMain == null) {
        break missingId;
      }

      id = R.id.ivDeleteSuggest;
      ImageView ivDeleteSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteSuggest == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.progress_main;
      RoundCornerProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.rvSuggestion;
      RecyclerView rvSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestion == null) {
        break missingId;
      }

      id = R.id.tabSearch;
      SmartTabLayout tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.tabs;
      SmartTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_search_edit_text;
      AppCompatAutoCompleteTextView toolbarSearchEditText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchEditText == null) {
        break missingId;
      }

      id = R.id.tv_empty_search;
      MyTextView tvEmptySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySearch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MyTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_artist;
      MyTextView tvTimeArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeArtist == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerSearch;
      CustomViewPager viewPagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSearch == null) {
        break missingId;
      }

      id = R.id.view_player;
      ConstraintLayout viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ContentMainBinding((ConstraintLayout) rootView, adView, btnBackSearch, btnClose,
          btnMenu, btnNextSmall, btnPlayPauseSmall, btnPriveSmall, btnPro, btnSearch,
          ctlSearchSuggest, imgName, imgPremium, imgThumb, imvMenuMain, ivDeleteSuggest, llTop,
          progressMain, rvSearch, rvSuggestion, tabSearch, tabs, toolbar, toolbarLayout,
          toolbarSearchEditText, tvEmptySearch, tvName, tvTimeArtist, viewPager, viewPagerSearch,
          viewPlayer);
    }
    // Turns the numeric ID into its resource name in the "package:type/entry" form, so the message
    // identifies the view readably rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; later IDs are never checked, so fixing one missing
    // ID can reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
