/*
 * Puts each custom widget on a shown activity at a fixed size, drives it with MotionEvent
 * sequences from touch, and compares the recorded listener calls, in order, with an expected list.
 * The touch points are chosen at known spots: the ends of the vertical bar, and points around the
 * centre of the square gauge and circle.
 */
package com.ak41.mp3playerx.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ak41.mp3playerx.widget.gaugeseekbar.GaugeSeekBar;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);

    /**
     * One container per test instance; layout attaches it to an activity on first use.
     */
    private final FrameLayout screen = new FrameLayout(context);

    // puts the view on a shown screen at the given size
    private void layout(View view, int width, int height) {
        // Only the first call attaches screen; setting it as content again would give it a second
        // parent, which Android rejects with an IllegalStateException.
        if (screen.getParent() == null) Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen);
        screen.addView(view, new FrameLayout.LayoutParams(width, height));
        // Runs the layout pass so the view has its size before any touch.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes x, y pairs: the first is ACTION_DOWN, the last ACTION_UP and any between ACTION_MOVE,
     * while a single pair sends only a down. For 50,150,100,20,150,150 that is a down at (50,150),
     * a move to (100,20) and an up at (150,150).
     */
    private static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Event times step forward from t by the array index, so the events arrive in time
            // order.
            MotionEvent event = MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void equalizerBandTakesItsLevelFromAVerticalTouch() {
        VerticalSeekBarWrapper wrapper = new VerticalSeekBarWrapper(context);
        VerticalSeekBar band = new VerticalSeekBar(context);
        // Max 3000 on a 300 px tall wrapper with 8 px padding.
        band.setMax(3000);
        band.setPadding(8, 8, 8, 8);
        wrapper.addView(band, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout(wrapper, 50, 300);
        List<String> reported = new ArrayList<>();
        band.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { reported.add(progress + "/" + fromUser); }
            public void onStartTrackingTouch(SeekBar s) { }
            public void onStopTrackingTouch(SeekBar s) { }
        });
        touch(wrapper, 5, 1, 5, 1);
        touch(wrapper, 5, 299, 5, 299);
        // A touch 1 px from the top gives the maximum and 1 px from the bottom gives 0, both
        // inside the padding, so the bar clamps to its ends; both report fromUser true.
        assertEquals(Arrays.asList("3000/true", "0/true"), reported);
    }

    @Test
    public void gaugeKnobReportsItsStepFromTheTouchedAngleOnlyWhenInteractive() {
        GaugeSeekBar knob = new GaugeSeekBar(context);
        layout(knob, 200, 200);
        List<Integer> steps = new ArrayList<>();
        // The Kotlin callback returns Unit, so the Java lambda must return Unit.INSTANCE.
        knob.setProgressChangedCallback(step -> { steps.add(step); return Unit.INSTANCE; });
        touch(knob, 50, 150, 100, 20, 150, 150);
        knob.setInteractive(false);
        touch(knob, 50, 150, 50, 150);
        // Around the 200 px knob's centre, lower left gives step 0, the top 5 and lower right 10;
        // after setInteractive(false) the touch at lower left adds nothing.
        assertEquals(Arrays.asList(0, 5, 10), steps);
    }

    @Test
    public void lockScreenSeekBarReportsTheTouchedPositionAsFromUser() {
        CircularSeekBar seekBar = new CircularSeekBar(context);
        layout(seekBar, 200, 200);
        seekBar.setMax(1000);
        List<String> reported = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            public void onProgressChanged(CircularSeekBar s, int progress, boolean fromUser) { reported.add(progress + "/" + fromUser); }
            public void onStartTrackingTouch(CircularSeekBar s) { reported.add("start"); }
            public void onStopTrackingTouch(CircularSeekBar s) { reported.add("stop"); }
        });
        touch(seekBar, 190, 100, 100, 190);
        seekBar.setProgress(600);
        // Touching the right edge (190,100) and moving to the bottom (100,190) give a quarter and
        // a half of 1000, between start and stop; setProgress(600) reports fromUser false with no
        // tracking calls.
        assertEquals(Arrays.asList("start", "250/true", "500/true", "stop", "600/false"), reported);
    }
}
