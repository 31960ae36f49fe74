/*
 * Draws a stroked rounded rectangle, 3 dp wide, inset by half the stroke so the whole line stays
 * within the view. The only state is the one Paint set up in the constructor.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

// The frame drawn over the chosen item (item_theme): a rounded outline along the view's edges.
public class ViewHighLight extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ViewHighLight(Context context) {
        this(context, null);
    }

    public ViewHighLight(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewHighLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#e25ab9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so insetting by half keeps it from being clipped at the
        // edges. At density 2 the stroke is 6 px, the inset 3 px and the corner radius 24 px.
        float half = paint.getStrokeWidth() / 2, corner = 4 * paint.getStrokeWidth();
        canvas.drawRoundRect(half, half, getWidth() - half, getHeight() - half, corner, corner, paint);
    }
}
