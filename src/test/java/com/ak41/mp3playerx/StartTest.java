/*
 * Robolectric tests that drive the app from its launcher through the permission step into
 * MainActivity, then use the main screen as a user would. Before each test, two tagged MP3 files
 * are written into a temporary folder, which Start.launch hands to DeviceHost as the music
 * directory. Setup then waits until the song list shows both rows. Two helpers support the tests:
 * one clicks a view and reports which activity it started, and the other collects the visible
 * texts of one list row.
 */
package com.ak41.mp3playerx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.dialog.DialogTimer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start (launcher → permission → MainActivity) and the main screen's jobs, reached as the user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public TemporaryFolder music = new TemporaryFolder();
    private Activity main;
    private RecyclerView songs;

    @Before
    public void launch() throws Exception {
        // The strings Alpha and Beta are the texts the song rows are later expected to show.
        DeviceHost.writeMp3(music.newFile("a.mp3"), "Alpha", "Ann", "First", 40);
        DeviceHost.writeMp3(music.newFile("b.mp3"), "Beta", "Bob", "Second", 45);
        main = Start.launch(music.getRoot());
        songs = main.findViewById(R.id.rv_song);
        // Waiting for a view holder at position 1, not only for the item count, makes sure both
        // rows are laid out before tests read or click them.
        Start.waitFor(() -> songs.getAdapter().getItemCount() == 2 && songs.findViewHolderForAdapterPosition(1) != null);
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through from a posted task
    }

    private List<String> row(RecyclerView list, int position) {
        return Start.texts(list.findViewHolderForAdapterPosition(position).itemView, new ArrayList<>());
    }

    /**
     * Returns the short class name of the activity the click started, relative to the package (for
     * example .ringtone.ChooseRingtoneActivity), or null when it started none. The main queue is
     * idled first so that posted click work runs.
     */
    private String click(int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void launcherGrantsPermissionThenMainListsTheSongs() {
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertEquals(2, songs.getAdapter().getItemCount());
        assertTrue(Start.texts(songs, new ArrayList<>()).containsAll(List.of("Alpha", "Beta")));
    }

    @Test
    public void searchFindsSongByTitleAndKeepsTheKeyword() throws Exception {
        click(R.id.btn_search);
        Start.idle();
        EditText search = main.findViewById(R.id.toolbar_search_edit_text);
        search.setText("Bet");
        RecyclerView found = main.findViewById(R.id.rcvSearch);
        // The query Bet matches only Beta, so exactly one result row is expected.
        Start.waitFor(() -> found.getAdapter().getItemCount() == 1 && found.findViewHolderForAdapterPosition(0) != null);
        assertTrue(row(found, 0).contains("Beta"));
        // Submitting the query stores it as a search keyword; after the text changes to Be, the
        // suggestion list shows that one stored keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        search.setText("Be");
        RecyclerView history = main.findViewById(R.id.rvSuggestion);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        int[] items = {R.id.menu_theme, R.id.menu_ringtone_cutter, R.id.menu_setting, R.id.menu_equalizer,
                R.id.menu_scan_media, R.id.menu_pro};
        String[] screens = {".ui.activity.ChangeThemeActivity", ".ringtone.ChooseRingtoneActivity",
                ".ui.activity.setting.SettingActivity", ".ui.activity.EqualizerActivity", ".ui.activity.ScanMediaActivity",
                ".ui.activity.in_app_purchas.PremiumActivity"};
        // Each drawer item is checked against the screen at the same index of screens.
        for (int i = 0; i < items.length; i++) assertEquals(screens[i], click(items[i]));
        // Playlist switches the pager to page index 1 instead of opening an activity.
        click(R.id.menu_playlist);
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        click(R.id.menu_timer);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogTimer);
    }

    @Test
    public void miniPlayerNextPlaysTheNextSong() throws Exception {
        TextView title = main.findViewById(R.id.view_player).findViewById(R.id.tv_name);
        // Tapping the first row starts Alpha, and the mini player title shows it once the app has
        // idled.
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Start.idle();
        assertEquals("Alpha", title.getText().toString());
        main.findViewById(R.id.btnNextSmall).performClick();
        Start.idle();
        assertEquals("Beta", title.getText().toString());
    }

    @Test
    public void tappingTheMiniPlayerOpensThePlayer() throws Exception {
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Start.idle();
        assertEquals(".ui.activity.PlayerActivityNew", click(R.id.view_player));
    }

    @Test
    public void homeScreenShortcutOpensItsFolder() throws Exception {
        String path = music.getRoot().getPath();
        // A launch intent carrying folder_name and folder_path, as a home-screen shortcut would
        // send, must take MainActivity straight on to ListSongActivity with a Folder for that
        // path.
        Activity opened = Start.open(new Intent(main, MainActivity.class).setAction(Intent.ACTION_MAIN)
                .putExtra("folder_name", "music").putExtra("folder_path", path));
        Intent next = shadowOf(opened).getNextStartedActivity();
        assertEquals(".ui.activity.listsong.ListSongActivity", next.getComponent().getShortClassName());
        assertEquals(path, ((Folder) next.getParcelableExtra("data_folder")).getPath());
    }
}
