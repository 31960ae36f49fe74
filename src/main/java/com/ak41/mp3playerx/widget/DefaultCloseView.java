package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

// The "drop here to close" area of the floating window (default_close_layout: ivDelete over tvDelete).
public class DefaultCloseView extends ConstraintLayout {

    public DefaultCloseView(Context context) {
        super(context);
    }

    public DefaultCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
