/*
 * setUp creates paint before calling init, so init can style it; because init runs from the
 * constructor, subclass field initializers have not run yet at that point. setPlayer ties the view
 * to one audio session at a time. Each waveform capture replaces bytes and requests a redraw, and
 * subclasses draw from it in onDraw.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

// A view that draws the waveform of an audio session; subclasses draw `bytes` (one capture, 8-bit unsigned samples).
public abstract class BaseVisualizer extends View {

    protected Paint paint;
    protected byte[] bytes;
    private Visualizer visualizer;

    public BaseVisualizer(Context context) {
        super(context);
        setUp();
    }

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BaseVisualizer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    public abstract void init();

    // Captures the waveform of the given audio session (needs RECORD_AUDIO) and redraws on each capture.
    public void setPlayer(int audioSessionId) {
        // Releasing first keeps at most one Visualizer per view across repeated setPlayer calls.
        release();
        visualizer = new Visualizer(audioSessionId);
        // Takes the largest allowed capture size, set before setEnabled(true) because Visualizer
        // accepts a new size only while disabled.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // Captures only the waveform, not FFT, at half the maximum capture rate.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer v, byte[] waveform, int samplingRate) {
                bytes = waveform;
                invalidate();
            }

            @Override
            public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);
    }

    public void release() {
        if (visualizer != null) visualizer.release();
        // Clearing the field makes a second release do nothing.
        visualizer = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
