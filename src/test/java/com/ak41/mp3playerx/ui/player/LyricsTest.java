package com.ak41.mp3playerx.ui.player;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.database.LyricsDao;
import com.ak41.mp3playerx.database.LyricsHelper;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;
import com.ak41.mp3playerx.ui.activity.lyric.BrowserLyricActivity;
import com.ak41.mp3playerx.ui.activity.lyric.EditLyricsActivity;
import com.ak41.mp3playerx.ui.activity.lyric.ViewLyricsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's lyrics page (page 2), the lyric editor, the browser search and the lyrics screen. */
@RunWith(RobolectricTestRunner.class)
public class LyricsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PlayerActivityNew lyricsPage(Playing p) throws Exception {
        Intent open = new Intent(p.app, PlayerActivityNew.class).putExtra(PlayerActivityNew.KEY_DISPLAY_PAGER, 2);
        PlayerActivityNew a = Robolectric.buildActivity(PlayerActivityNew.class, open).setup().get();
        p.until(() -> a.findViewById(R.id.llNoLyrics) != null && a.findViewById(R.id.llNoLyrics).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void editorSavesTheLyricThatThePageThenShows() throws Exception {
        Playing p = new Playing(tmp.getRoot(), "Alpha").play(0);
        PlayerActivityNew a = lyricsPage(p);
        a.findViewById(R.id.tvAddLocalLyrics).performClick();
        EditLyricsActivity edit = Robolectric.buildActivity(EditLyricsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.edtLyrics)).setText("La la la");
        edit.findViewById(R.id.ivSave).performClick();
        TextView lyrics = a.findViewById(R.id.tvLyrics);
        p.until(() -> lyrics.getText().length() > 0);
        assertEquals("La la la " + new LyricsDao(new LyricsHelper(p.app)).findLyric(p.songs.get(0).getmSongPath()).lyricData, lyrics.getText() + " La la la");
    }

    @Test
    public void searchOnlineOpensTheBrowserWhoseCopiedLyricIsSavedAndShown() throws Exception {
        Playing p = new Playing(tmp.getRoot(), "Alpha").play(0);
        PlayerActivityNew a = lyricsPage(p);
        a.findViewById(R.id.tvSearchLyricOnline).performClick();
        BrowserLyricActivity web = Robolectric.buildActivity(BrowserLyricActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("https://www.google.com/search?q=lyric+Alpha", shadowOf(web.<android.webkit.WebView>findViewById(R.id.webViewLyric)).getLastLoadedUrl());
        ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "Verse one"));
        web.findViewById(R.id.btnSaveLyric).performClick();
        Intent read = new Intent(p.app, ViewLyricsActivity.class).putExtra("song_share", p.songs.get(0));
        ViewLyricsActivity view = Robolectric.buildActivity(ViewLyricsActivity.class, read).setup().get();
        TextView lyrics = view.findViewById(R.id.tvLyrics);
        p.until(() -> lyrics.getText().length() > 0);
        assertEquals("Verse one", lyrics.getText().toString());
    }
}
