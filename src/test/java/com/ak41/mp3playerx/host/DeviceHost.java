package com.ak41.mp3playerx.host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.utils.ViewUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/** The device parts Robolectric lacks: a media store holding a folder's audio files, and players that know them. */
public final class DeviceHost {
    /**
     * Held in a static field because java.util.logging keeps loggers only weakly, so a level set
     * on an unreferenced logger can be lost.
     */
    private static final Logger TAGGER_LOG = Logger.getLogger("org.jaudiotagger");
    /**
     * Parallel to COLUMNS: KEYS[i] is answered with the row's COLUMNS[i], so both arrays keep the
     * same length and order.
     */
    private static final int[] KEYS = {MediaMetadataRetriever.METADATA_KEY_DURATION, MediaMetadataRetriever.METADATA_KEY_TITLE,
            MediaMetadataRetriever.METADATA_KEY_ARTIST, MediaMetadataRetriever.METADATA_KEY_ALBUM,
            MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST, MediaMetadataRetriever.METADATA_KEY_COMPOSER,
            MediaMetadataRetriever.METADATA_KEY_GENRE, MediaMetadataRetriever.METADATA_KEY_YEAR,
            MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, MediaMetadataRetriever.METADATA_KEY_MIMETYPE,
            MediaMetadataRetriever.METADATA_KEY_BITRATE};
    private static final String[] COLUMNS = {"duration", "title", "artist", "album", "album_artist", "composer",
            "genre", "year", "track", "mime_type", "bitrate"};

    static {
        // Turns off jaudiotagger's logging for every read and write these hosts make.
        TAGGER_LOG.setLevel(Level.OFF);
    }

    private DeviceHost() {
    }

    /** Registers the media store (once per test) and scans musicDir's audio files (if any) into it; returns the files added. */
    public static List<File> install(Application app, File musicDir) {
        // An earlier install in the same test has already registered the store, so its rows are
        // kept and only new files are added.
        ContentProvider p = ShadowContentResolver.getProvider(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        MediaStoreHost store;
        if (p instanceof MediaStoreHost) {
            store = (MediaStoreHost) p;
        } else { // a new test, as a fresh process: EventBus.getDefault() outlives tests (services earlier tests left would
            // answer its events), the double-click guard's static time would outlive the clock that restarts, and
            // ButterKnife's click guard stays shut if a test ends before the main looper runs the post that reopens it
            ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
            // Below zero, so the guard's stored time lies before the restarted clock's start.
            ReflectionHelpers.setStaticField(ViewUtils.class, "lastClickTime", -500L);
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
            MusicPlayerService.isServiceRunning = false;
            ProviderInfo info = new ProviderInfo();
            info.authority = MediaStore.AUTHORITY;
            store = new MediaStoreHost();
            // attachInfo runs onCreate, which builds the empty database before the first scan.
            store.attachInfo(app, info);
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        }
        List<File> files = new ArrayList<>(), added = new ArrayList<>();
        walk(musicDir, files);
        for (File f : files) {
            // Only rows actually inserted count: a non-audio file returns -1, and so does a path
            // the store already holds, because _data is unique.
            if (store.scan(f, null) > 0) added.add(f);
        }
        return added;
    }

    private static void walk(File dir, List<File> out) {
        // A null directory, a missing one or a plain file all yield nothing.
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        // Sorted by path, so files are scanned, and given ids, in name order: 0.mp3, 1.mp3, 2.mp3
        // get ids 1, 2, 3 in a fresh store.
        Arrays.sort(list);
        for (File f : list) {
            if (f.isDirectory()) walk(f, out);
            else out.add(f);
        }
    }

    /** Tells MediaPlayer and MediaMetadataRetriever the duration and tags of a media store row, by path and by URI. */
    static void know(Context context, ContentValues row) {
        String path = row.getAsString("_data");
        Uri content = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row.getAsLong("_id"));
        for (DataSource ds : new DataSource[]{DataSource.toDataSource(path), DataSource.toDataSource(context, content),
                DataSource.toDataSource(context, Uri.parse("file://" + path)),
                DataSource.toDataSource(context, Uri.fromFile(new File(path)))}) {
            // The duration is in milliseconds, and the zero means preparing takes no time.
            ShadowMediaPlayer.addMediaInfo(ds, new ShadowMediaPlayer.MediaInfo(row.getAsInteger("duration"), 0));
            for (int i = 0; i < KEYS.length; i++) {
                ShadowMediaMetadataRetriever.addMetadata(ds, KEYS[i], row.getAsString(COLUMNS[i]));
            }
        }
    }

    /** Writes an MP3 of the given length: silent MPEG-1 Layer III frames (128 kbit/s, 48 kHz, mono) and an ID3v2 tag. */
    public static void writeMp3(File f, String title, String artist, String album, int seconds) throws Exception {
        byte[] frame = new byte[384]; // 144 * 128000 / 48000 bytes, 1152 samples = 24 ms
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB; // MPEG-1, Layer III, no CRC
        frame[2] = (byte) 0x94; // 128 kbit/s, 48 kHz, no padding
        frame[3] = (byte) 0xC0; // mono
        try (OutputStream o = new BufferedOutputStream(new FileOutputStream(f))) {
            // Rounds up to whole 24 ms frames: 10 s gives (10000 + 23) / 24 = 417 frames, 10.008
            // s; 48 s gives exactly 2000.
            for (int i = 0; i < (seconds * 1000 + 23) / 24; i++) o.write(frame);
        }
        // The tag is added after the frames exist, so jaudiotagger finds a valid MP3 to attach it
        // to.
        AudioFile af = AudioFileIO.read(f);
        Tag t = af.getTagOrCreateAndSetDefault();
        t.setField(FieldKey.TITLE, title);
        t.setField(FieldKey.ARTIST, artist);
        t.setField(FieldKey.ALBUM, album);
        af.commit();
    }
}
