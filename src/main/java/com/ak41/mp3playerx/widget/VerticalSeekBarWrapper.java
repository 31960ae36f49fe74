/*
 * Only child 0 is handled. onMeasure measures it with the two specs swapped and takes the child's
 * height as the wrapper's width and the child's width as its height. onLayout then places the
 * child unrotated at the top-left, and the child's own rotation and shift turn it into the
 * wrapper's area.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

// Lays out its VerticalSeekBar child with width and height swapped, so the turned bar fills the wrapper.
public class VerticalSeekBarWrapper extends FrameLayout {

    public VerticalSeekBarWrapper(Context context) {
        super(context);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Giving the height spec as the width spec lets the child be as wide as the wrapper is
        // tall. For example, a wrapper 40 wide and 300 tall allows a bar 300 wide and 40 tall.
        measureChild(child, heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(resolveSize(child.getMeasuredHeight(), widthMeasureSpec),
                resolveSize(child.getMeasuredWidth(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildAt(0);
        // Layout uses the child's measured, unswapped size; the visual swap comes only from the
        // child's rotation, and any further children are never laid out.
        if (child != null) child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
    }
}
