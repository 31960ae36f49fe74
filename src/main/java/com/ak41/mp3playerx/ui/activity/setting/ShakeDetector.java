/*
 * Counts shakes from accelerometer readings, ignoring all readings while no listener is set. A
 * reading counts when its force exceeds 2.7 g, at most once per 500 ms. The count restarts after 3
 * s without a counted shake.
 */
package com.ak41.mp3playerx.ui.activity.setting;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7f;
    private static final long SHAKE_SLOP_TIME_MS = 500;
    private static final long SHAKE_COUNT_RESET_TIME_MS = 3000;

    private OnShakeListener mListener;
    private long mShakeTimestamp;
    private int mShakeCount;

    public interface OnShakeListener {
        void onShake(int count);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mListener == null) return;
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // For example, (20, 15, 9.8) m/s² gives about (2.04, 1.53, 1.0) g and a magnitude of 2.74,
        // which counts.
        if (Math.sqrt(gX * gX + gY * gY + gZ * gZ) > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) return;
            // Shakes at 0, 600 and 1200 ms report 1, 2 and 3; the next one at 5000 ms reports 1.
            if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) mShakeCount = 0;
            mShakeTimestamp = now;
            mShakeCount++;
            mListener.onShake(mShakeCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
