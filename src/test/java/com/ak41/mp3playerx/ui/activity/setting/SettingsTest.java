package com.ak41.mp3playerx.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
    private final SettingActivity activity = controller.get();

    private Dialog open(int row) {
        activity.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void shakeCountIsSavedForTheService() {
        ((RadioButton) open(R.id.ctl_shake_1_time).findViewById(R.id.radioShake2Time)).setChecked(true);
        assertEquals(2, PreferenceUtils.getInstance(activity).getInt("shake_count"));
        assertEquals(activity.getString(R.string.shake_2_time), text(activity, R.id.tvShakeCount));
    }

    @Test
    public void lockScreenRowsAskForTheOverlayThenSaveSwitchTimeFormatAndBackground() {
        open(R.id.ctl_Lockscreen_player).findViewById(R.id.tvAccess).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(PreferenceUtils.getInstance(activity).getBoolean("lockscreen_player"));
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switchLockscreen)).isChecked());

        ((RadioButton) open(R.id.ctl_lockscreen_time_format).findViewById(R.id.radioFormatTime24)).setChecked(true);
        assertEquals(24, PreferenceUtils.getInstance(activity).getInt("clock_time_format", 12));
        ((RadioButton) open(R.id.ctl_lockscreen_background).findViewById(R.id.radioFormatTime24)).setChecked(true);
        assertEquals("lock_them", PreferenceUtils.getInstance(activity).getString("lockscreen_background", "lock_artwork"));
    }

    @Test
    public void languageChosenInTheListIsSavedAndApplied() {
        RecyclerView list = open(R.id.ctl_language).findViewById(R.id.rvLanguage);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("vi", PreferenceUtils.getInstance(activity).getString("language_code"));
        SettingActivity shown = controller.get();
        assertEquals("vi", shown.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Tiếng Việt", text(shown, R.id.tvLanguageHint));
    }

    @Test
    public void fontSizeIsSavedAndScalesTheText() {
        ((RadioButton) open(R.id.ctl_font_size).findViewById(R.id.radioShake2Time)).setChecked(true);
        ShadowLooper.idleMainLooper();
        assertEquals("1.3", PreferenceUtils.getInstance(activity).getString("language_font_size"));
        SettingActivity shown = controller.get();
        assertEquals(1.3f, shown.getResources().getConfiguration().fontScale, 0.001f);
        assertEquals(activity.getString(R.string.size_large), text(shown, R.id.tvFontSizeHint));
    }

    @Test
    public void pauseRowAsksToIgnoreBatteryOptimizations() {
        open(R.id.ctl_pause).findViewById(R.id.tvAccess).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.tv_turn_on), text(activity, R.id.tvPauseHint));
    }
}
