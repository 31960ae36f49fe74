/*
 * Draws a full-circle track, a progress arc clockwise from the top and a thumb at the arc's end.
 * progress stays within 0..max and max is at least 1, so the drawing and touch math never divide
 * by zero. A touch turns its angle into progress, reported with fromUser true between the start
 * and stop tracking callbacks; setProgress from code reports with fromUser false.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircularSeekBar extends View {

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(CircularSeekBar seekBar);

        void onStopTrackingTouch(CircularSeekBar seekBar);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;
    private OnCircularSeekBarChangeListener listener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels, shared by the track and the progress arc so the two line up.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x55FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#e25ab9"));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A max of 0 or less becomes 1; a progress above the new max is cut down without calling
        // the listener.
        this.max = Math.max(max, 1);
        if (progress > this.max) progress = this.max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int value, boolean fromUser) {
        value = Math.max(0, Math.min(value, max));
        // The listener hears only real changes, so a clamped or repeated value calls nothing.
        if (value == progress) return;
        progress = value;
        invalidate();
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The thumb radius is twice the stroke, and the arc is inset by it so the thumb stays
        // inside: a 200 px view at density 2 gives stroke 8, thumb 16 and radius 84.
        float thumb = progressPaint.getStrokeWidth() * 2;
        float radius = Math.min(getWidth(), getHeight()) / 2f - thumb;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Progress 25 of 100 sweeps 90°; starting at -90° (the top), the arc ends at the right,
        // where the thumb is drawn at sweep - 90 = 0°.
        float sweep = 360f * progress / max;
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        canvas.drawArc(oval, -90, sweep, false, progressPaint);
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle), thumb, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                trackTouch(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackTouch(event);
                return true;
            // UP applies the last position, then falls through to CANCEL so both end with
            // onStopTrackingTouch.
            case MotionEvent.ACTION_UP:
                trackTouch(event);
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return false;
    }

    // angle clockwise from the top of the circle decides the progress
    private void trackTouch(MotionEvent event) {
        double degrees = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // atan2(dx, -dy) measures clockwise from the top, in -180..180; a touch straight left
        // gives -90, which becomes 270, or 75 of 100.
        if (degrees < 0) degrees += 360;
        // Rounding makes 359° give 100 of 100 rather than 99.
        setProgress((int) Math.round(degrees / 360 * max), true);
    }
}
