/*
 * Tints a bitmap in a loader: it draws a mutable copy onto itself through a colour-multiplying
 * filter at the given alpha, then hands the copy to the callback and returns it, leaving the
 * source bitmap unchanged.
 */
package com.ak41.mp3playerx.data.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.ak41.mp3playerx.base.BaseAsyncTaskLoader;

public class ChangeColorBitmapAsync extends BaseAsyncTaskLoader<Bitmap> {

    private CallbackChangeColor callbackChangeColor;
    private Bitmap sourceBitmap;
    private int color;
    private int alpha;
    private Context context;

    public ChangeColorBitmapAsync(CallbackChangeColor callback,Context context,Bitmap sourceBitmap, int color, int alpha) {
        super(context);
        this.context = context;
        this.callbackChangeColor = callback;
        this.sourceBitmap = sourceBitmap;
        this.color = color;
        this.alpha = alpha;
    }

    @Override
    public Bitmap loadInBackground() {
        // The copy is mutable so a Canvas can draw into it; drawing it onto itself with an alpha
        // below 255 blends the tinted pixels over the untinted ones instead of replacing them.
        Bitmap resultBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        Paint paint = new Paint();
        ColorFilter filter = new LightingColorFilter(color, 1);
        paint.setColorFilter(filter);
        paint.setAlpha(alpha);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(resultBitmap, 0, 0, paint);
        callbackChangeColor.onChangeComplete(resultBitmap);
        return resultBitmap;
    }

    public interface CallbackChangeColor {
        void onChangeComplete(Bitmap resultBitmap);
    }

}
