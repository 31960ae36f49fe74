/*
 * Walks the app under Robolectric on a 360 x 740 dp screen, starting at its launcher activity. The
 * walk passes through the song list, a song's more sheet, every tab, each drawer screen, the
 * ringtone editor, search, the mini player and the full player. At each stop, check walks the view
 * tree, while placed and reached test sizes, screen bounds and whether a touch lands on each
 * control. Every problem is added to faults instead of failing at once, so the single assertion at
 * the end reports all of them together, one per line.
 */
package com.ak41.mp3playerx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ak41.mp3playerx.host.DeviceHost;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens a phone of 360 x 740 dp shows within three touches of the start: each control and word the app shows
 * has a size, lies on the screen (or in a list that scrolls to it), and a touch on it reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkTest {
    /**
     * Holds the two generated songs; DeviceHost.install points the app at this folder.
     */
    @Rule
    public TemporaryFolder music = new TemporaryFolder();
    /**
     * Problem lines gathered across all screens; with none, the final comparison against the empty
     * string passes.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void screensNearTheStartShowEveryControlWhereATouchReachesIt() throws Exception {
        DeviceHost.writeMp3(music.newFile("a.mp3"), "Alpha", "Ann", "First", 40);
        DeviceHost.writeMp3(music.newFile("b.mp3"), "Beta", "Bob", "Second", 45);
        DeviceHost.install(RuntimeEnvironment.getApplication(), music.getRoot());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity is looked up through the package manager, so the test starts
        // wherever the manifest says the app starts.
        Activity first = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        check("permission", first.getWindow().getDecorView());
        Activity main = Start.launch(music.getRoot());
        RecyclerView songs = main.findViewById(R.id.rv_song);
        // Waits until the second row exists, meaning both written songs are listed.
        Start.waitFor(() -> songs.findViewHolderForAdapterPosition(1) != null);
        check("songs", main.getWindow().getDecorView());
        songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more).performClick();
        Start.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        check("a song's more sheet", sheet.getWindow().getDecorView());
        sheet.dismiss();
        TabLayout tabs = main.findViewById(R.id.tabMain);
        // Starts at 1 because tab 0 was checked above as "songs".
        for (int i = 1; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            Start.idle();
            check("tab " + tabs.getTabAt(i).getText(), main.getWindow().getDecorView());
        }
        // Tab 0 is selected again so the later steps find the song list's rows.
        tabs.getTabAt(0).select();
        main.findViewById(R.id.btn_menu).performClick();
        Start.idle();
        check("drawer", main.findViewById(R.id.nav_view));
        main.findViewById(R.id.menu_playlist).performClick(); // closes the drawer
        Start.idle();
        // The drawer is opened again before each item because picking an item closes it; each item
        // starts a screen that is checked and then finished.
        for (int item : new int[]{R.id.menu_theme, R.id.menu_ringtone_cutter, R.id.menu_setting, R.id.menu_equalizer,
                R.id.menu_scan_media, R.id.menu_pro}) {
            main.findViewById(R.id.btn_menu).performClick();
            Start.idle();
            main.findViewById(item).performClick();
            Start.idle();
            Activity screen = Start.open(shadowOf(main).getNextStartedActivity());
            View tip = screen.findViewById(R.id.btn_know); // the equalizer's first-time tip covers it until its OK
            if (tip != null && tip.isShown()) tip.performClick();
            Start.idle();
            check(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            if (item == R.id.menu_ringtone_cutter) cutter(screen);
            screen.finish();
        }
        main.findViewById(R.id.btn_search).performClick();
        Start.idle();
        check("search", main.getWindow().getDecorView());
        // Search is closed first so the song list's row can take the click.
        main.findViewById(R.id.btnBackSearch).performClick();
        songs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Start.idle();
        check("mini player", main.findViewById(R.id.view_player));
        main.findViewById(R.id.view_player).performClick();
        Start.idle();
        Activity player = Start.open(shadowOf(main).getNextStartedActivity());
        check("player", player.getWindow().getDecorView());
        for (int page : new int[]{R.id.tvTabList, R.id.tvTabLyrics}) {
            player.findViewById(page).performClick();
            Start.idle();
            check("player page " + ((TextView) player.findViewById(page)).getText(), player.getWindow().getDecorView());
        }
        // Comparing to "" puts the whole fault list in the failure message.
        assertEquals("", String.join("\n", faults));
    }

    /** A song of the ringtone cutter's list opens the editor; its markers are dragged, so they must lie on the screen. */
    private void cutter(Activity chooser) throws Exception {
        RecyclerView list = chooser.findViewById(R.id.rv_song);
        Start.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Start.idle();
        Activity editor = Start.open(shadowOf(chooser).getNextStartedActivity());
        Start.waitFor(() -> ((TextView) editor.findViewById(R.id.info)).getText().length() > 0); // the waveform is read
        editor.findViewById(R.id.tvCancel).performClick(); // the first-time guide's OK
        Start.idle();
        check("ringtone editor", editor.getWindow().getDecorView());
        // The markers are checked directly because check only tests views that have a click
        // listener or text.
        for (int marker : new int[]{R.id.startmarker, R.id.endmarker}) placed("ringtone editor", editor.findViewById(marker));
        editor.finish();
    }

    /** Notes each shown control (it has a click listener) or word under view that is 0 px, off the screen or covered. */
    private void check(String screen, View view) {
        // Touches in reached are traced from the window's root.
        View root = view.getRootView();
        boolean seen = view.getGlobalVisibleRect(new Rect());
        // An off-screen page of a ViewPager2 is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE || page(view) && !seen) return; // hidden, or a pager's other page
        boolean scrolls = scrolls(view);
        boolean control = view.hasOnClickListeners() && view.isEnabled();
        // A view inside a scrolling container need not lie on the screen. Any other text or
        // control goes through placed, which records a fault and skips the tests below if the view
        // is not wholly on screen.
        if ((control || view instanceof TextView && ((TextView) view).getText().length() > 0) && (scrolls || placed(screen, view))) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(screen + ": " + name(view) + " is 0 px");
            else if (control && seen && !reached(root, view, at)) faults.add(screen + ": " + name(view) + " is covered");
        }
        // Children are walked only when the group is visible or is not inside a scroller; a row
        // scrolled out of a list is left alone because the list can bring it back.
        if (view instanceof ViewGroup && (seen || !scrolls)) { // a list brings back what it scrolled away
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(screen, ((ViewGroup) view).getChildAt(i));
        }
    }

    /** Whether view lies whole on the screen; notes it if not. */
    private boolean placed(String screen, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        DisplayMetrics display = view.getResources().getDisplayMetrics();
        // On this xhdpi screen the width is 720 px, so a view 100 px wide at x 650 ends at 750 and
        // is off the screen.
        if (view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= display.widthPixels
                && at[1] + view.getHeight() <= display.heightPixels) return true;
        faults.add(screen + ": " + name(view) + (view.getWidth() == 0 || view.getHeight() == 0 ? " is 0 px" : " is off the screen"));
        return false;
    }

    private static boolean page(View view) {
        // ViewPager2 shows its pages as children of its own RecyclerView.
        return view.getParent() instanceof RecyclerView && ((View) view.getParent()).getParent() instanceof ViewPager2;
    }

    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            // The ViewPager2's own RecyclerView does not count as a scroller, since page handles
            // its pages instead.
            if (p instanceof RecyclerView && !(((View) p).getParent() instanceof ViewPager2) || p instanceof ScrollView || p instanceof NestedScrollView
                    || p instanceof HorizontalScrollView || p instanceof AbsListView) return true;
        }
        return false;
    }

    /** Whether a touch at the middle or at a quarter point of view lands on it (or on a view inside it). */
    private static boolean reached(View root, View view, int[] at) {
        int w = view.getWidth(), h = view.getHeight();
        // For w 100 and h 40 the points are (50,20), (25,10), (75,10), (25,30) and (75,30).
        int[][] points = {{w / 2, h / 2}, {w / 4, h / 4}, {3 * w / 4, h / 4}, {w / 4, 3 * h / 4}, {3 * w / 4, 3 * h / 4}};
        for (int[] p : points) {
            // The hit may be a clickable child inside view, so its parents are climbed until view
            // is found or the chain ends.
            for (View hit = touched(root, at[0] + p[0], at[1] + p[1]); hit != null; ) {
                if (hit == view) return true;
                hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
            }
        }
        return false;
    }

    /** The view a touch at (x, y) goes to: the topmost clickable view there, as ViewGroup hands touches on. */
    private static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Bounds are in screen coordinates, with the right and bottom edges exclusive.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            // Sorting by Z and walking from the end tries the highest child first. The sort is
            // stable, so among children of equal Z the later child, drawn on top, is tried first.
            children.sort(Comparator.comparing(View::getZ));
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = touched(children.get(i), x, y);
                if (hit != null) return hit;
            }
        }
        // A view that is neither clickable nor long-clickable passes the touch on, so a view
        // underneath it can take the touch.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static String name(View view) {
        // Produces labels such as ImageView#btn_menu, with the quoted text added for a TextView.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = "";
        try {
            id = "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) { // no id, or one made at run time
        }
        return view.getClass().getSimpleName() + id + text;
    }
}
