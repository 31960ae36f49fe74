/*
 * Runs the app's main screen: a five-tab library pager, a two-tab search pager with saved-keyword
 * suggestions, a navigation drawer, and a mini player driven by MusicPlayerService. init binds the
 * views, starts a background HandlerThread exposed through loadDataHandler, builds both pagers,
 * binds the service and registers on EventBus; onDestroy undoes the last three. Once the service
 * connects it is handed the mini-player views. Typed text filters FragmentSearchLibrary live,
 * while the keyboard's search action sends the text to whichever search tab is showing and records
 * non-empty keywords through SearchHelper. Sticky and plain EventBus events recreate the activity,
 * toggle the suggestion drop-down, hide ads and hide the keyboard.
 */
package com.ak41.mp3playerx.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.base.BaseActivity;
import com.ak41.mp3playerx.billing.InAppPurchasedViewModel;
import com.ak41.mp3playerx.bus.HideAdsEvent;
import com.simplemobiletools.commons.extensions.ContextKt;
import com.ak41.mp3playerx.bus.ResetActivity;
import com.ak41.mp3playerx.bus.ShowDropSuggest;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.Search;
import com.ak41.mp3playerx.database.SearchHelper;
import com.ak41.mp3playerx.databinding.ItemSuggestionBinding;
import com.ak41.mp3playerx.ringtone.ChooseRingtoneActivity;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.activity.in_app_purchas.PremiumActivity;
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity;
import com.ak41.mp3playerx.ui.activity.setting.SettingActivity;
import com.ak41.mp3playerx.ui.dialog.DialogTimer;
import com.ak41.mp3playerx.ui.fragment.tab_main.album.FragmentAlbum;
import com.ak41.mp3playerx.ui.fragment.tab_main.artist.FragmentArtist;
import com.ak41.mp3playerx.ui.fragment.tab_main.folder.FolderSelectedFrg;
import com.ak41.mp3playerx.ui.fragment.tab_main.playlist.FragmentPlaylist;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.FragmentSong;
import com.ak41.mp3playerx.ui.fragment.tab_search.FragmentSearchLibrary;
import com.ak41.mp3playerx.ui.fragment.tab_search.FragmentSearchVideo;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements FragmentAlbum.OnFragmentInteractionListener,
        FragmentArtist.OnFragmentInteractionListener, FragmentPlaylist.OnFragmentInteractionListener {

    /**
     * ButterKnife.bind in init fills these fields, so they are null before it runs. They cannot be
     * private, because binding assigns them directly.
     */
    @BindView(R.id.drawer_layout) public DrawerLayout drawer;
    @BindView(R.id.nav_view) public NavigationView navigationView;
    @BindView(R.id.viewPager) public ViewPager2 viewPager;
    @BindView(R.id.collapsing_toolbar) public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.viewPagerSearch) public ViewPager2 viewPagerSearch;
    @BindView(R.id.menu_playlist) public TextView menu_playlist;
    @BindView(R.id.root_main) public CoordinatorLayout root_main;
    @BindView(R.id.btnPriveSmall) public ImageView btn_priveSmall;
    @BindView(R.id.btnNextSmall) public ImageView btn_nextSmall;
    @BindView(R.id.btnPlayPauseSmall) public ImageView btn_play_pause;
    @BindView(R.id.tv_name) public TextView tv_name;
    @BindView(R.id.tvNextSong) public TextView tvNextSong;
    @BindView(R.id.tvPositionPlay) public TextView tvPositionPlay;
    @BindView(R.id.tv_time_artist) public TextView tv_timeArtist;
    @BindView(R.id.img_thumb) public ImageView img_thumb;
    @BindView(R.id.ivNowPlaying) public ImageView ivNowPlaying;
    @BindView(R.id.view_player) public ConstraintLayout viewPlayer;
    @BindView(R.id.tabMain) public TabLayout tabMain;
    @BindView(R.id.tabSearch) public TabLayout tabSearch;
    @BindView(R.id.progress_main) public RoundCornerProgressBar progress_main;
    @BindView(R.id.btn_search) public ImageView btnSearch;
    @BindView(R.id.img_name) public TextView imgName;
    @BindView(R.id.rv_search) public RecyclerView rvSearch;
    @BindView(R.id.tv_empty_search) public TextView tv_empty_search;
    @BindView(R.id.btn_close) public ImageView btn_close;
    @BindView(R.id.ivUpdate) public ImageView ivUpdate;
    @BindView(R.id.img_avt_main) public ImageView imgAvt;
    @BindView(R.id.tv_timmer) public TextView tv_timmer;
    @BindView(R.id.adViewMain) public FrameLayout adView;
    @BindView(R.id.toolbar) public Toolbar mToolbar;
    @BindView(R.id.ll_top) public LinearLayout ll_top;
    @BindView(R.id.btn_menu) public ImageView btn_menu;
    @BindView(R.id.btnBackSearch) public ImageView btnBackSearch;
    @BindView(R.id.imv_menu_main) public ImageView imv_menu_main;
    @BindView(R.id.rvSuggestion) public RecyclerView rvSuggestion;
    @BindView(R.id.ctlSearchSuggest) public ConstraintLayout ctlSearchSuggest;
    @BindView(R.id.ivDeleteSuggest) public ImageView ivDeleteSuggest;
    @BindView(R.id.btnPro) public FrameLayout btnPro;

    /**
     * Public so other classes can read or set them. Work posted to loadDataHandler runs on the
     * load_data thread, off the main thread.
     */
    public boolean loadDataSongDone = false;
    public Handler loadDataHandler;
    private HandlerThread loadDataThread;

    private AppCompatAutoCompleteTextView toolbarSearchEditText;
    /**
     * Created once with the activity and also handed to the search pager, so text-change and
     * search calls reach the same instances the pager shows.
     */
    private final FragmentSearchLibrary fragmentSearchLibrary = new FragmentSearchLibrary();
    private final FragmentSearchVideo fragmentSearchVideo = new FragmentSearchVideo();
    private SearchHelper searchHelper;
    /**
     * Filled by setList from the text watcher. Its item count also decides whether the drop-down
     * may appear.
     */
    private final SuggestionAdapter suggestionAdapter = new SuggestionAdapter();

    /**
     * Tracks whether a service binding is live, so onDestroy unbinds only when one exists.
     */
    private boolean mBound = false;
    private MusicPlayerService musicPlayerService;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Assumes the service returns a MusicServiceBinder. Any other binder type throws a
            // ClassCastException here.
            musicPlayerService = ((MusicPlayerService.MusicServiceBinder) service).getService();
            mBound = true;
            // The views are passed to the service first, and only then is initDataMainActivity
            // called.
            musicPlayerService.setUIConTrolMainActivity(progress_main, viewPlayer, tv_name, tvNextSong, tv_timeArtist,
                    btn_play_pause, img_thumb, imgAvt, ivNowPlaying, tv_timmer, tvPositionPlay);
            musicPlayerService.initDataMainActivity();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; musicPlayerService keeps its last reference.
            mBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    @Override
    public void init() {
        // Must run first, because every later step reads bound fields. setContentView in onCreate
        // has to come before it.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        // Safe to dereference because setSupportActionBar has just installed mToolbar as the
        // action bar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        loadDataThread = new HandlerThread("load_data");
        // HandlerThread.getLooper returns null for a thread that has not started, so start must
        // come before the Handler is built.
        loadDataThread.start();
        loadDataHandler = new Handler(loadDataThread.getLooper());
        searchHelper = new SearchHelper(this);
        initTabs();
        initSearch();
        btnPro.setOnClickListener(v -> startActivity(new Intent(this, PremiumActivity.class)));
        // BIND_AUTO_CREATE starts the service if needed. onServiceConnected arrives later on the
        // main thread, so musicPlayerService stays null until then.
        bindService(new Intent(this, MusicPlayerService.class), connection, Context.BIND_AUTO_CREATE);
        EventBus.getDefault().register(this);
        // Handles a folder shortcut in the launch intent; later intents come through onNewIntent.
        openFolderShortcut(getIntent());
    }

    private void initTabs() {
        // The fragments are built up front and returned as-is by TabAdapter, so each position
        // always maps to the same instance.
        Fragment[] tabs = {new FragmentSong(), FragmentPlaylist.newInstance("", ""), new FragmentAlbum(),
                new FragmentArtist(), new FolderSelectedFrg()};
        int[] titles = {R.string.tit_song, R.string.tit_playlist, R.string.tit_album, R.string.tit_artist, R.string.tit_folder};
        for (int i = 1; i < tabs.length; i++) tabs[i].setMenuVisibility(false); // the pager shows each tab's menu with its page
        viewPager.setAdapter(new TabAdapter(tabs));
        // A limit equal to the tab count keeps all five pages alive once created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(tabs.length);
        // Titles are looked up by pager position, so this array must keep the same order and
        // length as tabs.
        new TabLayoutMediator(tabMain, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    private void initSearch() {
        Fragment[] tabs = {fragmentSearchLibrary, fragmentSearchVideo};
        int[] titles = {R.string.tit_song, R.string.tit_youtube};
        viewPagerSearch.setAdapter(new TabAdapter(tabs));
        // Swiping is turned off, so only tabSearch switches between the library and video results.
        viewPagerSearch.setUserInputEnabled(false);
        new TabLayoutMediator(tabSearch, viewPagerSearch, (tab, position) -> tab.setText(titles[position])).attach();
        toolbarSearchEditText = findViewById(R.id.toolbar_search_edit_text);
        toolbarSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live filtering happens only while the library tab is showing and its fragment is
                // attached. The video tab updates only on the search action.
                if (fragmentSearchLibrary.isAdded() && viewPagerSearch.getCurrentItem() == 0) fragmentSearchLibrary.setSearchView(s.toString());
                // The second argument says whether the field is empty. Clearing the field calls
                // getList with an empty string and true.
                suggestionAdapter.setList(searchHelper.getList(s.toString(), s.length() == 0));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        toolbarSearchEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other IME actions leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search(v.getText().toString().trim());
            return true;
        });
        rvSuggestion.setLayoutManager(new LinearLayoutManager(this));
        rvSuggestion.setAdapter(suggestionAdapter);
        ivDeleteSuggest.setOnClickListener(v -> ctlSearchSuggest.setVisibility(View.GONE));
    }

    private void search(String keyWord) {
        // An empty keyword is not saved to history, but it is still sent to the current search
        // tab. Saved keywords carry the current time.
        if (!keyWord.isEmpty()) searchHelper.addKeyWord(new Search(keyWord, System.currentTimeMillis()));
        if (viewPagerSearch.getCurrentItem() == 0) fragmentSearchLibrary.setSearchView(keyWord);
        else fragmentSearchVideo.setSearchView(keyWord);
        hideKeyboard();
    }

    private void openFolderShortcut(Intent intent) {
        // folder_path alone decides whether a shortcut was used. folder_name may be null, and the
        // remaining Folder fields are filled with zero and false.
        String path = intent.getStringExtra("folder_path");
        if (path != null) {
            ListSongActivity.Companion.startFolder(this, null, new Folder(intent.getStringExtra("folder_name"), 0, path, 0, false));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openFolderShortcut(intent);
    }

    /**
     * Every id closes the drawer first, including ids that match no branch. Before the service
     * connects, the timer item does nothing beyond that.
     */
    public void onDrawerMenuClick(View view) {
        drawer.closeDrawer(GravityCompat.START);
        int id = view.getId();
        if (id == R.id.menu_playlist) {
            viewPager.setCurrentItem(1);
        } else if (id == R.id.menu_theme) {
            startActivity(new Intent(this, ChangeThemeActivity.class));
        } else if (id == R.id.menu_timer) {
            if (musicPlayerService != null) new DialogTimer(this, null, null, musicPlayerService).show();
        } else if (id == R.id.menu_ringtone_cutter) {
            startActivity(new Intent(this, ChooseRingtoneActivity.class));
        } else if (id == R.id.menu_check_update) {
            // Builds a view intent for this app's own listing from getPackageName, so no other app
            // id is hard-coded.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (id == R.id.menu_setting) {
            startActivity(new Intent(this, SettingActivity.class));
        } else if (id == R.id.menu_equalizer) {
            startActivity(new Intent(this, EqualizerActivity.class));
        } else if (id == R.id.menu_scan_media) {
            startActivity(new Intent(this, ScanMediaActivity.class));
        } else if (id == R.id.menu_pro) {
            startActivity(new Intent(this, PremiumActivity.class));
        } else if (id == R.id.menu_restore) {
            // ViewModelProvider scoped to this activity returns the same InAppPurchasedViewModel
            // on repeated taps.
            new ViewModelProvider(this).get(InAppPurchasedViewModel.class).restorePurchased(true);
        } else if (id == R.id.ctlNowPlaying) {
            PlayerActivityNew.Companion.start(this, 0);
        }
    }

    /**
     * The three mini-player buttons reach the service only through intent actions; tapping the
     * player area opens the full player screen.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPriveSmall) {
            sendToService("com.xturn.mp3equalizer.ACTION.PRIVE");
        } else if (id == R.id.btnNextSmall) {
            sendToService("com.xturn.mp3equalizer.ACTION.NEXT");
        } else if (id == R.id.btnPlayPauseSmall) {
            sendToService("com.xturn.mp3equalizer.ACTION.PLAYPAUSE");
        } else if (id == R.id.view_player) {
            startActivity(new Intent(this, PlayerActivityNew.class));
        } else if (id == R.id.btn_menu) {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    private void sendToService(String action) {
        Intent playerIntent = new Intent(this, MusicPlayerService.class);
        playerIntent.setAction(action);
        // If startService throws, API 26 and later retry with startForegroundService, which
        // requires the service to call startForeground shortly after. Older versions call
        // startService once more.
        try {
            startService(playerIntent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(playerIntent);
            } else {
                startService(playerIntent);
            }
        }
    }

    public void onSearchClick() {
        showSearch(true);
        // Focus must be on the field before showSoftInput, or the keyboard has no target.
        toolbarSearchEditText.requestFocus();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(toolbarSearchEditText, 0);
    }

    public void onCloseClick() {
        // Clearing the text fires the text watcher with an empty query. That resets the
        // suggestions and, on the library tab, its results before the search views are hidden.
        toolbarSearchEditText.setText("");
        hideKeyboard();
        showSearch(false);
    }

    /**
     * The search views and the main views are always toggled to opposite states. The drop-down is
     * hidden on close only; on open it waits for a ShowDropSuggest event.
     */
    private void showSearch(boolean show) {
        int search = show ? View.VISIBLE : View.GONE;
        int main = show ? View.GONE : View.VISIBLE;
        toolbarSearchEditText.setVisibility(search);
        btnBackSearch.setVisibility(search);
        viewPagerSearch.setVisibility(search);
        tabSearch.setVisibility(search);
        ll_top.setVisibility(main);
        viewPager.setVisibility(main);
        tabMain.setVisibility(main);
        if (!show) ctlSearchSuggest.setVisibility(View.GONE);
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(toolbarSearchEditText.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer first, then search mode, and only then falls through to the
        // default behaviour.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (viewPagerSearch.getVisibility() == View.VISIBLE) {
            onCloseClick();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onResetActivity(ResetActivity event) {
        // Sticky events are delivered again on every register. Re-posting a non-reset
        // ResetActivity replaces the pending one, so the recreated instance does not recreate
        // itself in a loop.
        if (event.isReset && event.nameActivity.equals("MainActivity")) {
            EventBus.getDefault().postSticky(new ResetActivity(false, "MainActivity"));
            recreate();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onShowDropSuggest(ShowDropSuggest event) {
        // The drop-down appears only when asked for and when there is at least one suggestion; an
        // empty list keeps it hidden.
        ctlSearchSuggest.setVisibility(event.isShow && suggestionAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHideAds(HideAdsEvent event) {
        if (!ContextKt.getBaseConfig(this).isFullVersion()) return; // posted after every restore, paid or not
        adView.setVisibility(View.GONE);
        btnPro.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideKeyboard(String event) {
        // Plain String events arrive here; any string other than HIDE_KEYBOARD is ignored.
        if (event.equals("HIDE_KEYBOARD")) hideKeyboard();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops events from arriving during teardown. quitSafely lets messages
        // already due on load_data run, then ends its looper.
        EventBus.getDefault().unregister(this);
        if (mBound) {
            unbindService(connection);
            mBound = false;
        }
        loadDataThread.quitSafely();
        super.onDestroy();
    }

    /**
     * Serves the fixed fragment arrays and does not override getItemId, so item ids are the
     * default position-based ones.
     */
    private class TabAdapter extends FragmentStateAdapter {
        private final Fragment[] fragments;

        TabAdapter(Fragment[] fragments) {
            super(MainActivity.this);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments[position];
        }

        @Override
        public int getItemCount() {
            return fragments.length;
        }
    }

    private class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.Holder> {
        /**
         * The list is replaced wholesale on each update, and notifyDataSetChanged redraws every
         * row.
         */
        private ArrayList<Search> list = new ArrayList<>();

        void setList(ArrayList<Search> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemSuggestionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Search item = list.get(position);
            holder.binding.tvSuggest1.setText(item.getKeyWord());
            // Each listener captures the item bound to this row. Setting the text fires the
            // watcher, and search then records the keyword and sends it to the current tab.
            holder.binding.getRoot().setOnClickListener(v -> {
                toolbarSearchEditText.setText(item.getKeyWord());
                search(item.getKeyWord());
            });
            holder.binding.imvDelete.setOnClickListener(v -> {
                searchHelper.deleteSearch(item);
                // After deleting, the list is reloaded with the field's current text, so the rows
                // still match what is typed.
                setList(searchHelper.getList(toolbarSearchEditText.getText().toString(), toolbarSearchEditText.length() == 0));
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ItemSuggestionBinding binding;

            Holder(ItemSuggestionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
