/*
 * Glide's app-level module, which teaches Glide to load AudioCover models as InputStreams by
 * registering AudioCoverLoader's factory.
 */
package com.ak41.mp3playerx.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

@GlideModule
public class AudioCoverModule extends AppGlideModule {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // append places this loader after any already registered for the same model and data
        // types.
        registry.append(AudioCover.class, InputStream.class, new AudioCoverLoader.Factory(context));
    }
}
