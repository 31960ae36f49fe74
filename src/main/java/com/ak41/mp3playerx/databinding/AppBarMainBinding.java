/*
 * Gives typed access to twenty-three child views of the app_bar_main layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind looks up each child by id in one fixed
 * sequence and stops at the first one that is absent, throwing with that id's name. A returned
 * instance therefore has every field set, and because all fields are final they stay fixed after
 * construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.widget.CustomViewPager;
import com.ak41.mp3playerx.widget.smarttablayout.SmartTabLayout;
import com.simplemobiletools.commons.views.MyTextView;

public final class AppBarMainBinding implements ViewBinding {

    /**
     * A FrameLayout found under R.id.adView. No views inside it are bound here, so its contents
     * must be looked up separately.
     */
    @NonNull
    public final FrameLayout adView;

    @NonNull
    public final ImageView btnBackSearch;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView btnMenu;

    /**
     * Unlike the other btn fields, which are ImageViews, this one is a FrameLayout. The layout
     * must declare a FrameLayout or a subclass at btnPro, or the cast in bind fails.
     */
    @NonNull
    public final FrameLayout btnPro;

    @NonNull
    public final ImageView btnSearch;

    /**
     * A ConstraintLayout nested under the root ConstraintLayout. It is a separate view from the
     * one getRoot returns.
     */
    @NonNull
    public final ConstraintLayout ctlSearchSuggest;

    /**
     * Typed as TextView. bind casts the view at img_name to TextView, so the layout must put a
     * TextView or a subclass there.
     */
    @NonNull
    public final TextView imgName;

    @NonNull
    public final ImageView imgPremium;

    @NonNull
    public final ImageView imvMenuMain;

    @NonNull
    public final ImageView ivDeleteSuggest;

    @NonNull
    public final LinearLayout llTop;

    /**
     * A CoordinatorLayout found by id below the root, like the other children. getRoot returns the
     * outer ConstraintLayout, not this view.
     */
    @NonNull
    public final CoordinatorLayout rootMain;

    @NonNull
    public final RecyclerView rvSearch;

    @NonNull
    public final RecyclerView rvSuggestion;

    /**
     * Same SmartTabLayout type as tabs. Because both the fields and their constructor parameters
     * share a type, only argument order keeps them apart.
     */
    @NonNull
    public final SmartTabLayout tabSearch;

    @NonNull
    public final SmartTabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout toolbarLayout;

    /**
     * The view at toolbar_search_edit_text must be an AppCompatAutoCompleteTextView or a subclass,
     * or the cast in bind throws.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView toolbarSearchEditText;

    @NonNull
    public final MyTextView tvEmptySearch;

    /**
     * Held as a plain ViewPager, while viewPagerSearch must be the CustomViewPager class.
     */
    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final CustomViewPager viewPagerSearch;

    /**
     * Private and exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to build an instance and its twenty-three non-null checks
     * cannot be skipped.
     */
    private AppBarMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adView, @NonNull ImageView btnBackSearch, @NonNull ImageView btnClose, @NonNull ImageView btnMenu, @NonNull FrameLayout btnPro, @NonNull ImageView btnSearch, @NonNull ConstraintLayout ctlSearchSuggest, @NonNull TextView imgName, @NonNull ImageView imgPremium, @NonNull ImageView imvMenuMain, @NonNull ImageView ivDeleteSuggest, @NonNull LinearLayout llTop, @NonNull CoordinatorLayout rootMain, @NonNull RecyclerView rvSearch, @NonNull RecyclerView rvSuggestion, @NonNull SmartTabLayout tabSearch, @NonNull SmartTabLayout tabs, @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarLayout, @NonNull AppCompatAutoCompleteTextView toolbarSearchEditText, @NonNull MyTextView tvEmptySearch, @NonNull ViewPager viewPager, @NonNull CustomViewPager viewPagerSearch) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnBackSearch = btnBackSearch;
        this.btnClose = btnClose;
        this.btnMenu = btnMenu;
        this.btnPro = btnPro;
        this.btnSearch = btnSearch;
        this.ctlSearchSuggest = ctlSearchSuggest;
        this.imgName = imgName;
        this.imgPremium = imgPremium;
        this.imvMenuMain = imvMenuMain;
        this.ivDeleteSuggest = ivDeleteSuggest;
        this.llTop = llTop;
        this.rootMain = rootMain;
        this.rvSearch = rvSearch;
        this.rvSuggestion = rvSuggestion;
        this.tabSearch = tabSearch;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.toolbarSearchEditText = toolbarSearchEditText;
        this.tvEmptySearch = tvEmptySearch;
        this.viewPager = viewPager;
        this.viewPagerSearch = viewPagerSearch;
    }

    @NonNull
    public static AppBarMainBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so when any check fails and control drops out of
        // the nesting, it holds the id that was not found. Example: if the first thirteen views
        // are present and rv_search is absent, id was last set to R.id.rv_search, the remaining
        // nine lookups never run, and the message names rv_search. Only the first missing view is
        // reported, even when several are absent.
        int id = R.id.adView;
        // Returns null when no view below rootView has this id, which sends control to the throw.
        // A view that has the id but another type makes the cast throw ClassCastException instead.
        FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.adView);
        if (adView != null) {
            id = R.id.btnBackSearch;
            ImageView btnBackSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btnBackSearch);
            if (btnBackSearch != null) {
                id = R.id.btn_close;
                ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_close);
                if (btnClose != null) {
                    id = R.id.btn_menu;
                    ImageView btnMenu = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_menu);
                    if (btnMenu != null) {
                        id = R.id.btnPro;
                        FrameLayout btnPro = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnPro);
                        if (btnPro != null) {
                            id = R.id.btn_search;
                            ImageView btnSearch = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_search);
                            if (btnSearch != null) {
                                id = R.id.ctlSearchSuggest;
                                ConstraintLayout ctlSearchSuggest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ctlSearchSuggest);
                                if (ctlSearchSuggest != null) {
                                    id = R.id.img_name;
                                    TextView imgName = (TextView) ViewBindings.findChildViewById(rootView, R.id.img_name);
                                    if (imgName != null) {
                                        id = R.id.imgPremium;
                                        ImageView imgPremium = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgPremium);
                                        if (imgPremium != null) {
                                            id = R.id.imv_menu_main;
                                            ImageView imvMenuMain = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imv_menu_main);
                                            if (imvMenuMain != null) {
                                                id = R.id.ivDeleteSuggest;
                                                ImageView ivDeleteSuggest = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivDeleteSuggest);
                                                if (ivDeleteSuggest != null) {
                                                    id = R.id.ll_top;
                                                    LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_top);
                                                    if (llTop != null) {
                                                        id = R.id.root_main;
                                                        CoordinatorLayout rootMain = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.root_main);
                                                        if (rootMain != null) {
                                                            id = R.id.rv_search;
                                                            RecyclerView rvSearch = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_search);
                                                            if (rvSearch != null) {
                                                                id = R.id.rvSuggestion;
                                                                RecyclerView rvSuggestion = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSuggestion);
                                                                if (rvSuggestion != null) {
                                                                    id = R.id.tabSearch;
                                                                    // tabSearch and tabs are separate lookups with
                                                                    // different ids, so the layout must contain both,
                                                                    // even though they share a type.
                                                                    SmartTabLayout tabSearch = (SmartTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabSearch);
                                                                    if (tabSearch != null) {
                                                                        id = R.id.tabs;
                                                                        SmartTabLayout tabs = (SmartTabLayout) ViewBindings.findChildViewById(rootView, R.id.tabs);
                                                                        if (tabs != null) {
                                                                            id = R.id.toolbar;
                                                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                            if (toolbar != null) {
                                                                                id = R.id.toolbar_layout;
                                                                                LinearLayout toolbarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar_layout);
                                                                                if (toolbarLayout != null) {
                                                                                    id = R.id.toolbar_search_edit_text;
                                                                                    AppCompatAutoCompleteTextView toolbarSearchEditText = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.toolbar_search_edit_text);
                                                                                    if (toolbarSearchEditText != null) {
                                                                                        id = R.id.tv_empty_search;
                                                                                        MyTextView tvEmptySearch = (MyTextView) ViewBindings.findChildViewById(rootView, R.id.tv_empty_search);
                                                                                        if (tvEmptySearch != null) {
                                                                                            id = R.id.viewPager;
                                                                                            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                                                                                            if (viewPager != null) {
                                                                                                id = R.id.viewPagerSearch;
                                                                                                // CustomViewPager comes from the app's widget
                                                                                                // package. The layout must declare that class or a
                                                                                                // subclass at viewPagerSearch, because a plain
                                                                                                // ViewPager there makes this cast throw
                                                                                                // ClassCastException.
                                                                                                CustomViewPager viewPagerSearch = (CustomViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPagerSearch);
                                                                                                if (viewPagerSearch != null) {
                                                                                                    // Reached only when every lookup succeeded. The
                                                                                                    // arguments must follow the constructor's parameter
                                                                                                    // order. Several share a type (many ImageViews, two
                                                                                                    // RecyclerViews, two SmartTabLayouts, two
                                                                                                    // FrameLayouts, two LinearLayouts), so a swap would
                                                                                                    // still compile but bind the wrong views. rootView
                                                                                                    // is cast to ConstraintLayout, so any other root
                                                                                                    // type throws.
                                                                                                    return new AppBarMainBinding((ConstraintLayout) rootView, adView, btnBackSearch, btnClose, btnMenu, btnPro, btnSearch, ctlSearchSuggest, imgName, imgPremium, imvMenuMain, ivDeleteSuggest, llTop, rootMain, rvSearch, rvSuggestion, tabSearch, tabs, toolbar, toolbarLayout, toolbarSearchEditText, tvEmptySearch, viewPager, viewPagerSearch);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric id held
        // in id into its full resource name.
        String strMissingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get an instance with an unset
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(strMissingId));
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return this layout's own root. A non-null parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.app_bar_main, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView,
        // despite the Nullable mark.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws with the root already inside
        // parent.
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the outer ConstraintLayout, not rootMain.
        return this.rootView;
    }
}
