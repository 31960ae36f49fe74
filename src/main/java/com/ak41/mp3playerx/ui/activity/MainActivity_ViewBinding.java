/*
 * Wires MainActivity's layout to its fields and click handlers through ButterKnife. The
 * constructor looks up each view by resource id under a root view, casts it, and stores it on the
 * activity. It also attaches debounced click listeners that forward to onDrawerMenuClick,
 * onViewClick, onSearchClick or onCloseClick. Views that carry a listener are also kept in this
 * object's own fields so unbind can detach them later. unbind must run at most once, after
 * construction: it nulls every activity field and every listener set here, and a second call
 * throws.
 */
package com.ak41.mp3playerx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ak41.mp3playerx.R;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the activity only between construction and unbind; a null target marks the binding as
 * released.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so it also serves as the already-unbound
   * flag checked there.
   */
  private MainActivity target;

  /**
   * Each of these View fields holds a clicked view only so unbind can remove its listener. The
   * views from menuThemeView on have no matching activity field and are reachable only through
   * these fields.
   */
  private View menuPlaylistView;

  private View btnPriveSmallView;

  private View btnNextSmallView;

  private View btnPlayPauseSmallView;

  private View viewPlayerView;

  private View btnSearchView;

  private View btnMenuView;

  private View btnBackSearchView;

  private View menuThemeView;

  private View menuTimerView;

  private View menuRingtoneCutterView;

  private View menuCheckUpdateView;

  private View menuSettingView;

  private View menuEqualizerView;

  private View menuScanMediaView;

  private View menuProView;

  private View menuRestoreView;

  /**
   * Its click goes to onDrawerMenuClick like the drawer menu items, even though its name does not
   * mark it as a menu entry.
   */
  private View ctlNowPlayingView;

  /**
   * Searches the whole window through its decor view. It finds the views only once the activity's
   * content view has been set; before that, the first required lookup throws.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws IllegalStateException naming the quoted description when the id is
   * absent. castView throws the same type when the view is not of the expected class. The steps
   * run in order, so a failure leaves earlier fields assigned and later ones unset, and no unbind
   * is possible because the constructor never returned.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused slot for each view that needs both a field and a listener, since the same instance
    // must be cast, stored and given a listener.
    View view;
    // Layout-level containers are bound first; none of them has a listener, so each is stored only
    // on the activity.
    target.drawer = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.castView(Utils.findRequiredView(source, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.collapsingToolbar = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'"), R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.viewPagerSearch = Utils.castView(Utils.findRequiredView(source, R.id.viewPagerSearch, "field 'viewPagerSearch'"), R.id.viewPagerSearch, "field 'viewPagerSearch'", ViewPager2.class);
    // The description names both the field and the method, so an error message points at both
    // bindings made on this id.
    view = Utils.findRequiredView(source, R.id.menu_playlist, "field 'menu_playlist' and method 'onDrawerMenuClick'");
    target.menu_playlist = Utils.castView(view, R.id.menu_playlist, "field 'menu_playlist'", TextView.class);
    menuPlaylistView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click from any such
    // listener is still inside its re-enable window. This stops a double tap from firing the
    // handler twice; the handler then receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    target.root_main = Utils.castView(Utils.findRequiredView(source, R.id.root_main, "field 'root_main'"), R.id.root_main, "field 'root_main'", CoordinatorLayout.class);
    // btnPriveSmall, btnNextSmall, btnPlayPauseSmall, view_player and btn_menu all call
    // onViewClick with the clicked view, so that one method receives five different ids.
    view = Utils.findRequiredView(source, R.id.btnPriveSmall, "field 'btn_priveSmall' and method 'onViewClick'");
    target.btn_priveSmall = Utils.castView(view, R.id.btnPriveSmall, "field 'btn_priveSmall'", ImageView.class);
    btnPriveSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNextSmall, "field 'btn_nextSmall' and method 'onViewClick'");
    target.btn_nextSmall = Utils.castView(view, R.id.btnNextSmall, "field 'btn_nextSmall'", ImageView.class);
    btnNextSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The field is btn_play_pause while the id is btnPlayPauseSmall. The description uses the
    // field name, so an error message names the field rather than the id.
    view = Utils.findRequiredView(source, R.id.btnPlayPauseSmall, "field 'btn_play_pause' and method 'onViewClick'");
    target.btn_play_pause = Utils.castView(view, R.id.btnPlayPauseSmall, "field 'btn_play_pause'", ImageView.class);
    btnPlayPauseSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Field-only bindings are found and cast in one nested call and need no View field here,
    // because unbind only has to null the activity field.
    target.tv_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvNextSong = Utils.castView(Utils.findRequiredView(source, R.id.tvNextSong, "field 'tvNextSong'"), R.id.tvNextSong, "field 'tvNextSong'", TextView.class);
    target.tvPositionPlay = Utils.castView(Utils.findRequiredView(source, R.id.tvPositionPlay, "field 'tvPositionPlay'"), R.id.tvPositionPlay, "field 'tvPositionPlay'", TextView.class);
    target.tv_timeArtist = Utils.castView(Utils.findRequiredView(source, R.id.tv_time_artist, "field 'tv_timeArtist'"), R.id.tv_time_artist, "field 'tv_timeArtist'", TextView.class);
    target.img_thumb = Utils.castView(Utils.findRequiredView(source, R.id.img_thumb, "field 'img_thumb'"), R.id.img_thumb, "field 'img_thumb'", ImageView.class);
    target.ivNowPlaying = Utils.castView(Utils.findRequiredView(source, R.id.ivNowPlaying, "field 'ivNowPlaying'"), R.id.ivNowPlaying, "field 'ivNowPlaying'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_player, "field 'viewPlayer' and method 'onViewClick'");
    target.viewPlayer = Utils.castView(view, R.id.view_player, "field 'viewPlayer'", ConstraintLayout.class);
    viewPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tabMain and tabSearch are stored as plain fields with no listener attached in this binding.
    target.tabMain = Utils.castView(Utils.findRequiredView(source, R.id.tabMain, "field 'tabMain'"), R.id.tabMain, "field 'tabMain'", TabLayout.class);
    target.tabSearch = Utils.castView(Utils.findRequiredView(source, R.id.tabSearch, "field 'tabSearch'"), R.id.tabSearch, "field 'tabSearch'", TabLayout.class);
    // castView checks the view against the progress bar library class, so changing the widget in
    // the layout without changing the field type fails here at bind time.
    target.progress_main = Utils.castView(Utils.findRequiredView(source, R.id.progress_main, "field 'progress_main'"), R.id.progress_main, "field 'progress_main'", RoundCornerProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
    btnSearchView = view;
    // onSearchClick takes no argument, so the clicked view p0 is discarded; only btn_search
    // triggers it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.imgName = Utils.castView(Utils.findRequiredView(source, R.id.img_name, "field 'imgName'"), R.id.img_name, "field 'imgName'", TextView.class);
    target.rvSearch = Utils.castView(Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch'"), R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.tv_empty_search = Utils.castView(Utils.findRequiredView(source, R.id.tv_empty_search, "field 'tv_empty_search'"), R.id.tv_empty_search, "field 'tv_empty_search'", TextView.class);
    // btn_close gets no listener in this binding, unlike btnBackSearch below, which routes to
    // onCloseClick.
    target.btn_close = Utils.castView(Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'"), R.id.btn_close, "field 'btn_close'", ImageView.class);
    target.ivUpdate = Utils.castView(Utils.findRequiredView(source, R.id.ivUpdate, "field 'ivUpdate'"), R.id.ivUpdate, "field 'ivUpdate'", ImageView.class);
    target.imgAvt = Utils.castView(Utils.findRequiredView(source, R.id.img_avt_main, "field 'imgAvt'"), R.id.img_avt_main, "field 'imgAvt'", ImageView.class);
    target.tv_timmer = Utils.castView(Utils.findRequiredView(source, R.id.tv_timmer, "field 'tv_timmer'"), R.id.tv_timmer, "field 'tv_timmer'", TextView.class);
    // adView is bound as a plain FrameLayout container, so this binding does not type whatever is
    // placed inside it.
    target.adView = Utils.castView(Utils.findRequiredView(source, R.id.adViewMain, "field 'adView'"), R.id.adViewMain, "field 'adView'", FrameLayout.class);
    target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ll_top = Utils.castView(Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'"), R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btn_menu' and method 'onViewClick'");
    target.btn_menu = Utils.castView(view, R.id.btn_menu, "field 'btn_menu'", ImageView.class);
    btnMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackSearch, "field 'btnBackSearch' and method 'onCloseClick'");
    target.btnBackSearch = Utils.castView(view, R.id.btnBackSearch, "field 'btnBackSearch'", ImageView.class);
    btnBackSearchView = view;
    // onCloseClick, like onSearchClick, takes no view argument, so p0 is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    // imv_menu_main is separate from btn_menu above; only btn_menu gets a click listener in this
    // binding.
    target.imv_menu_main = Utils.castView(Utils.findRequiredView(source, R.id.imv_menu_main, "field 'imv_menu_main'"), R.id.imv_menu_main, "field 'imv_menu_main'", ImageView.class);
    target.rvSuggestion = Utils.castView(Utils.findRequiredView(source, R.id.rvSuggestion, "field 'rvSuggestion'"), R.id.rvSuggestion, "field 'rvSuggestion'", RecyclerView.class);
    target.ctlSearchSuggest = Utils.castView(Utils.findRequiredView(source, R.id.ctlSearchSuggest, "field 'ctlSearchSuggest'"), R.id.ctlSearchSuggest, "field 'ctlSearchSuggest'", ConstraintLayout.class);
    target.ivDeleteSuggest = Utils.castView(Utils.findRequiredView(source, R.id.ivDeleteSuggest, "field 'ivDeleteSuggest'"), R.id.ivDeleteSuggest, "field 'ivDeleteSuggest'", ImageView.class);
    target.btnPro = Utils.castView(Utils.findRequiredView(source, R.id.btnPro, "field 'btnPro'"), R.id.btnPro, "field 'btnPro'", FrameLayout.class);
    // From here on the description names only the method. These ids are looked up just to attach
    // listeners, and the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.menu_theme, "method 'onDrawerMenuClick'");
    menuThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_timer, "method 'onDrawerMenuClick'");
    menuTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_ringtone_cutter, "method 'onDrawerMenuClick'");
    menuRingtoneCutterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_check_update, "method 'onDrawerMenuClick'");
    menuCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_setting, "method 'onDrawerMenuClick'");
    menuSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_equalizer, "method 'onDrawerMenuClick'");
    menuEqualizerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_scan_media, "method 'onDrawerMenuClick'");
    menuScanMediaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_pro, "method 'onDrawerMenuClick'");
    menuProView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_restore, "method 'onDrawerMenuClick'");
    menuRestoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
    // ctlNowPlaying shares onDrawerMenuClick with the drawer items, so that handler receives ten
    // menu ids plus this one.
    view = Utils.findRequiredView(source, R.id.ctlNowPlaying, "method 'onDrawerMenuClick'");
    ctlNowPlayingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerMenuClick(p0);
      }
    });
  }

  /**
   * Releases every view reference and listener taken by the constructor; it can succeed only once
   * per binding.
   */
  @Override
  public void unbind() {
    // Copying to a local lets the field be nulled first while the activity fields are still
    // cleared through the copy.
    MainActivity target = this.target;
    // A second call fails here with IllegalStateException instead of reaching the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, in the same order, so the activity
    // stops holding views of the old layout. Menu items without fields need no step here.
    target.drawer = null;
    target.navigationView = null;
    target.viewPager = null;
    target.collapsingToolbar = null;
    target.viewPagerSearch = null;
    target.menu_playlist = null;
    target.root_main = null;
    target.btn_priveSmall = null;
    target.btn_nextSmall = null;
    target.btn_play_pause = null;
    target.tv_name = null;
    target.tvNextSong = null;
    target.tvPositionPlay = null;
    target.tv_timeArtist = null;
    target.img_thumb = null;
    target.ivNowPlaying = null;
    target.viewPlayer = null;
    target.tabMain = null;
    target.tabSearch = null;
    target.progress_main = null;
    target.btnSearch = null;
    target.imgName = null;
    target.rvSearch = null;
    target.tv_empty_search = null;
    target.btn_close = null;
    target.ivUpdate = null;
    target.imgAvt = null;
    target.tv_timmer = null;
    target.adView = null;
    target.mToolbar = null;
    target.ll_top = null;
    target.btn_menu = null;
    target.btnBackSearch = null;
    target.imv_menu_main = null;
    target.rvSuggestion = null;
    target.ctlSearchSuggest = null;
    target.ivDeleteSuggest = null;
    target.btnPro = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so leaving them on the views would keep the activity reachable from the view
    // tree.
    menuPlaylistView.setOnClickListener(null);
    menuPlaylistView = null;
    btnPriveSmallView.setOnClickListener(null);
    btnPriveSmallView = null;
    btnNextSmallView.setOnClickListener(null);
    btnNextSmallView = null;
    btnPlayPauseSmallView.setOnClickListener(null);
    btnPlayPauseSmallView = null;
    viewPlayerView.setOnClickListener(null);
    viewPlayerView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    btnBackSearchView.setOnClickListener(null);
    btnBackSearchView = null;
    menuThemeView.setOnClickListener(null);
    menuThemeView = null;
    menuTimerView.setOnClickListener(null);
    menuTimerView = null;
    menuRingtoneCutterView.setOnClickListener(null);
    menuRingtoneCutterView = null;
    menuCheckUpdateView.setOnClickListener(null);
    menuCheckUpdateView = null;
    menuSettingView.setOnClickListener(null);
    menuSettingView = null;
    menuEqualizerView.setOnClickListener(null);
    menuEqualizerView = null;
    menuScanMediaView.setOnClickListener(null);
    menuScanMediaView = null;
    menuProView.setOnClickListener(null);
    menuProView = null;
    menuRestoreView.setOnClickListener(null);
    menuRestoreView = null;
    // ctlNowPlayingView is the last view bound in the constructor and the last cleared. After this
    // the binding holds no views and cannot be bound again.
    ctlNowPlayingView.setOnClickListener(null);
    ctlNowPlayingView = null;
  }
}
