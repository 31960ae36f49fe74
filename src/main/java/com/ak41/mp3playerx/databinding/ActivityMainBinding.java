/*
 * Turns the main screen's layout into an object with one typed, final field per view the screen
 * needs. Callers either inflate the layout through one of the two inflate methods, which hand the
 * new root to bind, or pass an already inflated root straight to bind. bind looks up each required
 * view by id in a fixed sequence. The first view it cannot find stops the process with a
 * NullPointerException that names that view's resource. Otherwise every reference goes through the
 * private constructor into the fields, and the root, which must be a DrawerLayout, is returned by
 * getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ak41.mp3playerx.R;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.simplemobiletools.commons.views.MyTextView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding always points at the same view objects it was built with. To reach different views,
 * build a new binding from a new root.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot and never exposed directly. It is the same object as the public
   * drawerLayout field, because bind passes the root view for both constructor arguments.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adViewMain;

  @NonNull
  public final ConstraintLayout bottomPlayer;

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
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ConstraintLayout ctlNowPlaying;

  @NonNull
  public final ConstraintLayout ctlSearchSuggest;

  /**
   * Not found by an id lookup like the other fields: bind casts the root view itself to
   * DrawerLayout. So this field and getRoot() always return one and the same object.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgAvtMain;

  /**
   * Typed as TextView even though its name starts with img, and bind looks it up with that same
   * type. Code using it must set text on it, not an image.
   */
  @NonNull
  public final TextView imgName;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView imvMenuMain;

  @NonNull
  public final ImageView ivDeleteSuggest;

  @NonNull
  public final ImageView ivNowPlaying;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final LinearLayout layoutMenuMain;

  @NonNull
  public final LinearLayout llTop;

  /**
   * This field and the nine after it, down to menuTimer, all hold MyTextView instances. bind looks
   * them up one after another in this same order, so a missing menu entry is reported before any
   * view that follows it.
   */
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

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RoundCornerProgressBar progressMain;

  @NonNull
  public final CoordinatorLayout rootMain;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSuggestion;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final TabLayout tabSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarLayout;

  /**
   * An autocomplete text field rather than a plain EditText, so besides holding typed input it can
   * show a dropdown once an adapter is set on it.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView toolbarSearchEditText;

  @NonNull
  public final MyTextView tvEmptySearch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextSong;

  @NonNull
  public final TextView tvPositionPlay;

  @NonNull
  public final TextView tvTimeArtist;

  @NonNull
  public final TextView tvTimmer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPager2 viewPagerSearch;

  @NonNull
  public final ConstraintLayout viewPlayer;

  /**
   * Takes the root plus every bound view in field order. Many neighbouring parameters share a
   * type, for example the run of ImageViews. Passing two of them in swapped order would still
   * compile but would bind each field to the other's view, so argument order at the call in bind
   * must match this list exactly.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adViewMain,
      @NonNull ConstraintLayout bottomPlayer, @NonNull ImageView btnBackSearch,
      @NonNull ImageView btnClose, @NonNull ImageView btnMenu, @NonNull ImageView btnNextSmall,
      @NonNull ImageView btnPlayPauseSmall, @NonNull ImageView btnPriveSmall,
      @NonNull FrameLayout btnPro, @NonNull ImageView btnSearch,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ConstraintLayout ctlNowPlaying,
      @NonNull ConstraintLayout ctlSearchSuggest, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imgAvtMain, @NonNull TextView imgName, @NonNull ImageView imgPremium,
      @NonNull ImageView imgThumb, @NonNull ImageView imvMenuMain,
      @NonNull ImageView ivDeleteSuggest, @NonNull ImageView ivNowPlaying,
      @NonNull ImageView ivUpdate, @NonNull LinearLayout layoutMenuMain,
      @NonNull LinearLayout llTop, @NonNull MyTextView menuCheckUpdate,
      @NonNull MyTextView menuEqualizer, @NonNull MyTextView menuPlaylist, @NonNull MyTextView menuPro,
      @NonNull MyTextView menuRestore, @NonNull MyTextView menuRingtoneCutter,
      @NonNull MyTextView menuScanMedia, @NonNull MyTextView menuSetting,
      @NonNull MyTextView menuTheme, @NonNull MyTextView menuTimer, @NonNull NavigationView navView,
      @NonNull RoundCornerProgressBar progressMain, @NonNull CoordinatorLayout rootMain,
      @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvSuggestion, @NonNull TabLayout tabMain,
      @NonNull TabLayout tabSearch, @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarLayout,
      @NonNull AppCompatAutoCompleteTextView toolbarSearchEditText,
      @NonNull MyTextView tvEmptySearch, @NonNull TextView tvName, @NonNull TextView tvNextSong,
      @NonNull TextView tvPositionPlay, @NonNull TextView tvTimeArtist, @NonNull TextView tvTimmer,
      @NonNull ViewPager2 viewPager, @NonNull ViewPager2 viewPagerSearch,
      @NonNull ConstraintLayout viewPlayer) {
    // Plain assignments with no checks of their own. The non-null guarantee on each field rests on
    // bind, which reaches this constructor only after every lookup has returned a view.
    this.rootView = rootView;
    this.adViewMain = adViewMain;
    this.bottomPlayer = bottomPlayer;
    this.btnBackSearch = btnBackSearch;
    this.btnClose = btnClose;
    this.btnMenu = btnMenu;
    this.btnNextSmall = btnNextSmall;
    this.btnPlayPauseSmall = btnPlayPauseSmall;
    this.btnPriveSmall = btnPriveSmall;
    this.btnPro = btnPro;
    this.btnSearch = btnSearch;
    this.collapsingToolbar = collapsingToolbar;
    this.ctlNowPlaying = ctlNowPlaying;
    this.ctlSearchSuggest = ctlSearchSuggest;
    this.drawerLayout = drawerLayout;
    this.imgAvtMain = imgAvtMain;
    this.imgName = imgName;
    this.imgPremium = imgPremium;
    this.imgThumb = imgThumb;
    this.imvMenuMain = imvMenuMain;
    this.ivDeleteSuggest = ivDeleteSuggest;
    this.ivNowPlaying = ivNowPlaying;
    this.ivUpdate = ivUpdate;
    this.layoutMenuMain = layoutMenuMain;
    this.llTop = llTop;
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
    this.navView = navView;
    this.progressMain = progressMain;
    this.rootMain = rootMain;
    this.rvSearch = rvSearch;
    this.rvSuggestion = rvSuggestion;
    this.tabMain = tabMain;
    this.tabSearch = tabSearch;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarSearchEditText = toolbarSearchEditText;
    this.tvEmptySearch = tvEmptySearch;
    this.tvName = tvName;
    this.tvNextSong = tvNextSong;
    this.tvPositionPlay = tvPositionPlay;
    this.tvTimeArtist = tvTimeArtist;
    this.tvTimmer = tvTimmer;
    this.viewPager = viewPager;
    this.viewPagerSearch = viewPagerSearch;
    this.viewPlayer = viewPlayer;
  }

  /**
   * Fulfils the ViewBinding contract, but with the narrower DrawerLayout return type, so callers
   * can use drawer methods without casting. The value is whatever root bind received.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root is left free,
   * for example to be handed to an activity as its content view by the caller.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the main layout and binds it in one step. If attachToParent is true, parent must be
   * non-null, because the method calls addView on it directly. With false, a null parent is
   * accepted and simply forwarded to the inflater.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build layout params suited to that parent's type. The
    // attach flag is always false here, so the optional attaching happens separately just below,
    // and the view handed to bind is always the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching after inflation keeps the result identical either way: bind always receives the
    // inflated root. Only whether it is also a child of parent changes.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not the inflater, checks that every expected child exists. So a root that inflates
    // without error can still fail here if the layout lacks a required id.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, whether inflated by this class or
   * elsewhere. The root is cast to DrawerLayout both for drawerLayout and for the constructor. A
   * root of any other type raises ClassCastException instead of the NullPointerException used for
   * absent children.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // The labeled block acts as a single exit for failure. Any break jumps past the return to the
    // throw after the block, carrying whichever id was stored last. A successful run leaves
    // through the return inside the block and never reaches the throw.
    missingId: {
      // Lookups run in a fixed order and stop at the first null. So when several views are absent,
      // only the earliest one in this sequence appears in the error; the rest go unreported until
      // that one is restored.
      id = R.id.adViewMain;
      FrameLayout adViewMain = ViewBindings.findChildViewById(rootView, id);
      if (adViewMain == null) {
        break missingId;
      }

      id = R.id.bottom_player;
      ConstraintLayout bottomPlayer = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayer == null) {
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

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ctlNowPlaying;
      ConstraintLayout ctlNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ctlNowPlaying == null) {
        break missingId;
      }

      id = R.id.ctlSearchSuggest;
      ConstraintLayout ctlSearchSuggest = ViewBindings.findChildViewById(rootView, id);
      if (ctlSearchSuggest == null) {
        break missingId;
      }

      // The only entry without a lookup or null check. Because it is the root itself, no id is
      // stored for it, and a wrong root type fails at this cast, not through the break path.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.img_avt_main;
      ImageView imgAvtMain = ViewBindings.findChildViewById(rootView, id);
      if (imgAvtMain == null) {
        break missingId;
      }

      id = R.id.img_name;
      TextView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.imgPremium;
      ImageView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivNowPlaying;
      ImageView ivNowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivNowPlaying == null) {
        break missingId;
      }

      id = R.id.ivUpdate;
      ImageView ivUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.layout_menu_main;
      LinearLayout layoutMenuMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuMain == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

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

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progress_main;
      RoundCornerProgressBar progressMain = ViewBindings.findChildViewById(rootView, id);
      if (progressMain == null) {
        break missingId;
      }

      // A CoordinatorLayout found inside the drawer root. It is bound like any other child, with a
      // null result treated as a missing required view.
      id = R.id.root_main;
      CoordinatorLayout rootMain = ViewBindings.findChildViewById(rootView, id);
      if (rootMain == null) {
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

      id = R.id.tabMain;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.tabSearch;
      TabLayout tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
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
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNextSong;
      TextView tvNextSong = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSong == null) {
        break missingId;
      }

      id = R.id.tvPositionPlay;
      TextView tvPositionPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionPlay == null) {
        break missingId;
      }

      id = R.id.tv_time_artist;
      TextView tvTimeArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeArtist == null) {
        break missingId;
      }

      id = R.id.tv_timmer;
      TextView tvTimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewPagerSearch;
      ViewPager2 viewPagerSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSearch == null) {
        break missingId;
      }

      // The last required lookup. Getting past this check means all fifty-three child lookups
      // returned non-null views, which is the only way execution reaches the constructor call.
      id = R.id.view_player;
      ConstraintLayout viewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayer == null) {
        break missingId;
      }

      // The root appears twice, once as the private rootView and once as drawerLayout, both from
      // the same cast object. The rest of the arguments follow the constructor's parameter order
      // one for one.
      return new ActivityMainBinding((DrawerLayout) rootView, adViewMain, bottomPlayer,
          btnBackSearch, btnClose, btnMenu, btnNextSmall, btnPlayPauseSmall, btnPriveSmall, btnPro,
          btnSearch, collapsingToolbar, ctlNowPlaying, ctlSearchSuggest, drawerLayout, imgAvtMain,
          imgName, imgPremium, imgThumb, imvMenuMain, ivDeleteSuggest, ivNowPlaying, ivUpdate,
          layoutMenuMain, llTop, menuCheckUpdate, menuEqualizer, menuPlaylist, menuPro, menuRestore,
          menuRingtoneCutter, menuScanMedia, menuSetting, menuTheme, menuTimer, navView,
          progressMain, rootMain, rvSearch, rvSuggestion, tabMain, tabSearch, toolbar,
          toolbarLayout, toolbarSearchEditText, tvEmptySearch, tvName, tvNextSong, tvPositionPlay,
          tvTimeArtist, tvTimmer, viewPager, viewPagerSearch, viewPlayer);
    }
    // Reached only through a break, so id holds the resource of the first view not found. For
    // example, if btn_close were absent, every earlier lookup would pass, id would be
    // R.id.btn_close at the break, and getResourceName would return a string in package:type/entry
    // form, here com.ak41.mp3playerx:id/btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers of bind and inflate
    // need no throws clause. A layout missing a required view fails at runtime when binding
    // happens, not at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
