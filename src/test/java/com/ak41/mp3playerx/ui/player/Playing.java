package com.ak41.mp3playerx.ui.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.query_folder.GetSongFolder;
import com.ak41.mp3playerx.service.MusicPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Songs in the stand-in media store and the playback service bound and started as Android would run it. */
final class Playing {
    final Application app = RuntimeEnvironment.getApplication();
    final MusicPlayerService service;
    final ArrayList<Song> songs;
    /**
     * Each delivered start gets a new, increasing id, as Android gives one to each onStartCommand.
     */
    private int startId;

    /** Writes one 40 s song per title into dir, loads them as the app lists a folder, and binds the service. */
    Playing(File dir, String... titles) throws Exception {
        // Every song has the artist Ann and the album One, which PlayerTest relies on.
        for (String t : titles) DeviceHost.writeMp3(new File(dir, t + ".mp3"), t, "Ann", "One", 40);
        DeviceHost.install(app, dir);
        // The same folder key as in Screens.install: the hash code of the lower-cased absolute
        // path.
        songs = new GetSongFolder(app).getSongsByParentId(dir.getAbsolutePath().toLowerCase().hashCode());
        MusicPlayerService s = Robolectric.buildService(MusicPlayerService.class).create().get();
        service = ((MusicPlayerService.MusicServiceBinder) s.onBind(new Intent())).getService();
        // Screens that bind to the service get its binder, so they drive this same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class), s.onBind(new Intent()));
    }

    Playing play(int pos) {
        return play(songs, pos);
    }

    Playing play(List<Song> list, int pos) {
        // The service gets a copy, so reordering or removing songs in its queue leaves songs
        // unchanged.
        service.setListMusic(new ArrayList<>(list), pos);
        // Robolectric only records started services. idle() hands this intent to onStartCommand.
        app.startService(new Intent(app, MusicPlayerService.class).setAction("com.xturn.mp3equalizer.ACTION.SETDATAPLAYER"));
        idle();
        return this;
    }

    /** Runs the main queue and hands the started-service intents to onStartCommand. */
    void idle() {
        // Three rounds of 300 ms. Intents are drained on every round, because handling one may
        // start another.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            for (Intent in; (in = shadowOf(app).getNextStartedService()) != null; ) service.onStartCommand(in, 0, ++startId);
        }
    }

    /** Idles until the app's background threads have done what done says; Start's loop, which fails after 25 s. */
    void until(BooleanSupplier done) throws InterruptedException {
        // Idling inside the condition keeps delivering service intents while waiting.
        Start.waitFor(() -> {
            idle();
            return done.getAsBoolean();
        }, false);
    }

    String title() {
        return service.getCurentSong().getTitle();
    }
}
