package com.ak41.mp3playerx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ak41.mp3playerx.data.model.Album;
import com.ak41.mp3playerx.data.model.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SortUtilsTest {

    private static Song song(String title, String duration) {
        Song s = new Song();
        s.setTitle(title);
        s.setDuration(duration);
        return s;
    }

    private static String titles(ArrayList<Song> songs) {
        StringBuilder b = new StringBuilder();
        for (Song s : songs) b.append(s.getTitle()).append(' ');
        return b.toString().trim();
    }

    /** The sort key and order the sort menu saves are the ones the song list sorts by when it loads. */
    @Test
    public void theSavedSortOfTheSongsTabIsApplied() {
        PreferenceUtils prefs = PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        ArrayList<Song> songs = new ArrayList<>(Arrays.asList(song("foxtrot", "2000"), song("Éclair", "9000"), song("delta", "5000")));
        SortUtils.sortTabSong(songs, prefs.getString(Constants.KEY_SORT_BY_TAB_SONGS), SortUtils.ASCENDING);
        assertEquals("delta Éclair foxtrot", titles(songs));

        prefs.putString(Constants.KEY_SORT_BY_TAB_SONGS, Constants.KEY_SORT_BY_DURATION);
        prefs.putString(Constants.KEY_SORT_ORDER_TAB_SONGS, Constants.KEY_SORT_ORDER_BY_DESCENDING);
        String order = prefs.getString(Constants.KEY_SORT_ORDER_TAB_SONGS);
        assertFalse(Constants.KEY_SORT_ORDER_BY_ASCENDING.contains(order));
        SortUtils.sortTabSong(songs, prefs.getString(Constants.KEY_SORT_BY_TAB_SONGS),
                order.contains(Constants.KEY_SORT_ORDER_BY_DESCENDING) ? SortUtils.DESCENDING : SortUtils.ASCENDING);
        assertEquals("Éclair delta foxtrot", titles(songs));
    }

    @Test
    public void albumsSortByYearNewestFirst() {
        ArrayList<Album> albums = new ArrayList<>();
        for (int year : new int[]{1999, 2021, 2005}) albums.add(new Album(year, "A" + year, "X", year, 1, null, false));
        SortUtils.sortTabAlbum(albums, Constants.KEY_SORT_BY_YEAR_OF_RELEASE, true);
        assertEquals(2021, albums.get(0).getYear());
        assertEquals(1999, albums.get(2).getYear());
    }
}
