/*
 * Opens the main screen's search, turns its pager to page 1 and checks that page's web view loads
 * the mobile YouTube home page. It then submits a query with the keyboard's search action and
 * checks the view loads a results page for it.
 */
package com.ak41.mp3playerx.ui.fragment.tab_search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTest {

    @Test
    public void searchOnTheYoutubeTabLoadsTheResultsPage() throws Exception {
        Activity main = Start.launch(null);
        main.findViewById(R.id.btn_search).performClick();
        ((ViewPager2) main.findViewById(R.id.viewPagerSearch)).setCurrentItem(1, false);
        idle();
        WebView web = main.findViewById(R.id.webViewSearchVideo);
        assertEquals("https://m.youtube.com", shadowOf(web).getLastLoadedUrl());
        TextView query = main.findViewById(R.id.toolbar_search_edit_text);
        query.setText("queen live");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        // The space in the typed query is sent as a plus sign.
        assertEquals("https://m.youtube.com/results?app=m&theme=dark&search_query=queen+live", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Advances the main looper by 500 ms of clock time so that posted page loads run.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
