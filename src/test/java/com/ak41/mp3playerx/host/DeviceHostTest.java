package com.ak41.mp3playerx.host;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.media.MediaPlayer;
import android.provider.MediaStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DeviceHostTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void scannedMp3sAnswerMediaStoreAndPlayer() throws Exception {
        File dir = tmp.newFolder("Music");
        DeviceHost.writeMp3(new File(dir, "a.mp3"), "Alpha", "Ann", "First", 3);
        DeviceHost.writeMp3(new File(dir, "b.mp3"), "Beta", "Bob", "Second", 6);
        DeviceHost.install(RuntimeEnvironment.getApplication(), dir);

        StringBuilder rows = new StringBuilder();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE + " DESC")) {
            while (c.moveToNext()) rows.append(c.getString(0)).append('/').append(c.getString(1)).append('/').append(c.getLong(2)).append(' ');
        }
        assertEquals("Beta/Bob/6000 Alpha/Ann/3000 ", rows.toString());

        MediaPlayer player = new MediaPlayer();
        player.setDataSource(new File(dir, "b.mp3").getAbsolutePath());
        player.prepare();
        assertEquals(6000, player.getDuration());
    }
}
