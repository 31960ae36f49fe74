/*
 * setViewsToUse inflates the layout and finds the bubble and handle, and setRecyclerView hooks the
 * scroll listener; until both have run, touches go to LinearLayout. Scrolling the list moves the
 * handle to the matching share of this view's height, and dragging does the reverse, scrolling the
 * list and filling the bubble. While the handle is selected, scroll callbacks leave it alone, so
 * only the finger places it.
 */
package com.ak41.mp3playerx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

// A handle along the list's height: dragging it scrolls the RecyclerView to the same share of its items,
// with a bubble showing the adapter's text for that item.
public class RecyclerViewFastScroller extends LinearLayout {

    public interface BubbleTextGetter {
        String getTextToShowInBubble(int pos);
    }

    private TextView bubble;
    private View handle;
    private RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (handle == null || handle.isSelected()) return;
            // With 1000 px left to scroll and an offset of 250, the handle centre goes a quarter
            // of the way down; a list that fits gives 0.
            int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
            float proportion = range <= 0 ? 0f : (float) rv.computeVerticalScrollOffset() / range;
            setBubbleAndHandlePosition(proportion * getHeight());
        }
    };

    public RecyclerViewFastScroller(Context context) {
        super(context);
        init();
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerViewFastScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Lets children draw beyond their own bounds.
        setClipChildren(false);
    }

    public void setViewsToUse(int layoutResId, int bubbleResId, int handleResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = findViewById(bubbleResId);
        bubble.setVisibility(INVISIBLE);
        handle = findViewById(handleResId);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Moves the listener from the old list to the new one, so only one list drives the handle.
        if (this.recyclerView != null) this.recyclerView.removeOnScrollListener(onScrollListener);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(onScrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (handle == null || recyclerView == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press to the left of the handle is not taken, so it passes on.
                if (event.getX() < handle.getX()) return false;
                handle.setSelected(true);
                bubble.setVisibility(VISIBLE);
            // DOWN falls through here, so the handle and the list jump to the finger at once.
            case MotionEvent.ACTION_MOVE:
                setBubbleAndHandlePosition(event.getY());
                setRecyclerViewPosition(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                bubble.setVisibility(INVISIBLE);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setRecyclerViewPosition(float y) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        int count = adapter.getItemCount();
        float proportion = y / getHeight();
        // The share of the height times the item count, clamped: height 500 with 40 items gives y
        // 250 → 20, and y 500 gives 40, cut to 39. The layout manager must be a
        // LinearLayoutManager or the cast below throws.
        int position = Math.max(0, Math.min(count - 1, (int) (proportion * count)));
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        // Only an adapter implementing BubbleTextGetter sets the text; otherwise the bubble keeps
        // its last text.
        if (adapter instanceof BubbleTextGetter) bubble.setText(((BubbleTextGetter) adapter).getTextToShowInBubble(position));
    }

    private void setBubbleAndHandlePosition(float y) {
        // The handle is centred on y and kept inside the view: height 500, handle 40 and y 10 give
        // -10, so 0. The bubble is then centred on the handle and kept inside as well.
        float handleY = Math.max(0, Math.min(getHeight() - handle.getHeight(), y - handle.getHeight() / 2f));
        handle.setY(handleY);
        bubble.setY(Math.max(0, Math.min(getHeight() - bubble.getHeight(), handleY + (handle.getHeight() - bubble.getHeight()) / 2f)));
    }
}
