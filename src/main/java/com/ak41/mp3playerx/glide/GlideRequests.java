package com.ak41.mp3playerx.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Extension of {@link RequestManager}.
 *
 * <p>This class overrides the inherited {@link RequestManager} methods that return
 * {@link com.bumptech.glide.RequestBuilder}s so that {@link GlideRequest}s are
 * returned with covariant return types.
 */
public class GlideRequests extends RequestManager {
    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Applies the given options, wrapping them in {@link GlideOptions} first if they are
     * plain {@link RequestOptions}.
     *
     * @param toSet The new defaults to apply.
     */
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * Equivalent to calling {@link #as(Class)} with {@link Bitmap}.class.  See {@link #as(Class)}
     * for more details and restrictions on valid resource types.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * Equivalent to calling {@link #as(Class)} with {@link Drawable}.class.  See {@link #as(Class)} for
     * more details and restrictions on valid resource types.
     *
     * @see #as(Class)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Equivalent to calling {@link #as(Class)} with {@link GifDrawable}.class.  See
     * {@link #as(Class)} for more details and restrictions on valid resource types.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    /**
     * Override designed to change return type.
     *
     * @see #download(Object)
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * Override designed to change return type.
     *
     * @see #downloadOnly()
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    /**
     * Override designed to change return type and delegate to {@link GlideRequest#load(Bitmap)}.
     *
     * @see #load(Bitmap)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    /**
     * Override designed to change return type and delegate to {@link GlideRequest#load(Drawable)}.
     *
     * @see #load(Drawable)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    /**
     * Override designed to change return type and delegate to {@link GlideRequest#load(String)}.
     *
     * @see #load(String)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * Override designed to change return type and delegate to {@link GlideRequest#load(Uri)}.
     *
     * @see #load(Uri)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    /**
     * Override designed to change return type and delegate to {@link GlideRequest#load(File)}.
     *
     * @see #load(File)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    /**
     * Override designed to change return type and delegate to {@link
     * GlideRequest#load(Integer)}.
     *
     * @see #load(Integer)
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> load(
            @RawRes @DrawableRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Override designed to change return type and delegate to {@link GlideRequest#load(URL)}.
     *
     * @see #load(URL)
     */
    @CheckResult
    @Deprecated
    @Override
    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    /**
     * Override designed to change return type and delegate to {@link GlideRequest#load(byte[])}.
     *
     * @see #load(byte[])
     */
    @CheckResult
    @SuppressWarnings({"unchecked", "deprecation"})
    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Override designed to change return type and delegate to {@link GlideRequest#load(Object)}.
     *
     * @see #load(Object)
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Returns a {@link GlideRequest} for the given resource class.
     *
     * @see RequestManager#as(Class)
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }
}
