package com.ak41.mp3playerx.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

import java.io.File;

/**
 * The type Glide app.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * With glide requests.
     *
     * @param activity the activity
     * @return the glide requests
     */
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /**
     * With glide requests.
     *
     * @param fragment the fragment
     * @return the glide requests
     */
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * With glide requests.
     *
     * @param fragment the fragment
     * @return the glide requests
     */
    @Deprecated
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    /**
     * With glide requests.
     *
     * @param view the view
     * @return the glide requests
     */
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    /**
     * Get glide.
     *
     * @param context the context
     * @return the glide
     */
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * Init.
     *
     * @param glide the glide
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Glide glide) {
        Glide.init(glide);
    }

    /**
     * Init.
     *
     * @param context the context
     * @param builder the builder
     */
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Tear down.
     */
    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * Gets photo cache dir.
     *
     * @param context the context
     * @return the photo cache dir
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Gets photo cache dir.
     *
     * @param context   the context
     * @param cacheName the cache name
     * @return the photo cache dir
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Enable hardware bitmaps.
     */
    @SuppressLint("VisibleForTests")
    public static void enableHardwareBitmaps() {
        HardwareConfigState.getInstance().unblockHardwareBitmaps();
    }
}
