/*
 * Builds an album-art content Uri by appending the album id as its last path segment;
 * getAlbumArtUri delegates to uri.
 */
package com.ak41.mp3playerx.utils;

import android.content.ContentUris;
import android.net.Uri;

public class ArtworkUtils {

    private static final Uri ALBUM_ART = Uri.parse("content://media/external/audio/albumart");

    public static Uri uri(long albumId) {
        return ContentUris.withAppendedId(ALBUM_ART, albumId);
    }

    public static Uri getAlbumArtUri(long albumId) {
        return uri(albumId);
    }
}
