/*
 * Glide model loader that turns an AudioCover into an InputStream. The Factory registered by the
 * module builds a new loader on each build call, all sharing the same context. Each request gets a
 * load descriptor that pairs a cache key with an AudioCoverFetcher, which does the fetching.
 */
package com.ak41.mp3playerx.glide;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

class AudioCoverLoader implements ModelLoader<AudioCover, InputStream> {
    private final Context context;

    public AudioCoverLoader(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public LoadData<InputStream> buildLoadData(@NonNull AudioCover audioCover, int width, int height, @NonNull Options options) {
        // The key wraps the AudioCover itself, which does not override equals or hashCode, so two
        // instances with the same albumID give different keys. Width, height and options are not
        // used.
        return new LoadData<>(new ObjectKey(audioCover), new AudioCoverFetcher(audioCover, context));
    }

    @Override
    public boolean handles(@NonNull AudioCover audioCover) {
        // Accepts every AudioCover, whatever its albumID.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<AudioCover, InputStream> {

        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<AudioCover, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new AudioCoverLoader(context);
        }

        @Override
        public void teardown() {

        }
    }
}
