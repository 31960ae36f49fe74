/*
 * Turns a normal horizontal SeekBar upright in its own drawing. The pivot at the top-left corner
 * and a 270 degree rotation make the bar run upward. Each size change then shifts it down by its
 * width, so the turned bar lands back inside its laid-out area.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

// A SeekBar turned upright (minimum at the bottom); VerticalSeekBarWrapper gives it its swapped room.
public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
        init();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setPivotX(0);
        setPivotY(0);
        setRotation(270);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rotating 270 degrees about (0,0) moves the bar to y from -w to 0. Shifting by w brings
        // it to 0..w, so a 300 px wide bar spans 300 px downward with its start at the bottom.
        setTranslationY(w);
    }
}
