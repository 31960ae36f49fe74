package com.ak41.mp3playerx.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.ak41.mp3playerx.R;

import com.ak41.mp3playerx.widget.gaugeseekbar.GaugeSeekBar;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);

    private final FrameLayout screen = new FrameLayout(context);

    // puts the view on a shown screen at the given size
    private void layout(View view, int width, int height) {
        if (screen.getParent() == null) Robolectric.buildActivity(Activity.class).setup().get().setContentView(screen);
        screen.addView(view, new FrameLayout.LayoutParams(width, height));
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, float... xy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void equalizerBandTakesItsLevelFromAVerticalTouch() {
        VerticalSeekBarWrapper wrapper = new VerticalSeekBarWrapper(context);
        VerticalSeekBar band = new VerticalSeekBar(context);
        band.setMax(3000);
        band.setPadding(8, 8, 8, 8);
        wrapper.addView(band, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout(wrapper, 50, 300);
        List<String> reported = new ArrayList<>();
        band.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { reported.add(progress + "/" + fromUser); }
            public void onStartTrackingTouch(SeekBar s) { }
            public void onStopTrackingTouch(SeekBar s) { }
        });
        touch(wrapper, 5, 1, 5, 1);
        touch(wrapper, 5, 299, 5, 299);
        assertEquals(Arrays.asList("3000/true", "0/true"), reported);
    }

    @Test
    public void gaugeKnobReportsItsStepFromTheTouchedAngleOnlyWhenInteractive() {
        GaugeSeekBar knob = new GaugeSeekBar(context);
        layout(knob, 200, 200);
        List<Integer> steps = new ArrayList<>();
        knob.setProgressChangedCallback(step -> { steps.add(step); return Unit.INSTANCE; });
        touch(knob, 50, 150, 100, 20, 150, 150);
        knob.setInteractive(false);
        touch(knob, 50, 150, 50, 150);
        assertEquals(Arrays.asList(0, 5, 10), steps);
    }

    @Test
    public void lockScreenSeekBarReportsTheTouchedPositionAsFromUser() {
        CircularSeekBar seekBar = new CircularSeekBar(context);
        layout(seekBar, 200, 200);
        seekBar.setMax(1000);
        List<String> reported = new ArrayList<>();
        seekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            public void onProgressChanged(CircularSeekBar s, int progress, boolean fromUser) { reported.add(progress + "/" + fromUser); }
            public void onStartTrackingTouch(CircularSeekBar s) { reported.add("start"); }
            public void onStopTrackingTouch(CircularSeekBar s) { reported.add("stop"); }
        });
        touch(seekBar, 190, 100, 100, 190);
        seekBar.setProgress(600);
        assertEquals(Arrays.asList("start", "250/true", "500/true", "stop", "600/false"), reported);
    }

    @Test
    public void permissionPagerIgnoresSwipesAndTabTapsWhenTurnedOff() {
        SwipeViewPager pager = new SwipeViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() { return 2; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }
            public CharSequence getPageTitle(int position) { return "Page " + position; }
        });
        ClickableTablayout tabs = new ClickableTablayout(context);
        tabs.setupWithViewPager(pager);
        layout(pager, 400, 400);
        layout(tabs, 400, 100);
        pager.setSwipeEnable(false);
        tabs.setClickable(false);
        touch(pager, 390, 200, 300, 200, 150, 200, 10, 200, 10, 200);
        touch(tabs, 300, 50, 300, 50);
        assertEquals(0, pager.getCurrentItem());
        pager.setSwipeEnable(true);
        touch(pager, 390, 200, 300, 200, 150, 200, 10, 200, 10, 200);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void timePickerReportsTheItemDraggedIntoTheMiddle() {
        PickerView picker = new PickerView(context);
        layout(picker, 100, 250);
        picker.setData(Arrays.asList("00", "01", "02", "03"), 0);
        List<String> selected = new ArrayList<>();
        picker.setOnSelectListener(selected::add);
        touch(picker, 50, 125, 50, 95, 50, 65, 50, 65);
        touch(picker, 50, 100, 50, 130, 50, 160, 50, 210, 50, 210);
        assertEquals(Arrays.asList("01", "03"), selected);
    }

    @Test
    public void typeWriterRevealsTheTextOneCharacterAtATime() {
        TypeWriter writer = new TypeWriter(context);
        layout(writer, 200, 50);
        writer.setText("Song");
        assertEquals("", writer.getText().toString());
        ShadowLooper.idleMainLooper(60, TimeUnit.MILLISECONDS);
        assertEquals("S", writer.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Song", writer.getText().toString());
    }

    static class LetterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
        public int getItemCount() { return 100; }
        public String getTextToShowInBubble(int pos) { return "#" + pos; }
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            View item = new View(parent.getContext());
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
            return new RecyclerView.ViewHolder(item) { };
        }
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
    }

    @Test
    public void fastScrollerHandleDragScrollsTheListAndShowsTheBubbleText() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new LetterAdapter());
        layout(list, 300, 400);
        RecyclerViewFastScroller scroller = new RecyclerViewFastScroller(context);
        scroller.setRecyclerView(list);
        scroller.setViewsToUse(R.layout.recycler_view_fast_scroller__fast_scroller, R.id.fastscroller_bubble, R.id.fastscroller_handle);
        layout(scroller, 60, 400);
        TextView bubble = scroller.findViewById(R.id.fastscroller_bubble);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 59, 200, 0);
        scroller.dispatchTouchEvent(down);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, bubble.getVisibility());
        assertEquals("#50", bubble.getText().toString());
        assertEquals(50, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        touch(scroller, 59, 399, 59, 399);
        assertEquals(View.INVISIBLE, bubble.getVisibility());
        assertEquals(99, ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition());
    }
}
