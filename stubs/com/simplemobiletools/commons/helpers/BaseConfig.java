// Stand-in for Simple Mobile Tools commons' BaseConfig: the app's settings in the "Prefs" SharedPreferences file.
package com.simplemobiletools.commons.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class BaseConfig {
    public final int not_use_theme_in_app = -1;
    private final SharedPreferences prefs;

    public BaseConfig(Context context) {
        prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    public static BaseConfig newInstance(Context context) {
        return new BaseConfig(context);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public int getBackgroundInApp() {
        return prefs.getInt("background_in_app", not_use_theme_in_app);
    }

    public void setBackgroundInApp(int background) {
        prefs.edit().putInt("background_in_app", background).apply();
    }

    public String getBackgroundImageLibrary() {
        return prefs.getString("background_image_library", "");
    }

    public void setBackgroundImageLibrary(String path) {
        prefs.edit().putString("background_image_library", path).apply();
    }

    public int getNavigationBarColor() {
        return prefs.getInt("navigation_bar_color", -1);
    }

    /**
     * The commons class takes the default text colour from its resources; this stub fixes the
     * default to white.
     */
    public int getTextColor() {
        return prefs.getInt("text_color", Color.WHITE);
    }

    public int getPlayCount() {
        return prefs.getInt("play_count", 0);
    }

    public boolean isPro() {
        return prefs.getBoolean("is_pro", false);
    }

    public void setPro(boolean pro) {
        prefs.edit().putBoolean("is_pro", pro).apply();
    }

    public boolean isProByYear() {
        return prefs.getBoolean("is_pro_by_year", false);
    }

    public void setProByYear(boolean proByYear) {
        prefs.edit().putBoolean("is_pro_by_year", proByYear).apply();
    }

    public boolean getAlreadyTryProByYear() {
        return prefs.getBoolean("already_try_pro_by_year", false);
    }

    public void setAlreadyTryProByYear(boolean tried) {
        prefs.edit().putBoolean("already_try_pro_by_year", tried).apply();
    }

    public boolean isFullVersion() {
        return isPro() || isProByYear();
    }

    public long getTimeShowAds() {
        return prefs.getLong("time_show_ads", 0L);
    }

    public void setTimeShowAds(long time) {
        prefs.edit().putLong("time_show_ads", time).apply();
    }

    public int getTimeDelayShowAds() {
        return prefs.getInt("time_can_show_ads_inter", 0);
    }
}
