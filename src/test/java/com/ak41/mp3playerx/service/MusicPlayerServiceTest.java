/*
 * Exercises the music service directly. Each test builds and creates the service, reaches it
 * through its binder, and plays a queue of three 10-second MP3s written to a temporary folder.
 * Commands go in as start intents whose action is a shared prefix plus a name such as PLAYPAUSE or
 * NEXT. After each command every looper is drained, so posted work settles before the asserts.
 * Other tests reach the service as the platform would: through audio focus, broadcasts, sensor
 * events, notification actions, the media-button receiver, and screens whose started-service
 * intents feed() replays. Preferences set before play choose the repeat mode, shuffle, shake count
 * and lock-screen player.
 */
package com.ak41.mp3playerx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.ui.activity.EqualizerActivity;
import com.ak41.mp3playerx.ui.activity.LockScreenPlayerActivity;
import com.ak41.mp3playerx.ui.dialog.DialogTimer;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerServiceTest {
    /**
     * Prefix of each command action built by send(); a bare name such as "NEXT" is appended to it.
     */
    private static final String ACTION = "com.xturn.mp3equalizer.ACTION.";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ArrayList<Song> songs = new ArrayList<>();
    private ServiceController<MusicPlayerService> controller;
    private MusicPlayerService service;
    private PreferenceUtils prefs;
    private IBinder binder;

    @Before
    public void setUp() throws Exception {
        // Writes three files, 0.mp3 to 2.mp3, ten seconds each. Their Song objects have ids 1 to 3
        // and a matching duration in milliseconds.
        File dir = tmp.newFolder("Music");
        for (int i = 0; i < 3; i++) {
            File f = new File(dir, i + ".mp3");
            DeviceHost.writeMp3(f, "Song" + i, "Artist", "Album", 10);
            Song s = new Song();
            s.setId(i + 1);
            s.setTitle("Song" + i);
            s.setArtist("Artist");
            s.setmSongPath(f.getAbsolutePath());
            s.setDuration("10000");
            songs.add(s);
        }
        DeviceHost.install(app, dir);
        prefs = PreferenceUtils.getInstance(app);
        // Adds an accelerometer, so getDefaultSensor finds one both for the service and for the
        // shake test's events.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent bind = new Intent(app, MusicPlayerService.class);
        controller = Robolectric.buildService(MusicPlayerService.class, bind).create();
        // onBind is called by hand on the created service, and the binder is kept so the
        // lock-screen test can give this same instance to a screen that binds.
        binder = controller.get().onBind(bind);
        service = ((MusicPlayerService.MusicServiceBinder) binder).getService();
    }

    @After
    public void tearDown() {
        // Destroying the service runs its onDestroy before the next test builds a new one.
        controller.destroy();
    }

    private void send(String action) {
        // Every command goes in with flags 0 and start id 1, and idle() then runs what the command
        // posted.
        controller.withIntent(new Intent(app, MusicPlayerService.class).setAction(ACTION + action)).startCommand(0, 1);
        idle();
    }

    private void idle() {
        // Background loopers are idled first and the main looper last, because work finished on a
        // background looper may post results to the main one.
        for (Looper l : ShadowLooper.getAllLoopers()) shadowOf(l).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the service intents the app started, as Android would. */
    private void feed() {
        // Each intent the app passed to startService is taken off the queue in order and delivered
        // to this service; the loop ends when the queue is empty.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) controller.withIntent(i).startCommand(0, 1);
        idle();
    }

    /** The service's own effect: android-all 35's AudioEffect setup is not shadowed, so ShadowAudioEffect lists none. */
    private <T extends AudioEffect> T effect(Class<T> type, String field) {
        // Reading the service's private field by name means the assert sees the very effect the
        // service configured.
        return type.cast(ReflectionHelpers.getField(service, field));
    }

    private void play(ArrayList<Song> list, int pos) {
        // The queue and position must be set first; SETDATAPLAYER then starts playback from that
        // position.
        service.setListMusic(list, pos);
        send("SETDATAPLAYER");
    }

    private String title() {
        return service.getCurentSong().getTitle();
    }

    @Test
    public void previousPlaysTheSongBefore() {
        play(songs, 1);
        // PRIVE from position 1 steps back to position 0, and playback goes on.
        send("PRIVE");
        assertEquals("Song0", title());
        assertTrue(service.isPlay());
    }

    @Test
    public void removingSongsFromTheQueueSkipsOnlyAPlayingOne() {
        play(songs, 0);
        ArrayList<Song> gone = new ArrayList<>();
        // Removing a queued song that is not playing keeps Song0. Removing the playing Song0 moves
        // on to Song1, which keeps playing.
        gone.add(songs.get(2));
        service.removeSong(gone);
        idle();
        assertEquals("Song0", title());
        gone.set(0, songs.get(0));
        service.removeSong(gone);
        idle();
        assertEquals("Song1", title());
        assertTrue(service.isPlay());
    }

    @Test
    public void repeatModesDecideWhatFollowsTheEndOfASong() {
        // 11 s of looper time passes the 10-second end of each song. With value 3 Song0 replays;
        // with 1 the last song wraps to the first; with 0 the last song stays, stopped.
        prefs.putInt("loop_music", 3);
        play(songs, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Song0", title());
        assertTrue(service.isPlay());
        prefs.putInt("loop_music", 1);
        play(songs, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Song0", title());
        assertTrue(service.isPlay());
        prefs.putInt("loop_music", 0);
        play(songs, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("Song2", title());
        assertFalse(service.isPlay());
    }

    @Test
    public void sleepTimerFromTheDialogPausesWhenItEndsUnlessCancelled() {
        // Replaying the same song keeps playback going, so only the timer can stop it within the
        // minute.
        prefs.putInt("loop_music", 3);
        play(songs, 0);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        new DialogTimer(screen, null, null, service).updateTimer(1);
        // The one-minute timer from updateTimer(1) has not fired at 58 s, and it has fired by 61
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertTrue(service.isPlay());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(service.isPlay());
        send("PLAYPAUSE");
        new DialogTimer(screen, null, null, service).updateTimer(1);
        // Setting 1 and then 0 on fresh dialog instances must cancel the timer, so playback
        // continues 61 s later.
        new DialogTimer(screen, null, null, service).updateTimer(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(service.isPlay());
    }

    @Test
    public void shufflePutsTheChosenSongFirstAndRestoresTheOrder() {
        // With shuffle on, all three titles must be there once each, with the chosen Song2 first.
        // Turning shuffle off restores the original order and puts the position back at Song2's
        // index 2.
        prefs.putBoolean("shuffle_music", true);
        play(songs, 2);
        HashSet<String> titles = new HashSet<>();
        for (Song s : service.getListAudio()) titles.add(s.getTitle());
        assertEquals(3, titles.size());
        assertEquals("Song2", service.getListAudio().get(0).getTitle());
        service.shuffleMusicFromActivityPlayer(false);
        assertEquals(2, service.getSongPos());
        assertEquals("Song0", service.getListAudio().get(0).getTitle());
    }

    @Test
    public void playPauseFromScreensAndNotificationStopFromNotification() throws Exception {
        play(songs, 0);
        send("PLAYPAUSE");
        assertFalse(service.isPlay());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification posted under the service's id carries the title and four actions. Its
        // second action, sent as a PendingIntent, resumes playback after the pause.
        Notification n = shadowOf(nm).getNotification(MusicPlayerService.NOTIFICATION_ID);
        assertEquals("Song0", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(4, n.actions.length);
        n.actions[1].actionIntent.send();
        idle();
        assertTrue(service.isPlay());
        // STOP clears the running flag and removes every notification of the manager.
        send("STOP");
        assertFalse(MusicPlayerService.isServiceRunning);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void audioFocusLossPausesAndGainResumes() {
        play(songs, 0);
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The listener of the service's latest audio-focus request is called directly, as the
        // platform would call it.
        AudioManager.OnAudioFocusChangeListener l = shadowOf(am).getLastAudioFocusRequest().listener;
        l.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle();
        assertFalse(service.isPlay());
        l.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        assertTrue(service.isPlay());
    }

    @Test
    public void headsetUnplugAndBluetoothDisconnectPause() {
        play(songs, 0);
        // A becoming-noisy broadcast must pause. PLAYPAUSE then resumes, so the pause from the
        // Bluetooth ACL disconnect that follows can be seen.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertFalse(service.isPlay());
        send("PLAYPAUSE");
        assertTrue(service.isPlay());
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED));
        idle();
        assertFalse(service.isPlay());
    }

    @Test
    public void shakingTheSetCountSkipsToNextSong() throws InterruptedException {
        // With two shakes required, one 40 m/s² jolt on the x axis must not skip, and the second
        // jolt must.
        prefs.putInt("shake_count", 2);
        play(songs, 0);
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        SensorEventBuilder shake = SensorEventBuilder.newBuilder().setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{40, 0, 0});
        shadowOf(sm).sendSensorEventToListeners(shake.build());
        idle();
        assertEquals("Song0", title());
        Thread.sleep(600); // ShakeDetector counts shakes at least 500 ms apart on the wall clock
        shadowOf(sm).sendSensorEventToListeners(shake.build());
        idle();
        assertEquals("Song1", title());
    }

    @Test
    public void mediaNextKeyStartsTheServiceWithNext() {
        play(songs, 0);
        // MediaButtonReceiver is expected to start the service with a next command; feed()
        // delivers that started intent to this service.
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).setClass(app, MediaButtonReceiver.class)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        idle();
        feed();
        assertEquals("Song1", title());
    }

    @Test
    public void equalizerScreenSetsPresetAndBandOfThePlayersEqualizer() {
        play(songs, 0);
        EqualizerActivity eq = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        // The switch and the spinner send their changes as service intents, which feed() delivers
        // after each step; preset 3 must reach the service's equalizer.
        eq.sw_equalizer.setChecked(true);
        feed();
        eq.spiner.setSelection(3);
        feed();
        assertEquals(3, effect(Equalizer.class, "equalizer").getCurrentPreset());
        tap(eq.slider1, 0.75f); // a band moved on a built-in preset: the screen turns to Custom
        // The level the screen shows for band 0 after the tap, read before any service intent is
        // delivered.
        int level = eq.convertProgress(eq.slider1.getProgress());
        // A second feed delivers intents that were started while idle() ran at the end of the
        // first.
        feed();
        feed();
        // Expects the spinner's last entry to be selected, the slider's level to be unchanged, and
        // band 0 of the service's equalizer to hold that same level.
        assertEquals((eq.spiner.getCount() - 1) + " " + level + " " + level, eq.spiner.getSelectedItemPosition() + " "
                + eq.convertProgress(eq.slider1.getProgress()) + " " + effect(Equalizer.class, "equalizer").getBandLevel((short) 0));
    }

    /**
     * Sends a down and then an up 10 ms apart, at the given fraction of the width and at
     * mid-height, so a slider takes them as a tap there.
     */
    private static void tap(View view, float across) {
        float x = view.getWidth() * across;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void bassSwitchAndKnobsSetBassBoostAndVirtualizer() {
        play(songs, 0);
        EqualizerActivity eq = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        eq.sw_EnableBass.setChecked(true);
        feed();
        // Knob progress of 0.5 and 0.3 is expected to arrive as strengths 500 and 300.
        eq.bassSlider.setProgress(0.5f);
        eq.virtualSlider.setProgress(0.3f);
        feed();
        assertEquals(500, effect(BassBoost.class, "bassBooster").getRoundedStrength());
        assertEquals(300, effect(Virtualizer.class, "virtualizer").getRoundedStrength());
        // After NEXT moves to Song1, both strengths must still be 500 and 300.
        send("NEXT"); // as the mini player sends it: no effect extras
        assertEquals("Song1 500 300", title() + " " + effect(BassBoost.class, "bassBooster").getRoundedStrength() + " "
                + effect(Virtualizer.class, "virtualizer").getRoundedStrength());
    }

    @Test
    public void screenOffWhilePlayingOpensTheLockScreenPlayer() {
        // With the lock-screen player on, a screen-off broadcast during playback must start
        // LockScreenPlayerActivity.
        prefs.putBoolean("lockscreen_player", true);
        play(songs, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle();
        Intent lock = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenPlayerActivity.class.getName(), lock.getComponent().getClassName());
        // The test's binder is registered so the lock screen binds to this same service. Two
        // seconds of looper time let it show the title and artist joined by " * ".
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class), binder);
        LockScreenPlayerActivity screen = Robolectric.buildActivity(LockScreenPlayerActivity.class, lock).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Song0 * Artist", screen.tvNameSong.getText().toString());
    }
}
