/*
 * Keeps two parallel lists, letters and positions, where entry k holds a letter and the adapter
 * position of its first item. A touch maps its y position to an entry and scrolls the RecyclerView
 * there. The column is added to parentLayout at its end edge with FrameLayout parameters.
 * notifyValueDataChanged must run again after the list changes, and removeViewOld takes the column
 * out until the next rebuild.
 */
package com.ak41.mp3playerx.utils.volxfastscroll;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Letter index bar beside a RecyclerView: touching a letter scrolls to the first item starting with it. */
public class Volx {

    private final RecyclerView recyclerView;
    private final ViewGroup parentLayout;
    private final LinearLayout indexBar;
    private final List<String> letters = new ArrayList<>();
    private final List<Integer> positions = new ArrayList<>();
    private boolean show = true;

    @SuppressLint("ClickableViewAccessibility")
    private Volx(RecyclerView recyclerView, ViewGroup parentLayout) {
        this.recyclerView = recyclerView;
        this.parentLayout = parentLayout;
        indexBar = new LinearLayout(parentLayout.getContext());
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        indexBar.setOnTouchListener((v, event) -> {
            // With no letters there is nothing to scroll to; lifting the finger is consumed
            // without scrolling.
            if (letters.isEmpty() || event.getAction() == MotionEvent.ACTION_UP) return true;
            // The bar height is split evenly among the letters: 26 letters on a 520 px bar with y
            // = 130 gives 130 × 26 / 520 = 6.5, so entry 6; the clamp keeps drags past either end
            // on the first or last entry.
            int index = (int) (event.getY() * letters.size() / Math.max(1, v.getHeight()));
            scrollTo(Math.max(0, Math.min(letters.size() - 1, index)));
            return true;
        });
        notifyValueDataChanged();
    }

    public void notifyValueDataChanged() {
        letters.clear();
        positions.clear();
        indexBar.removeAllViews();
        if (recyclerView.getAdapter() instanceof IVolxAdapter) {
            List<?> list = ((IVolxAdapter<?>) recyclerView.getAdapter()).getList();
            for (int i = 0; i < list.size(); i++) {
                String name = String.valueOf(list.get(i)).trim();
                // Items whose text is blank or does not start with a letter are grouped under "#".
                String letter = name.isEmpty() ? "#" : name.substring(0, 1).toUpperCase(Locale.ROOT);
                if (!Character.isLetter(letter.charAt(0))) letter = "#";
                // Only the first item for each letter is kept, and letters join the bar in the
                // order they are first met, so an unsorted list gives an unsorted bar.
                if (!letters.contains(letter)) {
                    letters.add(letter);
                    positions.add(i);
                    TextView tv = new TextView(indexBar.getContext());
                    tv.setText(letter);
                    tv.setTextColor(Color.WHITE);
                    tv.setTextSize(10);
                    tv.setGravity(Gravity.CENTER);
                    indexBar.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
                }
            }
        }
        // The bar is attached only once; after removeViewOld, the next rebuild attaches it again.
        if (indexBar.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END);
            parentLayout.addView(indexBar, params);
        }
        setUpViewIndicator(show);
    }

    public void removeViewOld() {
        parentLayout.removeView(indexBar);
    }

    public void setUpViewIndicator(boolean show) {
        this.show = show;
        // An empty bar stays GONE even when showing is requested.
        indexBar.setVisibility(show && !letters.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    private void scrollTo(int index) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // A LinearLayoutManager places the item at the top; other managers only scroll it into
        // view.
        if (lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(positions.get(index), 0);
        } else {
            recyclerView.scrollToPosition(positions.get(index));
        }
    }

    public static class Builder {
        private RecyclerView recyclerView;
        private ViewGroup parentLayout;

        public Builder setUserRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder setParentLayout(ViewGroup parentLayout) {
            this.parentLayout = parentLayout;
            return this;
        }

        /**
         * Both setters must be called first, since the constructor reads the parent's context and
         * the adapter's list at once.
         */
        public Volx build() {
            return new Volx(recyclerView, parentLayout);
        }
    }
}
