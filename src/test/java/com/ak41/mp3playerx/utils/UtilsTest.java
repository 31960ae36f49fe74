package com.ak41.mp3playerx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Deleting a song removes its file and its media store row, which the Android 11 delete request looks up by path. */
    @Test
    public void aDeletedSongLeavesDiskAndMediaStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File mp3 = new File(tmp.newFolder("Music"), "a.mp3");
        DeviceHost.writeMp3(mp3, "Alpha", "Ann", "First", 3);
        DeviceHost.install(app, mp3.getParentFile());
        assertTrue(Utils.convertFilePathToMediaID(mp3.getAbsolutePath(), app) > 0);
        assertEquals("00:03", Utils.convertDuration(3000));

        Song song = new Song();
        song.setmSongPath(mp3.getAbsolutePath());
        Utils.deleteSong(app, song);
        assertFalse(mp3.exists());
        assertEquals(-1, Utils.convertFilePathToMediaID(mp3.getAbsolutePath(), app));
    }
}
