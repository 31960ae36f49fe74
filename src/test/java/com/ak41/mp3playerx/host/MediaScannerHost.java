package com.ak41.mp3playerx.host;

import android.content.ContentProvider;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

/**
 * The system's media scanner behind MediaScannerConnection.scanFile (Robolectric's own shadow only notes the paths):
 * as Android does, on a background thread with a looper, it reads each file again into the media store and calls
 * the app back with the file's URI.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerHost {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        // Each call gets its own thread, which quits after its batch.
        HandlerThread scanner = new HandlerThread("MediaScanner");
        scanner.start();
        // Posted, so callbacks come on the scanner thread after scanFile has returned, never on
        // the caller's thread.
        new Handler(scanner.getLooper()).post(() -> {
            ContentProvider store = ShadowContentResolver.getProvider(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
            for (String path : paths) {
                // A null URI when there is no such store or the file can't be read as audio.
                Uri uri = store instanceof MediaStoreHost ? ((MediaStoreHost) store).rescan(new File(path)) : null;
                if (callback != null) callback.onScanCompleted(path, uri);
            }
            // quitSafely lets the posted batch finish first.
            scanner.quitSafely();
        });
    }
}
