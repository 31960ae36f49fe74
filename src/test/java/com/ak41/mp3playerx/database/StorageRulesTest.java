package com.ak41.mp3playerx.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ak41.mp3playerx.data.model.CustomPreset;
import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderDao;
import com.ak41.mp3playerx.query_folder.db.block.BlockFolderHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void equalizerPresetSavedBeforeCustomAndReadBack() {
        EqualizerDao dao = new EqualizerDao(new SqliteHelper(context));
        assertEquals(11, dao.getAllPreset().size());
        assertEquals("Custom", dao.getAllNamePreset().get(10));
        // how EqualizerActivity.addNewPreset saves: Custom is removed, the preset inserted, Custom appended again
        dao.deleteCustomPreset();
        assertTrue(dao.insertPreset(new CustomPreset("Mine", 100, -200, 300, -400, 500)) != -1);
        dao.addCustomPreset();
        assertEquals(Arrays.asList("Mine"), dao.getCustomPreset());
        CustomPreset mine = dao.getAllPreset().get(10);
        assertEquals(-400, mine.slider4);
        assertEquals("Custom", dao.getAllNamePreset().get(11));
        assertEquals(-1, dao.insertPreset(new CustomPreset("Mine", 0, 0, 0, 0, 0)));
    }

    @Test
    public void lyricStoredUpdatedAndFoundByPath() {
        LyricsDao dao = new LyricsDao(new LyricsHelper(context));
        assertNull(dao.findLyric("/music/a.mp3"));
        LyricsOnline lyric = new LyricsOnline();
        lyric.pathSong = "/music/a.mp3";
        lyric.lyricData = "first";
        lyric.typeLyric = 999;
        dao.insertLyric(lyric);
        lyric.lyricData = "second";
        dao.updateLyric(lyric);
        assertTrue(dao.isContain("/music/a.mp3"));
        assertEquals("second", dao.findLyric("/music/a.mp3").lyricData);
        assertEquals(1, dao.getAllLyric().size());
    }

    @Test
    public void blockedFolderKeptUntilUnblocked() {
        BlockFolderDao dao = new BlockFolderDao(new BlockFolderHelper(context));
        Folder folder = new Folder("Rock", 3, "/music/Rock", 42, false);
        dao.insertBlockFolder(folder);
        assertTrue(dao.isBlockFolder(folder));
        Folder stored = dao.getAllFolderBlock().get(0);
        assertEquals(42, stored.getParentId());
        dao.deleteBlockFolder(new ArrayList<>(Arrays.asList(stored)));
        assertFalse(dao.isBlockFolder(folder));
    }
}
