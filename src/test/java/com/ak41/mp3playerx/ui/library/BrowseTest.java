/*
 * Robolectric tests that build the library tabs over a fresh folder of sample songs, tap through
 * rows, sort popups, more-dialogs and toolbar menus, and check what the next screen lists or what
 * the blocked-folder table holds. Setup, taps, dialog lookup and polling come from the static
 * helpers in Screens. shown and songsShown call waitFor before a list is read, since its rows load
 * on another thread. The assertions expect two songs, Alpha and Beta, in one folder, with albums
 * First and Second in ascending order, Beta on Second, and Alpha on the first artist row.
 */
package com.ak41.mp3playerx.ui.library;

import static com.ak41.mp3playerx.ui.library.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.activity.PlaylistActivity;
import com.ak41.mp3playerx.ui.fragment.tab_main.album.FragmentAlbum;
import com.ak41.mp3playerx.ui.fragment.tab_main.artist.FragmentArtist;
import com.ak41.mp3playerx.ui.fragment.tab_main.folder.FolderSelectedFrg;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * A new empty root for each test, so each test's songs sit in a directory of their own.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The list once it has loaded at least that many rows on a thread. */
    private static RecyclerView shown(RecyclerView list, int rows) throws Exception {
        // Unlike songsShown, this expects the adapter to be set already and only waits for its row
        // count to reach rows, e.g. 2 for the two albums.
        waitFor(() -> list.getAdapter().getItemCount() >= rows);
        return list;
    }

    /**
     * Reads the song list of a screen opened by a tap; each inner list stands for one row and is
     * searched with contains.
     */
    private static List<List<String>> songsShown(Activity listSong) throws Exception {
        RecyclerView list = listSong.findViewById(R.id.rv_listSong);
        // The adapter can still be null right after the screen starts, so it is checked before its
        // count; an empty result would keep this waiting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return rows(list);
    }

    @Test
    public void openAnAlbum() throws Exception {
        // Row 1 is album Second in the default ascending order, and its list must hold Beta alone.
        FragmentAlbum tab = tab(songs(tmp.getRoot()), FragmentAlbum.class);
        click(row(shown(tab.rv_album, 2), 1));
        List<List<String>> shown = songsShown(next());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("Beta"));
    }

    @Test
    public void anAlbumIdPastTheIntRangeGetsItsOwnCover() throws Exception {
        File music = songs(tmp.getRoot());
        // Puts the songs into the app's media store first, so the update below has rows to change.
        DeviceHost.install(RuntimeEnvironment.getApplication(), music);
        ContentValues id = new ContentValues();
        id.put("album_id", (1L << 32) + 2); // media stores since Android 10 give such ids
        // The selection limits the new album_id to the rows of album Second; First keeps its id.
        app().getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id, "album = ?", new String[]{"Second"});
        FragmentAlbum tab = tab(music, FragmentAlbum.class);
        shown(tab.rv_album, 2);
        // The adapter's private field lstAudio is read by reflection to get the Album objects
        // behind the rows.
        List<Album> albums = ReflectionHelpers.getField(tab.rv_album.getAdapter(), "lstAudio");
        // Each cover Uri must end in the album's full long id, e.g. 4294967298; that id narrowed
        // to int would give 2 and fail the check.
        for (Album a : albums) assertEquals(String.valueOf(a.getId()), a.getAlbumThumb().getLastPathSegment());
    }

    @Test
    public void openAnArtist() throws Exception {
        FragmentArtist tab = tab(songs(tmp.getRoot()), FragmentArtist.class);
        // The first artist row belongs to Alpha, and its list must hold only that song.
        click(row(shown(tab.rv_artist, 2), 0));
        List<List<String>> shown = songsShown(next());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("Alpha"));
    }

    @Test
    public void openAFolder() throws Exception {
        FolderSelectedFrg tab = tab(songs(tmp.getRoot()), FolderSelectedFrg.class);
        // Both songs share one folder, so its single row opens a list of two.
        click(row(shown(tab.getView().findViewById(R.id.rv_folder), 1), 0));
        assertEquals(2, songsShown(next()).size());
    }

    @Test
    public void sortAlbumsDescending() throws Exception {
        FragmentAlbum tab = tab(songs(tmp.getRoot()), FragmentAlbum.class);
        assertTrue(rows(shown(tab.rv_album, 2)).get(0).contains("First"));
        click(tab.ivSort);
        // The sort popup is found as the latest popup window the application shows, then its
        // descending option is tapped.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sort_order_desc));
        // Read without waiting: the re-sort is expected to take effect on the tap itself.
        assertTrue(rows(tab.rv_album).get(0).contains("Second"));
    }

    @Test
    public void pinAnAlbumToTheTop() throws Exception {
        FragmentAlbum tab = tab(songs(tmp.getRoot()), FragmentAlbum.class);
        // Opens the more dialog of row 1, Second; the pinned order loads off the main thread,
        // hence the waitFor before the assert.
        click(row(shown(tab.rv_album, 2), 1).findViewById(R.id.imv_more_artist));
        click(dialog().findViewById(R.id.btn_pin_artist));
        waitFor(() -> rows(tab.rv_album).get(0).contains("Second"));
        assertTrue(rows(tab.rv_album).get(0).contains("Second"));
    }

    @Test
    public void hideAFolderThenUnhideIt() throws Exception {
        FolderSelectedFrg tab = tab(songs(tmp.getRoot()), FolderSelectedFrg.class);
        RecyclerView folders = tab.getView().findViewById(R.id.rv_folder);
        click(row(shown(folders, 1), 0).findViewById(R.id.ivMore));
        click(dialog().findViewById(R.id.btn_hide_artist));
        BlockFolderDao blocked = new BlockFolderDao(new BlockFolderHelper(app()));
        // Hiding writes one entry to the blocked-folder table, read straight from the database
        // here.
        assertEquals(1, blocked.getAllFolderBlock().size());
        assertEquals(1, folders.getAdapter().getItemCount());
        // With the folder hidden, the one remaining row opens the hidden-folder screen, where the
        // entry's close icon unblocks it.
        click(row(folders, 0));
        Activity hidden = next();
        click(row(hidden.findViewById(R.id.rvHideFolder), 0).findViewById(R.id.ivClose));
        assertEquals(0, blocked.getAllFolderBlock().size());
        // The folder list refills on its own after unblocking, to two rows.
        waitFor(() -> folders.getAdapter().getItemCount() == 2);
        assertEquals(2, folders.getAdapter().getItemCount());
        // hidden again, then back through the folders tab's "Hidden folders" menu item
        MainActivity main = (MainActivity) tab.requireActivity();
        RecyclerView songs = main.findViewById(R.id.rv_song);
        click(row(folders, 0).findViewById(R.id.ivMore));
        click(dialog().findViewById(R.id.btn_hide_artist));
        // Every song sits in the hidden folder, so the songs tab empties.
        waitFor(() -> songs.getAdapter().getItemCount() == 0);
        // Tabs are reached by index in the strip that is tabMain's first child; index 4 must stay
        // the folders tab or this taps another one.
        click(((ViewGroup) main.tabMain.getChildAt(0)).getChildAt(4)); // the folders tab's title
        main.mToolbar.getMenu().performIdentifierAction(R.id.action_show_folder, 0);
        // Lets posted work run so the menu's dialog exists before dialog() looks it up.
        idle();
        click(row(dialog().findViewById(R.id.rv_hide_artist), 0).findViewById(R.id.ivClose));
        // The close tap enables OK, and the table is checked empty only after OK is pressed.
        assertTrue(dialog().findViewById(R.id.btnOK).isEnabled());
        click(dialog().findViewById(R.id.btnOK));
        waitFor(() -> folders.getAdapter().getItemCount() == 2);
        click(((ViewGroup) main.tabMain.getChildAt(0)).getChildAt(0)); // back on the songs tab, which reloads
        waitFor(() -> songs.getAdapter().getItemCount() == 2);
        assertEquals(0, blocked.getAllFolderBlock().size());
    }

    @Test
    public void rescanHidingSongsUnderAMinute() throws Exception {
        ActivityController<MainActivity> main = main(tmp.getRoot());
        RecyclerView songs = main.get().findViewById(R.id.rv_song);
        // Before any scan both songs are listed.
        assertEquals(2, songs.getAdapter().getItemCount());
        click(main.get().findViewById(R.id.menu_scan_media));
        // The main screen is paused and stopped as leaving it would be, so restart and resume
        // below make it reload.
        main.pause().stop();
        Activity scan = next();
        // Picks the 60-second cut-off; both sample songs are shorter, so none counts.
        click(scan.findViewById(R.id.radio60s));
        click(scan.findViewById(R.id.btnStartScan));
        waitFor(() -> text(scan, R.id.tvSongScanned).length() > 0);
        // The status text reads "0 " followed by the song_scanned string.
        assertEquals("0 " + app().getString(R.string.song_scanned), text(scan, R.id.tvSongScanned));
        main.restart().resume(); // back on the songs tab
        // After the rescan the songs tab drops both songs.
        waitFor(() -> songs.getAdapter().getItemCount() == 0);
        assertEquals(0, songs.getAdapter().getItemCount());
    }

    @Test
    public void hideAnAlbumThenUnhideItFromTheTabsMenu() throws Exception {
        FragmentAlbum tab = tab(songs(tmp.getRoot()), FragmentAlbum.class);
        MainActivity main = (MainActivity) tab.requireActivity();
        click(row(tab.rv_album, 1).findViewById(R.id.imv_more_artist));
        // Hiding an album asks for confirmation, and OK applies it.
        click(dialog().findViewById(R.id.btn_hide_artist));
        click(dialog().findViewById(R.id.btnOK));
        waitFor(() -> tab.rv_album.getAdapter().getItemCount() == 1);
        assertEquals(1, tab.rv_album.getAdapter().getItemCount());
        click(((ViewGroup) main.tabMain.getChildAt(0)).getChildAt(2)); // the albums tab's title
        Menu menu = main.mToolbar.getMenu();
        // The show-hidden-albums item must be visible once the albums tab is selected.
        assertTrue(menu.findItem(R.id.action_show_album).isVisible());
        menu.performIdentifierAction(R.id.action_show_album, 0);
        idle();
        // Here the row itself is tapped, not a close icon as in the folder dialog.
        click(row(dialog().findViewById(R.id.rv_hide_artist), 0));
        click(dialog().findViewById(R.id.btnOK));
        waitFor(() -> tab.rv_album.getAdapter().getItemCount() == 2);
        assertEquals(2, tab.rv_album.getAdapter().getItemCount());
    }

    @Test
    public void goToASongsArtist() throws Exception {
        // install returns the songs it put in place; songs.get(1) is then saved in a playlist
        // named Road.
        List<Song> songs = install(tmp.getRoot());
        // The screen gets the playlist's id and name as extras, so its one row is the second song.
        PlaylistActivity screen = open(PlaylistActivity.class, new Intent().putExtra("playlist_id", playlist("Road", songs.get(1))).putExtra("playlist_name", "Road"));
        click(row(shown(screen.findViewById(R.id.rv_listSong), 1), 0).findViewById(R.id.img_more));
        click(dialog().findViewById(R.id.btnGoto));
        // Go to, then artist: the next screen lists that artist's songs, here Beta only.
        click(dialog().findViewById(R.id.tvGotoArtist));
        List<List<String>> shown = songsShown(next());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).contains("Beta"));
    }
}
