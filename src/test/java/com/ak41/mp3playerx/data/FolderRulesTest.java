/*
 * Checks, under Robolectric with DeviceHost's media store, which folders and songs the app's
 * loaders report for MP3s written into a temporary Music folder. Each test writes silent tagged
 * files, installs the folder into the media store, runs a loader and compares the result.
 * ScanningMusicDirectory and ScanningFolderAsync deliver through callbacks, so each run waits for
 * its background work and then idles the main looper before asserting. Hidden albums and blocked
 * folders are written to their tables between runs to show that later reads leave them out.
 */
package com.ak41.mp3playerx.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.data.loader.ScanningFolderAsync;
import com.ak41.mp3playerx.data.loader.TrackLoader;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.HideFile;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.database.HideAlbumDatabaseHelper;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.query_folder.GetSongFolder;
import com.ak41.mp3playerx.query_folder.ScanningMusicDirectory;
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
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FolderRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Joins titles with single spaces and trims the last one, so an empty list gives "" and three
     * songs give e.g. "C A B".
     */
    private static String titles(ArrayList<Song> songs) {
        StringBuilder s = new StringBuilder();
        for (Song song : songs) s.append(song.getTitle()).append(' ');
        return s.toString().trim();
    }

    @Test
    public void folderShowsItsSongsLessShortOnesAndHiddenAlbums() throws Exception {
        // Rock's files sit two levels down, in Music/Rock/Live, while Pop's sit directly in
        // Music/Pop.
        File music = tmp.newFolder("Music"), rock = new File(music, "Rock/Live"), pop = new File(music, "Pop");
        rock.mkdirs();
        pop.mkdirs();
        DeviceHost.writeMp3(new File(rock, "a.mp3"), "A", "Ann", "One", 40);
        DeviceHost.writeMp3(new File(rock, "b.mp3"), "B", "Bob", "Two", 40);
        // S is five seconds long and shares album "One" and artist "Ann" with A; the assertions
        // expect it to appear in neither the count nor the song list.
        DeviceHost.writeMp3(new File(rock, "s.mp3"), "S", "Ann", "One", 5);
        DeviceHost.writeMp3(new File(pop, "c.mp3"), "C", "Cy", "Three", 40);
        DeviceHost.install(app, music);

        ArrayList<Folder> found = new ArrayList<>();
        ScanningMusicDirectory scan = new ScanningMusicDirectory(app, found::addAll);
        scan.path = music.getAbsolutePath();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(rock.getAbsolutePath());
        paths.add(pop.getAbsolutePath());
        ArrayList<String> names = new ArrayList<>();
        names.add("Live");
        names.add("Pop");
        scan.setListCheck(paths, names);
        // get() blocks until the background work ends, and idle() then runs what was posted to the
        // main looper, so found is filled before the assertion.
        scan.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Expects Pop before Rock, and Rock counting 2 of its 3 files, because the short file S is
        // not counted.
        assertEquals("Pop:1 Rock:2", found.get(0).getName() + ":" + found.get(0).getCount() + " "
                + found.get(1).getName() + ":" + found.get(1).getCount());

        GetSongFolder getSongFolder = new GetSongFolder(app);
        // Matches how MediaStoreHost fills bucket_id: the hash code of the lowercased parent
        // directory's path.
        int bucketId = rock.getAbsolutePath().toLowerCase().hashCode();
        ArrayList<Song> songs = getSongFolder.getSongsByParentId(bucketId);
        assertEquals("A B", titles(songs));
        HideFile album = new HideFile();
        // Hides the album of A, which is "One"; B is in album "Two", so only B remains.
        album.setId(songs.get(0).getAlbumId());
        new HideAlbumDatabaseHelper(app).addHideAlbumArtist(album);
        assertEquals("B", titles(getSongFolder.getSongsByParentId(bucketId)));
    }

    /**
     * Runs the folder scan to completion and idles the main looper so the callback has added the
     * folders before they are returned.
     */
    private ArrayList<Folder> scanFolders() throws Exception {
        ArrayList<Folder> folders = new ArrayList<>();
        new ScanningFolderAsync(app, folders::addAll).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        return folders;
    }

    /** The folder list's own hiding is BrowseTest.hideAFolderThenUnhideIt; the song list filters hidden folders apart (TrackLoader). */
    @Test
    public void hiddenFolderLeavesTheSongList() throws Exception {
        File music = tmp.newFolder("Music"), rock = new File(music, "Rock"), pop = new File(music, "Pop");
        rock.mkdirs();
        pop.mkdirs();
        DeviceHost.writeMp3(new File(rock, "a.mp3"), "A", "Ann", "One", 40);
        DeviceHost.writeMp3(new File(rock, "b.mp3"), "B", "Bob", "Two", 40);
        DeviceHost.writeMp3(new File(pop, "c.mp3"), "C", "Cy", "Three", 40);
        DeviceHost.install(app, music);

        // Index 1 is taken as Rock, since the scan lists Pop first; blocking it should drop A and
        // B from the full song list.
        new BlockFolderDao(new BlockFolderHelper(app)).insertBlockFolder(scanFolders().get(1)); // Rock, as its row's "hide" does
        ArrayList<Song> songs = new ArrayList<>();
        // loadInBackground is called directly on the test thread rather than through a loader
        // manager.
        new TrackLoader(songs::addAll, app).loadInBackground();
        assertEquals("C", titles(songs));
    }
}
