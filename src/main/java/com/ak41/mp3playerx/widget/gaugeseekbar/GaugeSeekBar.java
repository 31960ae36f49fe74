/*
 * Keeps one progress value in 0..1 that drives both drawing and the callback. setProgress clamps
 * it, redraws and reports a rounded step, and touches turn the finger's angle around the centre
 * into progress through that same setter. onDraw draws a faint full-length track arc and a
 * coloured arc in proportion to progress, on a circle fitted to the smaller side. It places the
 * optional thumb drawable at the arc's end. The filter setters swap one colour filter that the
 * progress arc and thumb share.
 */
package com.ak41.mp3playerx.widget.gaugeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A knob: a 270 degree arc from bottom left to bottom right; progress 0..1, reported in steps 0..10.
public class GaugeSeekBar extends View {

    /**
     * Canvas angles run clockwise from 3 o'clock, so 135 is lower left and the end, 135+270=405,
     * is 45, lower right.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private boolean interactive = true;
    private Drawable thumbDrawable;
    /**
     * Null means normal colours; applied to the progress paint and thumb in onDraw, never to the
     * track.
     */
    private ColorMatrixColorFilter filter;
    private Function1<Integer, Unit> progressChangedCallback;

    public GaugeSeekBar(Context context) {
        this(context, null);
    }

    public GaugeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GaugeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0x33FFFFFF);
        // Copies stroke style, width and round caps from the track before recolouring, so both
        // arcs have the same shape.
        progressPaint.set(trackPaint);
        progressPaint.setColor(Color.parseColor("#e25ab9"));
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        invalidate();
    }

    /**
     * Clears the filter so the next draw uses the paint's and thumb's own colours.
     */
    public void setFilterNoral() {
        filter = null;
        invalidate();
    }

    public void setFilterOff() {
        // Saturation 0 makes the progress arc and thumb grey while the track is unchanged.
        ColorMatrix gray = new ColorMatrix();
        gray.setSaturation(0);
        filter = new ColorMatrixColorFilter(gray);
        invalidate();
    }

    public void setProgressChangedCallback(Function1<Integer, Unit> progressChangedCallback) {
        this.progressChangedCallback = progressChangedCallback;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamping means 1.3 is stored as 1 and -0.2 as 0.
        this.progress = Math.max(0f, Math.min(progress, 1f));
        invalidate();
        // The callback fires on every call, even when the value is unchanged; 0.34 reports 3 and
        // 0.36 reports 4.
        if (progressChangedCallback != null) progressChangedCallback.invoke(Math.round(this.progress * 10));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The margin is three stroke widths and also sets the thumb's half-size below, so a thumb
        // on the circle still fits inside the view.
        float pad = trackPaint.getStrokeWidth() * 3;
        // In a 200x300 view with a 12 px stroke, pad is 36 and radius is 100-36=64.
        float radius = Math.min(getWidth(), getHeight()) / 2f - pad;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Set on each draw, so a change made by the filter setters shows on the next invalidate.
        progressPaint.setColorFilter(filter);
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, trackPaint);
        canvas.drawArc(oval, START_ANGLE, SWEEP * progress, false, progressPaint);
        if (thumbDrawable != null) {
            // The thumb sits where the progress arc ends. For example, progress 0.5 gives
            // 135+135=270 degrees, straight up.
            double angle = Math.toRadians(START_ANGLE + SWEEP * progress);
            int x = (int) (cx + radius * Math.cos(angle)), y = (int) (cy + radius * Math.sin(angle));
            int half = (int) pad;
            thumbDrawable.setBounds(x - half, y - half, x + half, y + half);
            thumbDrawable.setColorFilter(filter);
            thumbDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!interactive) return false;
        int action = event.getActionMasked();
        // Once a drag starts on the knob, this keeps a parent such as a scroll view or pager from
        // taking the gesture over.
        if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // atan2 with screen y gives the angle clockwise from 3 o'clock, the same convention
            // drawArc uses.
            float degrees = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            // Measures from the start angle into 0..360; adding 360 before the second % corrects
            // the negative results of Java's %.
            float fromStart = ((degrees - START_ANGLE) % 360 + 360) % 360;
            // Touches in the 90 degree gap at the bottom snap to an end: above 315 goes to 0, and
            // 270..315 goes to the full sweep. A touch straight below the centre gives 90 degrees,
            // so fromStart is 315 and progress becomes 1.
            if (fromStart > SWEEP) fromStart = fromStart > SWEEP + (360 - SWEEP) / 2 ? 0 : SWEEP;
            setProgress(fromStart / SWEEP);
        }
        // Returning true for every action keeps the gesture coming to this view; when not
        // interactive, false lets the event go elsewhere.
        return true;
    }
}
