/*
 * Each test either writes songs with Playing and opens ListSongActivity on them through open, or
 * launches the main screen with Start.launch. It then taps list rows, popups and multi-select
 * controls and checks the service's queue and current title, the files on disk, their tags and the
 * rows shown. Deleting and editing tags go through a system request the activity starts for a
 * result, 111 for delete and 222 for writing. The tests play the system's part: they delete
 * through the content resolver before answering RESULT_OK, or answer RESULT_CANCELED to deny.
 * Waits use until or Start.waitFor, since a single idle does not always see the list's background
 * work finish.
 */
package com.ak41.mp3playerx.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.service.MusicPlayerService;
import com.ak41.mp3playerx.ui.activity.listsong.ListSongActivity;
import com.ak41.mp3playerx.ui.fragment.tab_main.album.FragmentAlbum;
import com.ak41.mp3playerx.ui.fragment.tab_main.song.FragmentSong;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A folder's song list (ListSongActivity) and the actions of its songs' "more" sheet. */
@RunWith(RobolectricTestRunner.class)
public class SongActionsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set by open; the more, queue, delete and shown helpers read them, so a test must call open
     * before any of them.
     */
    private Playing p;
    private ListSongActivity list;
    private RecyclerView rows;

    private void open(String... titles) throws Exception {
        p = new Playing(tmp.getRoot(), titles);
        Intent folder = new Intent(p.app, ListSongActivity.class).putExtra("folder_path", p.songs.get(0).getmSongPath());
        list = Robolectric.buildActivity(ListSongActivity.class, folder).setup().get();
        rows = list.findViewById(R.id.rv_listSong);
        // Polls until the adapter exists and has one row per title; the extra idle then lets the
        // rows be laid out so findViewHolderForAdapterPosition finds them.
        p.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == titles.length);
        p.idle();
    }

    /**
     * Idles first so rows changed by earlier actions are bound, then taps the row's more button
     * and returns the newest dialog Robolectric recorded, the sheet it opened.
     */
    private Dialog more(int row) {
        p.idle();
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String queue() {
        ArrayList<String> t = new ArrayList<>();
        for (Song s : p.service.getListAudio()) t.add(s.getTitle());
        return t.toString();
    }

    @Test
    public void playAllFromTheListPopupThenASelection() throws Exception {
        open("Alpha", "Beta", "Gamma");
        list.findViewById(R.id.ivPlayFrag).performClick();
        // The play button opens a popup; play all in order queues all three songs from the first.
        shadowOf(p.app).getLatestPopupWindow().getContentView().findViewById(R.id.tvPlayAllInOrder).performClick();
        p.idle();
        assertEquals("[Alpha, Beta, Gamma] Alpha", queue() + " " + p.title());
        assertTrue(p.service.isPlay());
        list.findViewById(R.id.ivMutilSelected).performClick();
        p.idle();
        // Multi-select shows a checkbox per row; rows 1 and 2 are Beta and Gamma.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cbSong).performClick();
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cbSong).performClick();
        list.findViewById(R.id.ivPlay).performClick();
        p.idle();
        // Playing the selection replaces the whole queue with just the checked songs and starts at
        // the first of them.
        assertEquals("[Beta, Gamma] Beta", queue() + " " + p.title());
    }

    @Test
    public void playAllInOrderAfterAShuffleFromTheSongsTab() throws Exception {
        // With eight songs a shuffle almost never keeps title order, so the final order must come
        // from play all in order rather than from a shuffle that happened to keep it.
        List<String> titles = List.of("A", "B", "C", "D", "E", "F", "G", "H");
        for (String t : titles) DeviceHost.writeMp3(tmp.newFile(t + ".mp3"), t, "Ann", "One", 40);
        FragmentActivity main = (FragmentActivity) Start.launch(tmp.getRoot());
        // f0 is the tag ViewPager2's FragmentStateAdapter gives the fragment at position 0, here
        // the songs tab.
        FragmentSong tab = (FragmentSong) main.getSupportFragmentManager().findFragmentByTag("f0");
        // Shuffled first, then in order, on the same tab; the 1 s idle after each choice lets the
        // service take the new queue before the next one.
        for (int item : new int[]{R.id.tvPlayAllInShuffled, R.id.tvPlayAllInOrder}) {
            tab.ivPlayFrag.performClick();
            shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        List<String> queue = new ArrayList<>();
        // No Playing binds the service in this test, so the queue is read through the service's
        // static instance.
        for (Song s : MusicPlayerService.sInstance.getListAudio()) queue.add(s.getTitle());
        assertEquals(titles, queue);
    }

    @Test
    public void playNextAndAddToQueueFromTheMoreSheet() throws Exception {
        open("Alpha", "Beta", "Gamma");
        // Only Alpha is queued and playing before the sheet actions.
        p.play(p.songs.subList(0, 1), 0);
        // Add to queue appends Gamma at the end, giving Alpha, Gamma.
        more(2).findViewById(R.id.btn_add_to_queue).performClick();
        // Play next puts Beta right after the playing Alpha and ahead of Gamma, which gives the
        // asserted order.
        more(1).findViewById(R.id.btn_play_latter).performClick();
        assertEquals("[Alpha, Beta, Gamma]", queue());
    }

    /**
     * Starts the delete from a row's sheet; the activity must ask the system with code 111 and the
     * song's URI in the ClipData. The test deletes that URI itself, as allowing would, answers
     * RESULT_OK and checks that the file is gone from disk.
     */
    private void delete(int row) throws Exception {
        String path = p.songs.get(row).getmSongPath();
        more(row).findViewById(R.id.btn_delete).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(111, ask.requestCode);
        p.app.getContentResolver().delete(ask.intent.getClipData().getItemAt(0).getUri(), null, null); // "Allow"
        shadowOf(list).receiveResult(ask.intent, Activity.RESULT_OK, null);
        p.idle();
        assertFalse(new File(path).exists());
    }

    @Test
    public void deleteAsksTheSystemThenTheQueueDropsTheSong() throws Exception {
        open("Alpha", "Beta", "Gamma");
        // Queue Alpha, Beta with Alpha playing; Gamma is not queued.
        p.play(p.songs.subList(0, 2), 0);
        delete(2); // not in the queue
        // NEXT sent straight to the service moves play from Alpha to Beta, showing that deleting
        // Gamma left the queue untouched.
        p.app.startService(new Intent(p.app, MusicPlayerService.class).setAction("com.xturn.mp3equalizer.ACTION.NEXT"));
        p.idle();
        assertEquals("[Alpha, Beta] Beta", queue() + " " + p.title());
        // Deleting Alpha, queued but not playing, removes it and leaves Beta current.
        delete(0);
        assertEquals("[Beta] Beta", queue() + " " + p.title());
    }

    @Test
    public void multiSelectDeleteTakesTheDeletedSongsOffTheListAndTheQueueAfterADeniedDelete() throws Exception {
        open("Alpha", "Beta", "Gamma");
        p.play(0);
        more(1).findViewById(R.id.btn_delete).performClick();
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null); // "Deny"
        p.idle();
        // A denied delete must leave both the queue and the list at three songs.
        assertEquals("[Alpha, Beta, Gamma] 3", queue() + " " + rows.getAdapter().getItemCount());
        list.findViewById(R.id.ivMutilSelected).performClick();
        p.idle();
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSong).performClick();
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cbSong).performClick();
        list.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(list).getNextStartedActivityForResult();
        // After the confirmation dialog the activity sends one system request for both checked
        // songs, so its ClipData holds 2 URIs under code 111.
        assertEquals(111 + " " + 2, ask.requestCode + " " + ask.intent.getClipData().getItemCount());
        for (int i = 0; i < 2; i++) p.app.getContentResolver().delete(ask.intent.getClipData().getItemAt(i).getUri(), null, null); // "Allow"
        shadowOf(list).receiveResult(ask.intent, Activity.RESULT_OK, null);
        p.until(() -> rows.getAdapter().getItemCount() == 1);
        // Alpha was playing and is deleted, so play moves to Beta, the only song left in the queue
        // and the list.
        assertEquals("[Beta] Beta 1", queue() + " " + p.title() + " " + rows.getAdapter().getItemCount());
    }

    @Test
    public void detailsEditWritesTheTagsAfterTheSystemAllowsIt() throws Exception {
        open("Alpha");
        Dialog more = more(0);
        // The sheet shows the duration as mm:ss before the artist, so 40 s reads 00:40.
        assertEquals("00:40 Ann", ((TextView) more.findViewById(R.id.tv_artist)).getText().toString());
        more.findViewById(R.id.btn_details).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        String shown = "";
        // Each value is followed by a space, hence the trailing space in the expected text.
        for (int id : new int[]{R.id.tvTitle, R.id.tvArtist, R.id.tvAlbum, R.id.tvDuration}) shown += ((TextView) details.findViewById(id)).getText() + " ";
        assertEquals("Alpha Ann One 00:40 ", shown);
        details.findViewById(R.id.tvEdit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edtTitle)).setText("Omega");
        ((EditText) edit.findViewById(R.id.edtArtist)).setText("Olga");
        edit.findViewById(R.id.btnOk).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(list).getNextStartedActivityForResult();
        // Saving the edit asks the system for write access with code 222; answering RESULT_OK lets
        // the tags be written.
        assertEquals(222, ask.requestCode);
        shadowOf(list).receiveResult(ask.intent, Activity.RESULT_OK, null);
        Tag tag = AudioFileIO.read(new File(p.songs.get(0).getmSongPath())).getTag();
        // jaudiotagger reads the tags straight from the file; the album was not edited, so it
        // keeps One.
        assertEquals("Omega Olga One", tag.getFirst(FieldKey.TITLE) + " " + tag.getFirst(FieldKey.ARTIST) + " " + tag.getFirst(FieldKey.ALBUM));
        // The row text changes later than the file, so it polls until row 0 shows Omega.
        p.until(() -> "Omega".equals(shown(0)));
        assertEquals("Omega", shown(0));
    }

    /**
     * Returns null while the row has no view holder, as during a reload, so the until condition
     * gives false instead of throwing.
     */
    private String shown(int row) {
        RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(row);
        return h == null ? null : ((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void albumRenameFromTheAlbumTabShowsTheNewName() throws Exception {
        DeviceHost.writeMp3(tmp.newFile("a.mp3"), "Alpha", "Ann", "One", 40);
        FragmentActivity main = (FragmentActivity) Start.launch(tmp.getRoot());
        FragmentAlbum tab = null;
        // The album tab is found by its type among the loaded fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof FragmentAlbum) tab = (FragmentAlbum) f;
        RecyclerView albums = tab.rv_album;
        Start.waitFor(() -> albums.findViewHolderForAdapterPosition(0) != null);
        albums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imv_more_artist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rename).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edt_name)).setText("Best Of");
        name.findViewById(R.id.btnOk).performClick();
        // getText gives a CharSequence, so contentEquals compares it with the new name.
        Start.waitFor(() -> "Best Of".contentEquals(albums.findViewHolderForAdapterPosition(0).itemView.<TextView>findViewById(R.id.tv_name).getText()));
    }
}
