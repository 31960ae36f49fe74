/*
 * Draws 64 filled bars up from the bottom edge, one per sample of the inherited bytes array, with
 * no bars while it is null. Each bar's height comes from how far its byte is from 128. init only
 * sets the fill style and colour on the inherited paint.
 */
package com.ak41.mp3playerx.widget.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ak41.mp3playerx.widget.BaseVisualizer;

// Bars across the whole width, each as tall as the loudness of its part of the waveform.
public class VisualizerFullView extends BaseVisualizer {

    private static final int BARS = 64;

    public VisualizerFullView(Context context) {
        super(context);
    }

    public VisualizerFullView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisualizerFullView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#e25ab9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bytes != null) {
            float barWidth = (float) getWidth() / BARS;
            for (int i = 0; i < BARS; i++) {
                // Bytes are read unsigned, so 128 gives an empty bar, 0 the full height and 255
                // 127/128 of it. Bar i reads index i*length/64, so bar 10 of 1024 bytes reads
                // index 160.
                float level = Math.abs((bytes[i * bytes.length / BARS] & 0xFF) - 128) / 128f;
                float top = getHeight() * (1 - level);
                // Leaving one pixel off each side puts a 2 px gap between neighbouring bars.
                canvas.drawRect(i * barWidth + 1, top, (i + 1) * barWidth - 1, getHeight(), paint);
            }
        }
        super.onDraw(canvas);
    }
}
