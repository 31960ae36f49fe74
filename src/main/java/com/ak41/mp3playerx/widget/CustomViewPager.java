package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.util.AttributeSet;

// The same swipe-toggle pager as SwipeViewPager, under the name the main screen's layouts use.
public class CustomViewPager extends SwipeViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
