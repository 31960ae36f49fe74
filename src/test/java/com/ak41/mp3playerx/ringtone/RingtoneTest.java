/*
 * Drives the ringtone features end to end under Robolectric. The main test picks a song in the
 * ringtone chooser, trims it in the editor and saves the cut as a notification sound, then sets it
 * as ringtone from the made-ringtones tab. The other two tests use the edit-audio and set-ringtone
 * buttons of a song's more sheet. Each test starts from one 48-second MP3 that setUp writes into a
 * temporary Music folder and installs on the simulated device. setUp also registers the music
 * service's binder, so screens that bind get a live service.
 */
package com.ak41.mp3playerx.ringtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.dialog.DialogMoreSongUtil;
import com.ak41.mp3playerx.ui.dialog.DialogSaveEditSong;
import com.ak41.mp3playerx.utils.MusicUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Only the two more-sheet tests use this song; setUp fills it to match the file written there.
     */
    private final Song song = new Song();

    @Before
    public void setUp() throws Exception {
        File dir = tmp.newFolder("Music"), mp3 = new File(dir, "a.mp3");
        DeviceHost.writeMp3(mp3, "Alpha", "Ann", "First", 48);
        DeviceHost.install(app, dir);
        // Robolectric answers bindService only for components registered like this, so screens
        // binding MusicPlayerService get the binder of a service created here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class),
                Robolectric.buildService(MusicPlayerService.class).create().get().onBind(new Intent()));
        song.setTitle("Alpha");
        song.setDuration("48000"); // every song the app lists has its duration from the media store
        song.setmSongPath(mp3.getAbsolutePath());
    }

    @Test
    public void cutsASongFromTheListIntoTheRingtone() throws Exception {
        ActivityController<ChooseRingtoneActivity> choose = Robolectric.buildActivity(ChooseRingtoneActivity.class).setup();
        list(choose.get(), FragmentChooseSongs.class).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click on the first song starts the editor by intent; building the activity from
        // getNextStartedActivity hands it that intent and its extras.
        RingdroidEditActivity a = Robolectric.buildActivity(RingdroidEditActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText start = a.findViewById(R.id.starttext), end = a.findViewById(R.id.endtext);
        // The end field fills in only after the file is read, so the test polls for text; the 48 s
        // written into the file shows as "48.00".
        Start.waitFor(() -> end.length() > 0, false);
        assertEquals("48.00", end.getText().toString());

        start.setText("1.2");
        end.setText("2.4");
        // The editor action makes the editor take in both typed times, 1.2 s and 2.4 s, before the
        // save.
        end.onEditorAction(0);
        a.findViewById(R.id.ivSave).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_name)).setText("Cut");
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // as on a device: Robolectric's stand-in passes a null view
        ((Spinner) d.findViewById(R.id.spinner)).setSelection(DialogSaveEditSong.TYPE_NOTIFICATION);
        // The main looper runs the spinner's selection callback while the property is still set;
        // clearing it afterwards leaves later code on Robolectric's default.
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("robolectric.useRealSpinnerSelection");
        d.findViewById(R.id.btnOk).performClick();

        // Where the OK click is expected to write the cut, under the external storage root.
        File cut = new File(Environment.getExternalStorageDirectory(), "Ringtones/ak41RingTonesMusic/Cut.mp3");
        ((ViewPager) choose.get().findViewById(R.id.viewPager)).setCurrentItem(1); // the tab of the ringtones made
        RecyclerView made = list(choose.get(), FragmentSongCutter.class);
        // The cut spans 2.4 - 1.2 = 1.2 s, and the list shows it in whole seconds as 00:01.
        assertEquals("Cut 00:01", ((TextView) made.getChildAt(0).findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) made.getChildAt(0).findViewById(R.id.tv_duration)).getText());
        made.getChildAt(0).findViewById(R.id.img_more).performClick();
        // A null view is enough here, because performItemClick reaches the ListView's item
        // listener with position 0.
        find(shadowOf(app).getLatestPopupWindow().getContentView(), ListView.class).performItemClick(null, 0, 0); // "Set as ringtone"
        assertEquals(cut.getAbsolutePath(), MusicUtils.INSTANCE.getPathRingtone(a));
        // Counting the MPEG frames of the saved file checks that it holds just the trimmed span.
        assertEquals(50, new Mp3Frames(cut).getFrameCount());
    }

    @Test
    public void editAudioInASongsMoreSheetOpensTheEditor() {
        Activity activity = Robolectric.buildActivity(ChooseRingtoneActivity.class).setup().get();
        new DialogMoreSongUtil(activity).showDialogMore(song, false, true);
        ((BottomSheetDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_edit_audio).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RingdroidEditActivity.class.getName(), next.getComponent().getClassName());
        // The editor must get the song parcelled under "song_share", so the same path arrives.
        assertEquals(song.getmSongPath(), next.<Song>getParcelableExtra("song_share").getmSongPath());
    }

    @Test
    public void setRingtoneInASongsMoreSheetSetsRingtoneAndNotification() {
        Activity activity = Robolectric.buildActivity(ChooseRingtoneActivity.class).setup().get();
        new DialogMoreSongUtil(activity).showDialogMore(song, false, true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_set_ringtone).performClick();
        assertEquals(song.getmSongPath(), MusicUtils.INSTANCE.getPathRingtone(activity));
        // The button is expected to set one sound for both ringtone and notification, so both
        // default URIs match.
        assertEquals(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE),
                RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION));
    }

    /**
     * Finds the first fragment of the given class and returns its rv_song list once at least one
     * row is laid out. When the chooser shows no such fragment, it throws an AssertionError.
     */
    private static RecyclerView list(ChooseRingtoneActivity a, Class<? extends Fragment> page) throws Exception {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!page.isInstance(f)) continue;
            RecyclerView rv = f.requireView().findViewById(R.id.rv_song);
            Start.waitFor(() -> rv.getChildCount() > 0, false);
            return rv;
        }
        throw new AssertionError(page + " not shown");
    }

    /**
     * Searches depth first and returns the view itself when it has the type. Otherwise it returns
     * the first match among its descendants in child order, or null when there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
