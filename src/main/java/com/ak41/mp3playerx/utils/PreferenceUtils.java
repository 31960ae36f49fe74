/*
 * Reads and writes app settings in one private SharedPreferences file named after the package with
 * "_preferences" appended. The typed getters fall back to "", 0 or false when a key is unset.
 * Every put uses apply, so the new value can be read at once while the disk write happens in the
 * background. The named getters and setters below bind those typed calls to keys from
 * AppConstants, so wrappers built from different Contexts of the app see the same values.
 */
package com.ak41.mp3playerx.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    private final SharedPreferences prefs;

    private PreferenceUtils(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Builds a fresh wrapper on each call and caches nothing, so callers may keep or drop the
     * instance.
     */
    public static PreferenceUtils getInstance(Context context) {
        return new PreferenceUtils(context);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    /**
     * Same key space as getBoolean, but an unset key reads as true.
     */
    public boolean getBooleanDefaultTrue(String key) {
        return prefs.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * The primitive result is boxed, so with a long default this never returns null.
     */
    public Long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public int getIDPlaylist() {
        return getInt(AppConstants.PREF_ID_PLAYLIST);
    }

    /**
     * Adds one to the stored counter: an unset key reads as 0 and becomes 1, then 2 on the next
     * call.
     */
    public void setIDPlaylist() {
        putInt(AppConstants.PREF_ID_PLAYLIST, getIDPlaylist() + 1);
    }

    public boolean getAddDefaultPlaylist() {
        return getBoolean(AppConstants.ADD_DEFAULT_PLAYLIST);
    }

    public void setDefaultPlaylist(boolean value) {
        putBoolean(AppConstants.ADD_DEFAULT_PLAYLIST, value);
    }

    public int getBBSlider() {
        return getInt(AppConstants.BBSLIDER);
    }

    public void setBBSlider(int value) {
        putInt(AppConstants.BBSLIDER, value);
    }

    public int getVirSlider() {
        return getInt(AppConstants.VIRSLIDER);
    }

    public void setVirSlider(int value) {
        putInt(AppConstants.VIRSLIDER, value);
    }

    public int getPresetReverb() {
        return getInt(AppConstants.PREF_PRESET_REVERB);
    }

    public int getSpinerPosition() {
        return getInt(AppConstants.SPINER_POSITION);
    }

    public void setSpinnerPos(int value) {
        putInt(AppConstants.SPINER_POSITION, value);
    }

    public boolean isTimerOn() {
        return getBoolean(AppConstants.PREF_TIMEOFF);
    }

    /**
     * Same result as isTimerOn, for callers that use the get- form.
     */
    public boolean getTimerOn() {
        return isTimerOn();
    }

    public void setTimerOn(boolean value) {
        putBoolean(AppConstants.PREF_TIMEOFF, value);
    }

    /**
     * Reads the key directly as a primitive long, with 0 when unset.
     */
    public long getTimmer() {
        return prefs.getLong(AppConstants.TIMER, 0);
    }

    public void setTimmer(long value) {
        putLong(AppConstants.TIMER, value);
    }

    public boolean isTimerOffCurrentSongs() {
        return getBoolean(AppConstants.PREF_TIMEOFF_CURRENT_SONGS);
    }

    public void setTurnOffCurrentSong(boolean value) {
        putBoolean(AppConstants.PREF_TIMEOFF_CURRENT_SONGS, value);
    }

    public void setShowAds(boolean value) {
        putBoolean(AppConstants.PREF_SHOWADS_INTRO, value);
    }
}
