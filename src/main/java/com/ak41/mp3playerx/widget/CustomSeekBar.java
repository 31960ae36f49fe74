/*
 * A seek bar that writes its current progress number over the bar and keeps the number at the
 * thumb's horizontal position. init prepares a white text paint and loads a border bitmap. onDraw
 * lets the base class draw the bar first. It then scales the text to the view height, centres it
 * on the progress position and keeps it inside the view. setTextColor changes the text paint's
 * colour.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.utils.ViewUtils;

public class CustomSeekBar extends AppCompatSeekBar {

    private Paint textPaint;
    private Paint bg_paint;
    private Rect textBounds = new Rect();
    private String text="";
    public Bitmap source;

    public CustomSeekBar(Context context) {
        super(context);
        init(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context){
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(12);
        bg_paint = new Paint();
        bg_paint.setColor(Color.BLUE);
        bg_paint.setStyle(Paint.Style.FILL);
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inScaled = false;
        source = ViewUtils.drawableToBitmap(context.getResources().getDrawable(R.drawable.border_textpaint));
    }

    /**
     * Pill shape: a circle touching the view's left edge and one ending at r, both of radius half
     * the view height, joined by a rectangle between their centres.
     */
    private void drawRoundedRect(Canvas canvas, float l, float t, float r, float b) {
        int height = getHeight();
        float half_height = height / 2;
        canvas.drawCircle(half_height, half_height, half_height, bg_paint);
        canvas.drawCircle(r - half_height, half_height, half_height, bg_paint);
        canvas.drawRect(l + half_height, t, r - half_height, b, bg_paint);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        text = Integer.toString(getProgress());
        float width = getWidth();
        float max = getMax();

        float height = getHeight();
        // Text height follows the view: a 40 px high bar gets 30 px text.
        textPaint.setTextSize(3f*height/4f);

        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // Progress position in pixels: width 400, max 100 and progress 50 give x = 200.
        // Subtracting the glyph box's centreX centres the text on x.
        float x=width/max * getProgress();
        float textLeftPosition = x - (textBounds.centerX());
        float textRightPosition = x+ (textBounds.centerX());

        // The text is clamped on the left first, then shifted back if it runs past the right edge:
        // a right end of 406 in a 400 px view moves the text left by 6.
        if(textLeftPosition<0){
            textLeftPosition = 0;
        }
        if(textRightPosition>width){
            float left_over=textRightPosition - width;
            textLeftPosition-=left_over;
        }

        // For digits the bounds' centerY is negative because the glyphs sit above the baseline, so
        // subtracting it lowers the baseline and centres the text vertically.
        float y = height/2f - textBounds.centerY();

        canvas.drawText(text, textLeftPosition, y, textPaint);
    }

    public synchronized void setTextColor(int color) {
        super.drawableStateChanged();
        // The new colour is used from the next onDraw, which reads textPaint.
        textPaint.setColor(color);
        this.drawableStateChanged();
    }
}
