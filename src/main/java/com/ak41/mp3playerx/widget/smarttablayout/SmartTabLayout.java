/*
 * Material TabLayout with one extra method, setViewPager, which passes the pager and the
 * autoRefresh flag straight to setupWithViewPager, so tabs follow the pager's adapter.
 */
package com.ak41.mp3playerx.widget.smarttablayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class SmartTabLayout extends TabLayout {

    public SmartTabLayout(Context context) {
        super(context);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setViewPager(ViewPager viewPager, boolean autoRefresh) {
        setupWithViewPager(viewPager, autoRefresh);
    }
}
