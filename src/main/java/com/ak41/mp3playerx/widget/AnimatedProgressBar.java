/*
 * Animates the progress bar toward a new value instead of jumping there. setProgressAnimated
 * cancels any running ProgressBarAnimation and starts a new one from the bar's current progress to
 * the target. Each animation frame writes an interpolated value back through setProgress, so a
 * call made mid-animation continues from wherever the bar had reached.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class AnimatedProgressBar extends ProgressBar {

    public AnimatedProgressBar(final Context context) {
        super(context);
    }

    public AnimatedProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The animation currently running, or null; kept so the next call can cancel it before
     * starting another.
     */
    private ProgressBarAnimation animation = null;

    private void cancelAnimation() {
        if (animation != null) {
            // To cancel the old animation
            animation.cancel();
            animation = null;
        }
        this.clearAnimation();
    }

    /**
     * Reading getProgress() rather than the previous target keeps the motion continuous when calls
     * overlap.
     */
    public synchronized void setProgressAnimated(final int progress) {
        cancelAnimation();

        animation = new ProgressBarAnimation(this,
                                             this.getProgress(),
                                             progress
        );

        this.startAnimation(animation);
    }

    public static class ProgressBarAnimation extends Animation {

        private final AnimatedProgressBar progressBar;
        private final float to;
        private final float from;

        public ProgressBarAnimation(final AnimatedProgressBar progressBar, final float fromProgress, final float toProgress) {
            this.progressBar = progressBar;
            from = fromProgress;
            to = toProgress;

            setDuration(500);
            setInterpolator(new AccelerateDecelerateInterpolator());
        }

        @Override
        public void applyTransformation(final float interpolatedTime, final Transformation t) {
            super.applyTransformation(interpolatedTime, t);

            // Linear blend between from and to at the eased time: from 20 to 80 at
            // interpolatedTime 0.5 gives 50, and the int cast truncates values such as 50.9 to 50.
            final float value = from + ((to - from) * interpolatedTime);
            progressBar.setProgress((int) value);
        }
    }
}
