package com.ak41.mp3playerx.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OnSingleClickListenerTest {

    @Test
    public void aSecondTapRightAfterTheFirstIsIgnored() {
        int[] clicks = {0};
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clicks[0]++;
            }
        });
        view.performClick();
        view.performClick();
        assertEquals(1, clicks[0]);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
