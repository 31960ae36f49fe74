/*
 * Glide fetcher that supplies an album's cover as a stream: it opens the MediaStore album-art uri
 * for model.albumID and, only if that open throws, reads the embedded picture of the album's
 * tracks. The stream sits in a field so cleanup can close it once Glide has decoded it.
 */
package com.ak41.mp3playerx.glide;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.ak41.mp3playerx.utils.ArtworkUtils;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Cover of an album: the album art MediaStore keeps, else the picture embedded in one of the album's tracks. */
class AudioCoverFetcher implements DataFetcher<InputStream> {
    private final AudioCover model;
    private final Context context;
    private InputStream stream;

    public AudioCoverFetcher(AudioCover model, Context context) {
        this.model = model;
        this.context = context;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        try {
            // A null stream without an exception skips the fallback and ends in onLoadFailed.
            stream = context.getContentResolver().openInputStream(ArtworkUtils.uri(model.albumID));
        } catch (Exception e) {
            stream = embeddedPicture();
        }
        if (stream != null) {
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new FileNotFoundException("No cover for album " + model.albumID));
        }
    }

    private InputStream embeddedPicture() {
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA}, MediaStore.Audio.Media.ALBUM_ID + "=?",
                new String[]{String.valueOf(model.albumID)}, null)) {
            // Tracks come in the cursor's order; the first with a picture wins, and files that
            // fail to open are skipped.
            while (cursor != null && cursor.moveToNext()) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(cursor.getString(0));
                    byte[] picture = retriever.getEmbeddedPicture();
                    if (picture != null) return new ByteArrayInputStream(picture);
                } catch (Exception ignored) {
                } finally {
                    // Released in finally, so each retriever is freed whether the file opened, had
                    // a picture or threw.
                    retriever.release();
                }
            }
        } catch (Exception ignored) {
        }
        // Null when no track has a picture or the query itself fails; loadData turns that into
        // onLoadFailed.
        return null;
    }

    @Override
    public void cleanup() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Empty: loadData does all its work before returning, so nothing is left running to stop.
     */
    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
