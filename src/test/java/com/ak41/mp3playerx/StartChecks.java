package com.ak41.mp3playerx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.host.DeviceHost;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The start and main-screen tests; named StartTest (so `mvn test` runs them) once MainActivity and PermissionActivity build.
@RunWith(RobolectricTestRunner.class)
public class StartChecks {
    @Rule
    public TemporaryFolder music = new TemporaryFolder();
    private Activity main;
    private RecyclerView songs;

    @Before
    public void launch() throws Exception {
        DeviceHost.writeMp3(music.newFile("a.mp3"), "Alpha", "Ann", "First", 5);
        DeviceHost.writeMp3(music.newFile("b.mp3"), "Beta", "Bob", "Second", 5);
        main = Start.launch(music.getRoot());
        songs = main.findViewById(R.id.rv_song);
    }

    private List<String> row(RecyclerView list, int position) {
        return Start.texts(list.findViewHolderForAdapterPosition(position).itemView, new ArrayList<>());
    }

    @Test
    public void launcherGrantsPermissionThenMainListsTheSongs() {
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertEquals(2, songs.getAdapter().getItemCount());
        assertTrue(Start.texts(songs, new ArrayList<>()).contains("Beta"));
    }

    @Test
    public void searchFindsSongByTitle() throws Exception {
        main.findViewById(R.id.btn_search).performClick();
        ((EditText) main.findViewById(R.id.toolbar_search_edit_text)).setText("Bet");
        Start.idle();
        RecyclerView found = main.findViewById(R.id.rcvSearch);
        assertEquals(1, found.getAdapter().getItemCount());
        assertTrue(row(found, 0).contains("Beta"));
    }

    @Test
    public void drawerItemOpensItsScreen() {
        main.findViewById(R.id.menu_setting).performClick();
        assertEquals("com.ak41.mp3playerx.ui.activity.setting.SettingActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void miniPlayerNextPlaysTheNextSong() throws Exception {
        TextView title = main.findViewById(R.id.tv_name);
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Start.idle();
        assertTrue(row(songs, 0).contains(title.getText().toString()));
        main.findViewById(R.id.btnNextSmall).performClick();
        Start.idle();
        assertTrue(row(songs, 1).contains(title.getText().toString()));
    }
}
