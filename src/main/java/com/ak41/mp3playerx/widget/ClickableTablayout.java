/*
 * setClickable also records the flag that both touch overrides read. When the flag is false,
 * onInterceptTouchEvent returns true so tab views never get the touches. onTouchEvent then returns
 * true without calling TabLayout, so taps and drags on the strip are consumed and do nothing.
 */
package com.ak41.mp3playerx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

// A TabLayout whose tabs ignore touches once setClickable(false) is called.
public class ClickableTablayout extends TabLayout {

    /**
     * Starts true, so tabs work until setClickable(false).
     */
    private boolean tabsClickable = true;

    public ClickableTablayout(Context context) {
        super(context);
    }

    public ClickableTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableTablayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        tabsClickable = clickable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !tabsClickable || super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !tabsClickable || super.onTouchEvent(ev);
    }
}
