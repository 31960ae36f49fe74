/*
 * Draws five rows, the selected one and two on each side, taken from data with wraparound. A drag
 * adds to offset, and each half row of offset moves selected by one and gives back a full row, so
 * offset stays within half a row of zero. Lifting or cancelling snaps offset to zero and reports
 * the selected text.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// A wheel of texts: the middle one is selected; drag up or down to turn it (it goes round), the new one is reported on release.
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * Rows on each side of the middle; the height is split into 2 × 2 + 1 = 5 rows.
     */
    private static final int SHOWN_EACH_SIDE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastY;
    private OnSelectListener onSelectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
    }

    public void setData(List<String> data, int selected) {
        // Keeps the caller's list itself, so later changes to it show at the next draw.
        this.data = data;
        setSelected(selected);
    }

    /**
     * Sets the middle row without telling the listener and drops any drag offset.
     */
    public void setSelected(int index) {
        selected = index;
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private float itemHeight() {
        return getHeight() / (2f * SHOWN_EACH_SIDE + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) return;
        float itemHeight = itemHeight();
        for (int i = -SHOWN_EACH_SIDE; i <= SHOWN_EACH_SIDE; i++) {
            float center = getHeight() / 2f + i * itemHeight + offset;
            // Scale is 1 at the middle and 0 at the top or bottom edge: with height 250, the row
            // below the middle is centred at 175, so scale is 1 - 50/125 = 0.6, text size 50 ×
            // 0.64 = 32 and alpha 185.
            float scale = Math.max(0f, 1f - Math.abs(center - getHeight() / 2f) / (getHeight() / 2f));
            paint.setTextSize(itemHeight * (0.4f + 0.4f * scale));
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // floorMod wraps indices: selected 0 with i = -1 on 10 items shows item 9. Shifting by
            // half of ascent plus descent centres the text on its row.
            canvas.drawText(data.get(Math.floorMod(selected + i, data.size())), getWidth() / 2f,
                    center - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float itemHeight = itemHeight();
                // Dragging down brings earlier items to the middle: with rows of 50, an offset of
                // 30 becomes -20 and selected goes from 3 to 2; the loops handle moves longer than
                // a row.
                while (offset > itemHeight / 2) {
                    offset -= itemHeight;
                    selected = Math.floorMod(selected - 1, data.size());
                }
                while (offset < -itemHeight / 2) {
                    offset += itemHeight;
                    selected = Math.floorMod(selected + 1, data.size());
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (onSelectListener != null) onSelectListener.onSelect(data.get(selected));
                return true;
        }
        return false;
    }
}
