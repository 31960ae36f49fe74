/*
 * Gates ViewPager's touch handling with one flag: both overrides check swipeEnable first and
 * answer false without consulting the pager when it is off, while paging by code keeps working.
 */
package com.ak41.mp3playerx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

// A ViewPager whose swiping can be turned off; pages then change only from code.
public class SwipeViewPager extends ViewPager {

    private boolean swipeEnable = true;

    public SwipeViewPager(Context context) {
        super(context);
    }

    public SwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while disabled the pager never sees the event, never
        // intercepts it from children and never starts a drag.
        return swipeEnable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnable && super.onTouchEvent(ev);
    }
}
