package com.ak41.mp3playerx.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.Configuration;

import com.ak41.mp3playerx.base.BaseApplication;
import com.ak41.mp3playerx.bus.NotifyDeleteMusic;
import com.ak41.mp3playerx.data.model.Song;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationTest {

    @Test
    public void savedLanguageAndFontSizeApplyToEachActivity() {
        PreferenceUtils prefs = PreferenceUtils.getInstance(BaseApplication.getInstance());
        prefs.putString(AppConstants.LANGUAGE_CODE, "vi");
        prefs.putString(AppConstants.LANGUAGE_FONT_SIZE, AppConstants.SIZE.LARGE);
        Configuration config = Robolectric.buildActivity(Activity.class).create().get().getResources().getConfiguration();
        assertEquals("vi", config.getLocales().get(0).getLanguage());
        assertEquals(1.3f, config.fontScale, 0.001f);
    }

    @Test
    public void aDeletedSongIsAnnouncedToTheLists() {
        Song song = new Song();
        BaseApplication.notificationDeleteFile(song);
        assertSame(song, EventBus.getDefault().getStickyEvent(NotifyDeleteMusic.class).song);
    }

    /** The minimum length the scan setting stores (seconds) is what the folder lists filter by (ms), unless hiding is off. */
    @Test
    public void shortSongsAreHiddenByTheScanSetting() {
        PreferenceUtils prefs = PreferenceUtils.getInstance(BaseApplication.getInstance());
        assertEquals(30_000, Helper.filterAudio());
        prefs.putLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_60S);
        assertEquals(60_000, Helper.filterAudio());
        prefs.putBoolean(Constants.HIDE_SHORTS_SONG, false);
        assertEquals(0, Helper.filterAudio());
    }
}
