package com.ak41.mp3playerx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.utils.PreferenceUtils;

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
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerServiceTest {
    private static final String ACTION = "com.xturn.mp3equalizer.ACTION.";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ArrayList<Song> songs = new ArrayList<>();
    private ServiceController<MusicPlayerService> controller;
    private MusicPlayerService service;
    private PreferenceUtils prefs;

    @Before
    public void setUp() throws Exception {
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
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        Intent bind = new Intent(app, MusicPlayerService.class);
        controller = Robolectric.buildService(MusicPlayerService.class, bind).create();
        service = ((MusicPlayerService.MusicServiceBinder) controller.get().onBind(bind)).getService();
    }

    private void send(String action) {
        controller.withIntent(new Intent(app, MusicPlayerService.class).setAction(ACTION + action)).startCommand(0, 1);
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void play(ArrayList<Song> list, int pos) {
        service.setListMusic(list, pos);
        send("SETDATAPLAYER");
    }

    private String title() {
        return service.getCurentSong().getTitle();
    }

    @Test
    public void nextAndPreviousPlayTheNeighbourSongs() {
        play(songs, 0);
        assertTrue(service.isPlay());
        assertEquals("Song0", title());
        send("NEXT");
        assertEquals("Song1", title());
        assertTrue(service.isPlay());
        send("PRIVE");
        assertEquals("Song0", title());
        assertTrue(service.isPlay());
    }

    @Test
    public void repeatModesDecideWhatFollowsTheEndOfASong() {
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
    public void sleepTimerPausesPlaybackWhenItEnds() {
        play(songs, 0);
        prefs.setTimmer(System.currentTimeMillis() + 5000);
        service.startTimer(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(service.isPlay());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(service.isPlay());
    }

    @Test
    public void shufflePutsTheChosenSongFirstAndRestoresTheOrder() {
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
    public void playNextGoesBeforeTheQueueEnd() {
        play(new ArrayList<>(songs.subList(0, 1)), 0);
        service.addToQueue(songs.get(1));
        service.addSongToNext(songs.get(2));
        send("NEXT");
        assertEquals("Song2", title());
        send("NEXT");
        assertEquals("Song1", title());
    }

    @Test
    public void seekMovesThePlayPosition() {
        play(songs, 0);
        service.seekMusic(4000);
        idle();
        assertTrue(service.getCurrentProgress() >= 4000);
        assertTrue(service.isPlay());
    }

        @Test
    public void audioFocusLossPausesAndGainResumes() {
        play(songs, 0);
        AudioManager am = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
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
    public void shakingTheSetCountSkipsToNextSong() {
        prefs.putInt("shake_count", 1);
        play(songs, 0);
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[]{40, 0, 0}).build());
        idle();
        assertEquals("Song1", title());
    }

    }
