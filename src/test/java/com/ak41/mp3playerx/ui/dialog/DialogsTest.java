package com.ak41.mp3playerx.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.query_folder.GetSongFolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void songDetailsShowTheTagsAndEditHandsTheSongOn() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File music = tmp.newFolder("Music");
        DeviceHost.writeMp3(new File(music, "a.mp3"), "Alpha", "Ann", "One", 95);
        DeviceHost.install(activity.getApplication(), music);
        Song song = new GetSongFolder(activity).getSongsByParentId(music.getAbsolutePath().toLowerCase().hashCode()).get(0);
        Song[] edited = new Song[1];

        new DialogDetails(activity, s -> edited[0] = s, song).showDialogDetails();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Alpha Ann One 01:35 " + song.getmSongPath(), text(dialog, R.id.tvTitle) + " " + text(dialog, R.id.tvArtist)
                + " " + text(dialog, R.id.tvAlbum) + " " + text(dialog, R.id.tvDuration) + " " + text(dialog, R.id.tvLocation));
        dialog.findViewById(R.id.tvEdit).performClick();
        assertSame(song, edited[0]);
        assertEquals(false, dialog.isShowing());
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
