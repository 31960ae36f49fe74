/*
 * Shares one or many audio files through a chooser. Each path becomes a content URI of this
 * provider, and read permission is granted to the receiving app.
 */
package com.ak41.mp3playerx.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ak41.mp3playerx.R;

import java.io.File;
import java.util.ArrayList;

/** The app's file provider (authority "&lt;package&gt;.fileprovider"), sharing audio files with other apps. */
public class FileProvider extends androidx.core.content.FileProvider {

    public static Uri getUriForFile(Context context, String path) {
        // The authority is the package name plus .fileprovider and must match the provider's
        // manifest entry; androidx throws IllegalArgumentException for a file outside the
        // configured paths.
        return getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    public static void share(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, getUriForFile(context, path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    public static void share(Context context, ArrayList<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        // A path that cannot be mapped throws here, before any intent is sent.
        for (String path : paths) uris.add(getUriForFile(context, path));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("audio/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startChooser(context, intent);
    }

    private static void startChooser(Context context, Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as a service.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
