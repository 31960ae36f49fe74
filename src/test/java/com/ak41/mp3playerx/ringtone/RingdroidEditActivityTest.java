package com.ak41.mp3playerx.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RingdroidEditActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void savesTheSelectionAsANewFile() throws Exception {
        File dir = tmp.newFolder("Music"), mp3 = new File(dir, "a.mp3");
        DeviceHost.writeMp3(mp3, "Alpha", "Ann", "First", 6);
        DeviceHost.install(RuntimeEnvironment.getApplication(), dir);
        Song song = new Song();
        song.setTitle("Alpha");
        song.setmSongPath(mp3.getAbsolutePath());
        RingdroidEditActivity a = Robolectric.buildActivity(RingdroidEditActivity.class,
                new Intent().putExtra("song_share", song)).setup().get();
        for (int i = 0; i < 100 && ((EditText) a.findViewById(R.id.endtext)).getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("6.00", ((EditText) a.findViewById(R.id.endtext)).getText().toString());

        ((EditText) a.findViewById(R.id.starttext)).setText("1.2");
        ((EditText) a.findViewById(R.id.endtext)).setText("2.4");
        ((EditText) a.findViewById(R.id.endtext)).onEditorAction(0);
        a.findViewById(R.id.ivSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_name)).setText("Cut");
        d.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File cut = new File(Environment.getExternalStorageDirectory(), "Ringtones/ak41RingTonesMusic/Cut.mp3");
        assertEquals(50, new Mp3Frames(cut).getFrameCount());
        try (Cursor c = a.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.IS_MUSIC}, MediaStore.Audio.Media.DATA + "=?",
                new String[]{cut.getAbsolutePath()}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1200, c.getLong(0));
            assertEquals(1, c.getInt(1));
        }
        assertTrue(a.isFinishing());
    }
}
