/*
 * Checks playlists end to end: creating, renaming and deleting them, opening one and removing its
 * songs, adding songs by album or through a song's playlist picker, reordering by drag, saving the
 * recently added list, and loving an album. Playlists are set up with Screens.playlist. Results
 * are checked through the stored names and Screens.titles, so each test proves that the database
 * changed.
 */
package com.ak41.mp3playerx.ui.library;

import static com.ak41.mp3playerx.ui.library.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.ui.activity.PlaylistActivity;
import com.ak41.mp3playerx.ui.activity.SelectPlaylistActivity;
import com.ak41.mp3playerx.utils.Constants;
import com.ak41.mp3playerx.database.FavoriteDao;
import com.ak41.mp3playerx.database.FavoriteSqliteHelper;
import com.ak41.mp3playerx.ui.fragment.tab_main.album.FragmentAlbum;
import com.ak41.mp3playerx.ui.fragment.tab_main.playlist.FragmentPlaylist;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Stored playlist names in the database's order, read fresh on each call so that later changes
     * show.
     */
    private List<String> playlists() {
        return new FavoriteDao(RuntimeEnvironment.getApplication(), new FavoriteSqliteHelper(RuntimeEnvironment.getApplication())).getAllNameFavorite();
    }

    @Test
    public void createRenameAndDeleteAPlaylist() throws Exception {
        FragmentPlaylist tab = tab(songs(tmp.getRoot()), FragmentPlaylist.class);
        for (String name : new String[]{"Road", "Trip"}) {
            click(tab.btn_add_new_playlist);
            answer(R.id.edt_name, name, R.id.btnOk);
        }
        // The tab shows four rows before the new playlists, which take indices 4 and 5 of the
        // stored names in creation order.
        waitFor(() -> tab.rv_favorite.getAdapter().getItemCount() == 6);
        assertEquals("[Road, Trip]", playlists().subList(4, 6).toString());
        click(tab.btn_add_new_playlist);
        answer(R.id.edt_name, "Trip", R.id.btnOk); // a name in use: the dialog stays open for another
        assertTrue(dialog().isShowing());
        click(dialog().findViewById(R.id.btnCancel));
        click(row(tab.rv_favorite, 4).findViewById(R.id.btn_more)); // deleted right after it was made
        // Deleting Road leaves Trip at row and index 4, with five rows in all.
        click(dialog().findViewById(R.id.btn_delete));
        waitFor(() -> tab.rv_favorite.getAdapter().getItemCount() == 5);
        assertEquals("[Trip]", playlists().subList(4, 5).toString());
        click(row(tab.rv_favorite, 4).findViewById(R.id.btn_more));
        click(dialog().findViewById(R.id.btn_rename));
        answer(R.id.edt_name, "Tour", R.id.btnOk);
        // Renaming changes the name in place: Tour sits at index 4 and the count stays at five.
        assertEquals("Tour 5", playlists().get(4) + " " + playlists().size());
    }

    private PlaylistActivity openPlaylist(String id, String name) throws Exception {
        return open(PlaylistActivity.class, new Intent().putExtra("playlist_id", id).putExtra("playlist_name", name));
    }

    /** Waits for the playlist screen's song count, which it shows once its list has loaded on a thread. */
    private static void countShown(Activity screen, String count) throws InterruptedException {
        waitFor(() -> count.equals(text(screen, R.id.tvCountSong)));
    }

    @Test
    public void openAPlaylistAndRemoveItsSongs() throws Exception {
        List<Song> songs = install(tmp.getRoot());
        String road = playlist("Road", songs.get(0), songs.get(1));
        PlaylistActivity screen = openPlaylist(road, "Road");
        countShown(screen, "songs (2)");
        // The drag handle is visible on row 0 of this user playlist.
        assertEquals(View.VISIBLE, row(screen.findViewById(R.id.rv_listSong), 0).findViewById(R.id.iv_arrangement).getVisibility());
        click(screen.findViewById(R.id.ivMutilSelected));
        click(screen.findViewById(R.id.cbSelectAll));
        // Deleting all selected songs updates the count and empties the stored playlist, with no
        // wait in between.
        click(screen.findViewById(R.id.ivDelete));
        assertEquals("songs (0)", text(screen, R.id.tvCountSong));
        assertEquals(0, titles(road).size());
    }

    @Test
    public void addSongsToAPlaylistByAlbum() throws Exception {
        install(tmp.getRoot());
        String road = playlist("Road");
        PlaylistActivity screen = openPlaylist(road, "Road");
        countShown(screen, "songs (0)");
        // The add button starts a chooser screen, and its browse-by-album entry starts the album
        // list; each step is opened with next().
        click(screen.findViewById(R.id.ivAddPlaylist));
        click(next().findViewById(R.id.tvBrowseByAlbum));
        Activity albums = next();
        RecyclerView albumList = albums.findViewById(R.id.rvList);
        waitFor(() -> albumList.getAdapter().getItemCount() > 0);
        // The test expects row 0 to be album First, whose one song, Alpha, select-all then picks.
        click(row(albumList, 0));
        Activity add = next();
        RecyclerView songList = add.findViewById(R.id.rvSongMultiple);
        waitFor(() -> songList.getAdapter().getItemCount() > 0);
        click(add.findViewById(R.id.cbSelectAll));
        click(add.findViewById(R.id.btnAddPlaylist));
        assertEquals("[Alpha]", titles(road).toString());
        countShown(screen, "songs (1)");
    }

    @Test
    public void addASongToPlaylistsItsMoreMenuPicks() throws Exception {
        Song song = install(tmp.getRoot()).get(1);
        String road = playlist("Road");
        // The picker is started from a plain Activity built for this purpose, and next() then
        // opens the screen it started.
        SelectPlaylistActivity.Companion.start(open(Activity.class, new Intent()), song, "");
        Activity screen = next();
        RecyclerView playlists = screen.findViewById(R.id.rvPlaylist);
        waitFor(() -> playlists.getAdapter().getItemCount() > 0);
        // Row 0 is expected to be Road, the only playlist made here. Clicking it marks it, and
        // Save writes Beta to it and finishes the screen.
        click(row(playlists, 0));
        click(screen.findViewById(R.id.tvSave));
        assertEquals("[Beta]", titles(road).toString());
        assertTrue(screen.isFinishing());
    }

    /** A finger on a row's drag handle moves down past the next row and lifts: the list watches it, the handle feels it. */
    private static void dragByHandle(RecyclerView list, int position) throws InterruptedException {
        View row = row(list, position), handle = row.findViewById(R.id.iv_arrangement);
        // The handle's top-left corner in the list's coordinates, taken as the row's offset plus
        // the handle's offset within the row.
        float x = row.getLeft() + handle.getLeft(), y = row.getTop() + handle.getTop();
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // The down event is given both to the list's intercept hook and to the handle itself, so
        // each sees the touch start.
        list.onInterceptTouchEvent(down);
        handle.dispatchTouchEvent(down);
        for (int i = 1; i <= 6; i++) {
            // Six moves, 50 ms apart, each a quarter row lower: at i = 6 the finger is 6/4 = 1.5
            // row heights below the start, the middle of the next row. The list idles after each
            // move.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * i / 4f, 0));
            idle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.5f, 0));
        idle();
    }

    @Test
    public void reorderPlaylists() throws Exception {
        playlist("Road");
        playlist("Trip");
        ActivityController<MainActivity> main = main(tmp.getRoot());
        // ViewPager2's FragmentStateAdapter tags its fragments with f plus the item id, so f1 is
        // the page at position 1 under default ids.
        FragmentPlaylist tab = (FragmentPlaylist) main.get().getSupportFragmentManager().findFragmentByTag("f1");
        click(tab.ivSort);
        // The main screen is paused and stopped while the reorder screen is in front, and
        // restarted after Save so that it reloads.
        main.pause().stop();
        Activity screen = next();
        RecyclerView list = screen.findViewById(R.id.rvPlaylist);
        assertTrue(rows(list).toString().contains(app().getString(R.string.favorite_song)));
        dragByHandle(list, 0);
        click(screen.findViewById(R.id.tvSave));
        main.restart().resume();
        // After the drag and the restart, the tab's first row and the first stored name must both
        // be Trip.
        waitFor(() -> "Trip".equals(texts(row(tab.rv_favorite, 0), new ArrayList<>()).get(0)));
        assertEquals("Trip", playlists().get(0));
    }

    @Test
    public void recentlyAddedListsNewSongsAndSavesThemAsAPlaylist() throws Exception {
        install(tmp.getRoot());
        PlaylistActivity screen = openPlaylist(Constants.PLAYLIST_RECENTLY_ADDED, Constants.PLAYLIST_RECENTLY_ADDED);
        countShown(screen, "songs (2)");
        click(screen.findViewById(R.id.ivSaveAsPlaylist));
        // OK accepts the dialog's default name. The copy is stored first in the names list,
        // holding both songs in order.
        click(dialog().findViewById(R.id.btnOk));
        FavoriteDao dao = new FavoriteDao(app(), new FavoriteSqliteHelper(app()));
        assertEquals("Copy of Recently added", dao.getAllNameFavorite().get(0));
        assertEquals("[Alpha, Beta]", titles(dao.getAllFavoriteID().get(0)).toString());
    }

    @Test
    public void loveAnAlbumThenSeeItInFavouriteSongs() throws Exception {
        FragmentAlbum tab = tab(songs(tmp.getRoot()), FragmentAlbum.class);
        waitFor(() -> tab.rv_album.getAdapter().getItemCount() == 2);
        click(row(tab.rv_album, 1).findViewById(R.id.imv_more_artist));
        // Loving row 1, album Second, adds its one song to the built-in list kept under the id
        // DEFAULT_FAVORITE.
        click(dialog().findViewById(R.id.btn_add_favorite));
        assertEquals("[Beta]", titles("DEFAULT_FAVORITE").toString());
        PlaylistActivity screen = openPlaylist("DEFAULT_FAVORITE", "DEFAULT_FAVORITE");
        countShown(screen, "songs (1)");
    }
}
