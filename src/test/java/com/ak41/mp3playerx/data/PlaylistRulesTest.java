/*
 * Checks how SongListDao stores a song list in a table named by the string given to
 * SongListSqliteHelper. The tests cover that row order follows the index written after a drag,
 * that a second insert of the same song is refused, and that hidden albums and blocked folders are
 * left out when the list is read. Reads often go through a new DAO and helper, so the rows must
 * come from the database rather than the object that wrote them. Separate names ("MP3_1", "MP3_2")
 * must keep separate lists.
 */
package com.ak41.mp3playerx.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.database.SongListDao;
import com.ak41.mp3playerx.database.SongListSqliteHelper;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PlaylistRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Creates an empty file under the temporary root so each song's path names a real file, e.g.
     * song(1, "rock", "A") gives <root>/rock/A.mp3.
     */
    private Song song(long id, String dir, String title) throws Exception {
        File f = new File(tmp.getRoot(), dir + "/" + title + ".mp3");
        f.getParentFile().mkdirs();
        f.createNewFile();
        return new Song(id, title, "Ann", "One", 1, 7, "", f.getAbsolutePath(), false, "2020", "", "100", 3, "40000", "");
    }

    private static String titles(List<Song> songs) {
        StringBuilder s = new StringBuilder();
        for (Song song : songs) s.append(song.getTitle()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void playlistKeepsSongsInIndexPositionOrder() throws Exception {
        SongListDao dao = new SongListDao(new SongListSqliteHelper(app, "MP3_1"));
        List<Song> songs = Arrays.asList(song(1, "m", "A"), song(2, "m", "B"), song(3, "m", "C"));
        // Inserted in the order A, B, C, so any other order read back must come from the written
        // indexes.
        for (Song s : songs) dao.insertFavoriteSong(s);
        // PlaylistActivity's drag callback writes every row's new position
        List<Song> moved = Arrays.asList(songs.get(2), songs.get(0), songs.get(1));
        // Writes positions 0, 1 and 2 for C, A and B in turn.
        for (int i = 0; i < moved.size(); i++) dao.updateFavoriteSongIndex(moved.get(i), i);
        assertEquals("C A B", titles(new SongListDao(new SongListSqliteHelper(app, "MP3_1")).getAllFavoriteSong()));
        // A list under another name starts empty, so the rows written to MP3_1 do not leak into
        // it.
        assertEquals("", titles(new SongListDao(new SongListSqliteHelper(app, "MP3_2")).getAllFavoriteSong()));
    }

    @Test
    public void favouriteAddedOnceAndRemoved() throws Exception {
        SongListDao dao = new SongListDao(new SongListSqliteHelper(app, "DEFAULT_FAVORITE"));
        Song a = song(1, "rock", "A"), b = song(2, "pop", "B");
        // The first insert returns a row id; a second insert of the same song returns -1 and adds
        // nothing.
        assertTrue(dao.insertFavoriteSong(a) != -1);
        assertEquals(-1, dao.insertFavoriteSong(a));
        dao.insertFavoriteSong(b);
        assertEquals("A B", titles(dao.getAllFavoriteSong()));
        // After deleting B only A remains, and A keeps its place.
        dao.deleteFavoriteSong(b);
        assertEquals("A", titles(dao.getAllFavoriteSong()));
    }

    @Test
    public void playlistLeavesOutHiddenAlbumsAndHiddenFolders() throws Exception {
        SongListDao dao = new SongListDao(new SongListSqliteHelper(app, "MP3_1"));
        Song c = song(3, "pop", "C");
        // Only C is given album id 8, so hiding album 8 drops C alone.
        c.setAlbumId(8);
        for (Song s : Arrays.asList(song(1, "rock", "A"), song(2, "pop", "B"), c)) dao.insertFavoriteSong(s);
        HideFile album = new HideFile();
        album.setId(8);
        new HideAlbumDatabaseHelper(app).addHideAlbumArtist(album);
        // Blocks the folder <root>/rock, which holds A; with C hidden by album, B is the only song
        // expected to remain.
        new BlockFolderDao(new BlockFolderHelper(app)).insertBlockFolder(new Folder("rock", 1, new File(tmp.getRoot(), "rock").getAbsolutePath(), 0, false));
        assertEquals("B", titles(new SongListDao(new SongListSqliteHelper(app, "MP3_1")).getAllFavoriteSong()));
    }
}
