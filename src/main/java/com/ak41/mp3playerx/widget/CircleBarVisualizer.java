/*
 * Draws the inherited bytes buffer as 120 radial bars around a circle centred in the view, filled
 * with a vertical pink gradient, and offers a helper that crops a bitmap to a circle. init sets
 * radius to the sentinel -1, so the first onDraw sizes the circle and the stroke from the view and
 * later draws reuse them. Each draw rebuilds the bar endpoints from bytes, draws them, then calls
 * the base onDraw.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

public class CircleBarVisualizer extends BaseVisualizer {

    private float[] points;
    private Paint circlePaint;
    private int radius;

    public CircleBarVisualizer(Context context) {
        super(context);
    }

    public CircleBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleBarVisualizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Paints an opaque circle whose diameter equals the bitmap width, then draws the bitmap with
     * SRC_IN so only pixels inside that circle remain and the corners turn transparent.
     */
    public static Bitmap getCircledBitmap(Bitmap bitmap){
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2,
                bitmap.getWidth() / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    @Override
    public void init() {
        paint.setStyle(Paint.Style.STROKE);
        circlePaint = new Paint();
        radius = -1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Computed once: a 1000x800 view gives radius 800*0.65/2 = 260, circumference about 1633.6
        // and stroke 1633.6/120/2 ≈ 6.8, so each bar fills half of its share of the ring.
        if(radius == -1){
            radius = (int) ( ((getHeight() < getWidth() ? getHeight() : getWidth()) * 0.65)/2);
            double perimiter = radius * Math.PI * 2;
            paint.setStrokeWidth( (float) (perimiter / 120) / 2 );

            circlePaint.setStyle(Paint.Style.STROKE);
        }

        paint.setShader(new LinearGradient(0,0,0, getHeight(),
                Color.parseColor("#f50857"), Color.parseColor("#d60181"),
                Shader.TileMode.MIRROR));
        circlePaint.setShader(new LinearGradient(0,0,0, getHeight(),
                Color.parseColor("#f50857"), Color.parseColor("#d60181"),
                Shader.TileMode.MIRROR));

        if(this.bytes != null) {

            if(points == null || points.length < this.bytes.length * 4){
                points = new float[this.bytes.length * 4];
            }

            int strength = 0;

            for (int i = 0; i < 120; i++) {

                // The samples are spread across the buffer: i = 119 reads index ceil(1011.5) =
                // 1012, so bytes needs at least 1013 entries.
                int point = (int)Math.ceil(i * 8.5);

                strength = this.bytes[point];
                strength = Math.abs(strength);
                // narrowed to a byte, so a value of 128 wraps to -128
                strength = (byte) (-strength + 128);

                // A sample of -100 gives abs 100 and then 28, so in an 800 px high view the bar is
                // 200*28/128 = 43 px.
                int barLength = (getHeight() / 4 * strength) / 128;

                // Bars sit 3 degrees apart (120 × 3 = 360). Each starts on the circle and extends
                // outward by barLength along the same angle, and its four floats are one line's
                // two endpoints.
                points[i * 4] = (float) (getWidth() / 2 + radius
                        * Math.cos(Math.toRadians(i * 3)));
                points[i * 4 + 1] = (float) (getHeight() / 2 + radius
                        * Math.sin(Math.toRadians(i * 3)));
                points[i * 4 + 2] = (float) (getWidth() / 2 + (radius + barLength)
                        * Math.cos(Math.toRadians(i * 3)));
                points[i * 4 + 3] = (float) (getHeight() / 2 + (radius + barLength)
                        * Math.sin(Math.toRadians(i * 3)));
            }//for
        canvas.drawLines(points, paint);
        }//if
        super.onDraw(canvas);
    }

}
