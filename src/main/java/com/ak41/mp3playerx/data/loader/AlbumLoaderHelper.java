/*
 * Holds a static string helper and a shared listener that scales a view evenly to an animator's
 * current value.
 */
package com.ak41.mp3playerx.data.loader;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.internal.MultiViewUpdateListener;

import java.util.ArrayList;

public final class AlbumLoaderHelper implements MultiViewUpdateListener.Listener {

    /**
     * Appends element i to the builder and returns its whole content, e.g. builder "ab" plus item
     * "c" returns "abc".
     */
    public static String appendItem(ArrayList list_song, int i, StringBuilder builder) {
        builder.append(list_song.get(i));
        return builder.toString();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation, View view) {
        Object animatedValue = animation.getAnimatedValue();

        // Cast assumes the animator produces Float values; the same value sets both X and Y scale.
        Float scale = (Float) animatedValue;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static final AlbumLoaderHelper INSTANCE = new AlbumLoaderHelper();

}
