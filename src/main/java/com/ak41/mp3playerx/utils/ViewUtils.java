/*
 * Static view helpers whose only state is lastClickTime, which every caller of isDoubleClick in
 * the process shares, so a click on one screen can make a click on another count as double. The
 * bitmap helpers let non-bitmap drawables such as vectors be used where a Bitmap is needed. The
 * remaining helpers tint views white, pick the library background and pin a playlist shortcut.
 */
package com.ak41.mp3playerx.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.ak41.mp3playerx.R;
import com.simplemobiletools.commons.extensions.ContextKt;

import java.util.List;

public class ViewUtils {

    /**
     * Starts half a second back so the first isDoubleClick call returns false: now minus -500 is
     * at least 500.
     */
    private static long lastClickTime = -500;

    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        return drawableToBitmap(AppCompatResources.getDrawable(context, drawableId));
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already holds a bitmap returns that bitmap without drawing
        // anything.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, so each side is at least 1 pixel; a colour
        // drawable becomes a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()), Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Cross-fades the image of the view to the new bitmap. */
    public static void ImageViewAnimatedChange(Context context, ImageView imageView, Bitmap newImage) {
        Animation animOut = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        Animation animIn = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        animOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The new bitmap is set only when the fade-out ends, so the old image is what
                // fades away and the fade-in shows the new one.
                imageView.setImageBitmap(newImage);
                imageView.startAnimation(animIn);
            }
        });
        imageView.startAnimation(animOut);
    }

    /** True when called again within half a second of the last accepted click. */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // Rejected calls leave lastClickTime unchanged, so taps 300 ms apart pass every other
        // time: at 0, 600 and 1200.
        if (now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }

    public static void updateTextColor(Context context, List<TextView> textViews, List<ImageView> imageViews) {
        for (TextView textView : textViews) textView.setTextColor(Color.WHITE);
        for (ImageView imageView : imageViews) imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
    }

    public static void updateTextColorAndIcon(Context context, List<TextView> textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(Color.WHITE);
            for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
                // mutate gives this view its own drawable state, so the white filter does not
                // reach other views using the same resource drawable.
                if (drawable != null) drawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /** The library background the user picked (own image, else the default). */
    public static void changeBackground(Context context, View view) {
        String path = ContextKt.getBaseConfig(context).getBackgroundImageLibrary();
        // An empty path and a file that cannot be decoded both give null, and both fall back to
        // the bundled bg1 drawable.
        Drawable drawable = path.isEmpty() ? null : Drawable.createFromPath(path);
        if (drawable != null) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundResource(R.drawable.bg1);
        }
    }

    public static int getWidthScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void createShortcutPlaylist(Context context, String playlistId, String playlistName) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setClassName(context, "com.ak41.mp3playerx.ui.activity.PlaylistActivity")
                .putExtra("playlist_id", playlistId)
                .putExtra("playlist_name", playlistName);
        // The shortcut id is "playlist_" plus the playlist id, so a given playlist always maps to
        // the same shortcut id; the intent opens PlaylistActivity by class name with the id and
        // name as extras.
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "playlist_" + playlistId)
                .setShortLabel(playlistName)
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
