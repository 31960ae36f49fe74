/*
 * Robolectric tests that start playback of named sample songs through Playing, then drive
 * PlayerActivityNew's buttons, seek bar, queue page and more-popup, plus the volume dialog and the
 * cover changer. They check the playing service's queue and title, the intents a screen starts,
 * and rows saved to the database. After each action p.idle() runs pending work so the service has
 * caught up before an assert.
 */
package com.ak41.mp3playerx.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.data.model.SongAvatar;
import com.ak41.mp3playerx.database.SongAvatarHelper;
import com.ak41.mp3playerx.ui.activity.ChangeAvatarActivity;
import com.ak41.mp3playerx.ui.dialog.DialogVolume;
import com.yalantis.ucrop.UCrop;
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.ArrayList;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playerScreenNextSeekAndPauseDriveTheService() throws Exception {
        // Queues Alpha and Beta and plays index 0, Alpha.
        Playing p = new Playing(tmp.getRoot(), "Alpha", "Beta").play(0);
        PlayerActivityNew a = Robolectric.buildActivity(PlayerActivityNew.class).setup().get();
        p.idle();
        a.findViewById(R.id.ivNext).performClick();
        p.idle();
        assertEquals("Beta", p.title());
        SeekBar seek = a.findViewById(R.id.seekBarDuration);
        // The listener is called directly with fromUser true, as a drag to 20000 would; the bar
        // must then be at or past that mark.
        shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 20000, true);
        p.idle();
        assertTrue(seek.getProgress() >= 20000);
        a.findViewById(R.id.ivPlayPause).performClick();
        p.idle();
        // Play/pause on a playing song must leave the service paused.
        assertFalse(p.service.isPlay());
    }

    @Test
    public void volumeSliderSetsTheVolumeAndItsReleaseStaysInTheApp() throws Exception {
        // A bare Activity is enough to host the dialog; no song is playing in this test.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        new DialogVolume(a, null).showDialogVolume();
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBar_small);
        // Start, move, stop mirrors a finger on the bar; the volume is then read back from
        // STREAM_MUSIC as 3.
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        bar.setProgress(3);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(3, a.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));
        // Releasing the bar must not start any activity.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void popupGoToOpensTheSongsAlbum() throws Exception {
        Playing p = new Playing(tmp.getRoot(), "Alpha").play(0);
        // more() opens the popup and taps Go to; the album entry in the dialog that follows is
        // then tapped.
        PlayerActivityNew a = more(p, R.id.ctlGoto);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGotoAlbum).performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        // Class and extra are joined into one string so one assert checks both: ListSongActivity
        // with album One, the album of Alpha.
        assertEquals(ListSongActivity.class.getName() + " One", album.getComponent().getClassName() + " " + album.getStringExtra("album_name"));
    }

    @Test
    public void shuffleButtonShufflesAroundThePlayingSongAndSaysSo() throws Exception {
        // Plays index 1, Beta, out of three songs.
        Playing p = new Playing(tmp.getRoot(), "Alpha", "Beta", "Gamma").play(1);
        PlayerActivityNew a = Robolectric.buildActivity(PlayerActivityNew.class).setup().get();
        p.idle();
        a.findViewById(R.id.ivShuffle).performClick();
        // Waits for the snack message view to appear after the shuffle.
        p.until(() -> a.findViewById(R.id.tvMesSnack) != null);
        // Characters 1 to 5 of the queue text are its first title, e.g. "[Beta, Gamma, Alpha]"
        // gives "Beta": the playing song must lead the shuffled queue.
        assertEquals("Beta " + a.getString(R.string.noti_shuffle_on), titles(p).substring(1, 5) + " " + ((TextView) a.findViewById(R.id.tvMesSnack)).getText());
    }

    @Test
    public void queuePagePlaysATapReordersByDragAndRemoves() throws Exception {
        Playing p = new Playing(tmp.getRoot(), "Alpha", "Beta", "Gamma").play(0);
        // Pager page 0 is the now-playing queue.
        Intent open = new Intent(p.app, PlayerActivityNew.class).putExtra(PlayerActivityNew.KEY_DISPLAY_PAGER, 0);
        PlayerActivityNew a = Robolectric.buildActivity(PlayerActivityNew.class, open).setup().get();
        p.idle();
        RecyclerView list = a.findViewById(R.id.rvSongNowPlaying);
        // Tapping row 2 plays Gamma.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        p.idle();
        assertEquals("Gamma", p.title());
        // The touch helper's private mCallback is pulled out by reflection so onMove and clearView
        // can be called as a drag would; the helper is the list's first item decoration.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(0));
        // Moving Gamma from row 2 to row 1 gives [Alpha, Gamma, Beta]; clearView then ends the
        // drag.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, list.findViewHolderForAdapterPosition(2));
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // the dragged, playing row: a tap keeps it
        p.idle();
        assertEquals("[Alpha, Gamma, Beta] Gamma", titles(p) + " " + p.title());
        // Removing Alpha, row 0, through its more dialog leaves Gamma playing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemoveFromNowPlaying).performClick();
        p.idle();
        assertEquals("[Gamma, Beta] Gamma", titles(p) + " " + p.title());
    }

    /**
     * Builds a player screen, opens its more-popup and taps the item with the given id; the screen
     * is returned so the caller can read what it started.
     */
    private PlayerActivityNew more(Playing p, int item) {
        PlayerActivityNew a = Robolectric.buildActivity(PlayerActivityNew.class).setup().get();
        p.idle();
        a.findViewById(R.id.ivMore).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        return a;
    }

    @Test
    public void popupShareSendsTheSongAsAContentUri() throws Exception {
        Playing p = new Playing(tmp.getRoot(), "Alpha").play(0);
        // The started intent carries the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(more(p, R.id.ctlShare)).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream must be a content Uri from the app's file provider, not a file path.
        assertEquals(Intent.ACTION_SEND + " content com.ak41.mp3playerx.fileprovider", send.getAction() + " " + uri.getScheme() + " " + uri.getAuthority());
        // FileProvider answers a null projection with display name and size, so columns 0 and 1
        // must be the file name and its byte length.
        try (Cursor c = p.app.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("Alpha.mp3 " + new File(p.songs.get(0).getmSongPath()).length(), c.getString(0) + " " + c.getLong(1));
        }
    }

    @Test
    public void popupChangeCoverCropsAPickedImageAndSavesItForTheSong() throws Exception {
        Playing p = new Playing(tmp.getRoot(), "Alpha").play(0);
        // The popup starts ChangeAvatarActivity, which is built from that same intent so it gets
        // the same extras.
        Intent open = shadowOf(more(p, R.id.ctlChangeAvatar)).getNextStartedActivity();
        ChangeAvatarActivity c = Robolectric.buildActivity(ChangeAvatarActivity.class, open).setup().get();
        c.findViewById(R.id.tvUseYourPhone).performClick();
        File png = tmp.newFile("cover.png");
        // The image picker started by tvUseYourPhone is answered with the Uri of the empty PNG
        // file.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(c).getNextStartedActivityForResult().intent; // uCrop, 1:1, answered as it would
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop request must take the picked image as input and ask for an aspect of 1.0, X
        // over Y.
        assertEquals(Uri.fromFile(png) + " 1.0", crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI) + " " + crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
        // A file is written at the requested output path so the saved path exists on disk.
        Files.copy(png.toPath(), new File(out.getPath()).toPath());
        shadowOf(c).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        c.findViewById(R.id.ivSave).performClick();
        // Saving stores one record pairing the song's path with the cropped image's path.
        SongAvatar saved = new SongAvatarHelper(p.app).getAllSongAvatar().get(0);
        assertEquals(p.songs.get(0).getmSongPath(), saved.getSongPath());
        assertEquals(out.getPath(), saved.getAvatar());
    }

    /**
     * The service's queue as List.toString of its titles, e.g. "[Alpha, Gamma, Beta]".
     */
    private static String titles(Playing p) {
        ArrayList<String> t = new ArrayList<>();
        for (Song s : p.service.getListAudio()) t.add(s.getTitle());
        return t.toString();
    }
}
