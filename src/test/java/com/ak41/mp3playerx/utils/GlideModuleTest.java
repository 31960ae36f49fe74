package com.ak41.mp3playerx.utils;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.ak41.mp3playerx.glide.AudioCover;
import com.ak41.mp3playerx.glide.GlideApp;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideModuleTest {

    /** GlideApp.with casts Glide's request manager; album covers load through the app module's AudioCover loader. */
    @Test
    public void glideHandsOutTheAppRequestsAndKnowsAudioCovers() {
        Context context = RuntimeEnvironment.getApplication();
        GlideApp.with(context);
        assertFalse(Glide.get(context).getRegistry().getModelLoaders(new AudioCover(1)).isEmpty());
    }
}
