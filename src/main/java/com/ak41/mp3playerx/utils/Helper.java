package com.ak41.mp3playerx.utils;

import com.ak41.mp3playerx.base.BaseApplication;

public class Helper {

    /** Minimum duration in ms of the songs shown: the "hide short songs" setting. */
    public static long filterAudio() {
        PreferenceUtils prefs = PreferenceUtils.getInstance(BaseApplication.getInstance());
        if (!prefs.getBooleanDefaultTrue(Constants.HIDE_SHORTS_SONG)) return Constants.TIME_SCANNER_DEF;
        return prefs.getLong(Constants.KEY_SCAN, Constants.TIME_SCANNER_30S) * 1000;
    }
}
