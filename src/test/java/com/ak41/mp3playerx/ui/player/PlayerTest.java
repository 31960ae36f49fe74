package com.ak41.mp3playerx.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.SeekBar;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.ui.activity.PlayerActivityNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void playerScreenControlsDriveTheService() throws Exception {
        Playing p = new Playing(tmp.getRoot(), "Alpha", "Beta").play(0);
        PlayerActivityNew a = Robolectric.buildActivity(PlayerActivityNew.class).setup().get();
        p.idle();
        a.findViewById(R.id.ivNext).performClick();
        p.idle();
        assertEquals("Beta", p.title());
        SeekBar seek = a.findViewById(R.id.seekBarDuration);
        Shadows.shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 20000, true);
        p.idle();
        assertTrue(seek.getProgress() >= 20000);
        a.findViewById(R.id.ivPlayPause).performClick();
        p.idle();
        assertFalse(p.service.isPlay());
        a.findViewById(R.id.ivMore).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ctlGoto).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGotoAlbum).performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        assertEquals(ListSongActivity.class.getName() + " One", album.getComponent().getClassName() + " " + album.getStringExtra("album_name"));
    }

    @Test
    public void queuePagePlaysATapReordersByDragAndRemoves() throws Exception {
        Playing p = new Playing(tmp.getRoot(), "Alpha", "Beta", "Gamma").play(0);
        Intent open = new Intent(p.app, PlayerActivityNew.class).putExtra(PlayerActivityNew.KEY_DISPLAY_PAGER, 0);
        PlayerActivityNew a = Robolectric.buildActivity(PlayerActivityNew.class, open).setup().get();
        p.idle();
        RecyclerView list = a.findViewById(R.id.rvSongNowPlaying);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        p.idle();
        assertEquals("Gamma", p.title());
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(0));
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        drag.clearView(list, list.findViewHolderForAdapterPosition(2));
        assertEquals("[Alpha, Gamma, Beta] Gamma", titles(p) + " " + p.title());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRemoveFromNowPlaying).performClick();
        p.idle();
        assertEquals("[Gamma, Beta] Gamma", titles(p) + " " + p.title());
    }

    private static String titles(Playing p) {
        ArrayList<String> t = new ArrayList<>();
        for (Song s : p.service.getListAudio()) t.add(s.getTitle());
        return t.toString();
    }
}
