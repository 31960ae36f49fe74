package com.ak41.mp3playerx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {

    /** Settings the equalizer, playlists and sleep timer write under one method name and read under another. */
    @Test
    public void valuesWrittenByOneMethodAreReadByItsPartner() {
        PreferenceUtils writer = PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        writer.setDefaultPlaylist(true);
        writer.setSpinnerPos(4);
        writer.setTurnOffCurrentSong(true);
        writer.setTimerOn(true);
        writer.setTimmer(1234L);
        writer.setIDPlaylist();
        writer.setIDPlaylist();

        PreferenceUtils reader = PreferenceUtils.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(reader.getAddDefaultPlaylist());
        assertEquals(4, reader.getSpinerPosition());
        assertTrue(reader.isTimerOffCurrentSongs());
        assertTrue(reader.isTimerOn() && reader.getTimerOn());
        assertEquals(1234L, reader.getTimmer());
        assertEquals(2, reader.getIDPlaylist());
        assertEquals("", reader.getString(Constants.KEY_SORT_ORDER_TAB_SONGS));
        assertTrue(reader.getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG));
    }
}
