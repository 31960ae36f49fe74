/*
 * Drives the settings screen row by row. Each row opens a dialog; the test sets a radio button or
 * taps a button in it, then checks the saved preference and the row's hint text. Permission rows
 * are answered with receiveResult after the needed setting is faked. The language test also
 * launches the main screen and follows it through the recreations a language change causes,
 * reading its tab titles through main() and tabs().
 */
package com.ak41.mp3playerx.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.tabs.TabLayout;

import com.ak41.mp3playerx.R;
import com.ak41.mp3playerx.Start;
import com.ak41.mp3playerx.host.DeviceHost;
import com.ak41.mp3playerx.ui.activity.MainActivity;
import com.ak41.mp3playerx.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    { // each test as a fresh process: no main screen an earlier test left answers the language and font-size resets
        // The initializer runs before the field initializers below it, so the device is reset
        // before the settings screen is built.
        DeviceHost.install(RuntimeEnvironment.getApplication(), null);
    }

    /**
     * setup takes the screen through create, start and resume, so every test begins on a resumed
     * screen.
     */
    private final ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
    private final SettingActivity activity = controller.get();

    /**
     * Clicks a row and returns the latest dialog Robolectric saw, the one that row opened.
     */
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
        // The second option saves shake_count 2, and the row's hint shows that option's label.
        assertEquals(2, PreferenceUtils.getInstance(activity).getInt("shake_count"));
        assertEquals(activity.getString(R.string.shake_2_time), text(activity, R.id.tvShakeCount));
    }

    @Test
    public void lockScreenRowsAskForTheOverlayThenSaveSwitchTimeFormatAndBackground() {
        open(R.id.ctl_Lockscreen_player).findViewById(R.id.tvAccess).performClick();
        // The access button must ask for overlay permission. The permission is granted before the
        // result arrives, so the screen turns both the preference and the switch on.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertTrue(PreferenceUtils.getInstance(activity).getBoolean("lockscreen_player"));
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switchLockscreen)).isChecked());

        ((RadioButton) open(R.id.ctl_lockscreen_time_format).findViewById(R.id.radioFormatTime24)).setChecked(true);
        // The 24-hour option saves 24 over the default of 12.
        assertEquals(24, PreferenceUtils.getInstance(activity).getInt("clock_time_format", 12));
        ((RadioButton) open(R.id.ctl_lockscreen_background).findViewById(R.id.radioFormatTime24)).setChecked(true);
        // The background dialog uses the same radio id; that choice saves "lock_them" over the
        // default "lock_artwork".
        assertEquals("lock_them", PreferenceUtils.getInstance(activity).getString("lockscreen_background", "lock_artwork"));
    }

    /** The main screen as it is now (a language change recreates it). */
    private static Activity main() {
        // Returns null when no MainActivity is resumed, as between a language change destroying it
        // and its recreation.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof MainActivity) return a;
        }
        return null;
    }

    private static List<String> tabs() {
        TabLayout tabs = main().findViewById(R.id.tabMain);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    /** Taps the language row, then the language's line in the dialog; waits until both screens show it. */
    private void choose(String language, String firstTab) throws InterruptedException {
        controller.get().findViewById(R.id.ctl_language).performClick(); // the screen as it is now
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rvLanguage);
        // Measuring and laying out the list at 720 × 1200 makes it bind rows as children, which
        // the loop below reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose text equals the language name is clicked.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(language)) list.getChildAt(i).performClick();
        }
        // Waits until a resumed main screen's first tab and this screen's language hint both show
        // the new language.
        Start.waitFor(() -> main() != null && tabs().get(0).equals(firstTab)
                && text(controller.get(), R.id.tvLanguageHint).equals(language), false);
    }

    @Test
    public void vietnameseShowsInSettingsAndTheMainTabsThenEnglishComesBack() throws Exception {
        Start.launch(null); // the launcher's way to the main screen, whose tabs a language change recreates
        // Vietnamese must save language_code "vi" and translate the settings hint and all five
        // tabs; English then restores both.
        choose("Tiếng Việt", "Bài hát");
        assertEquals("vi", PreferenceUtils.getInstance(activity).getString("language_code"));
        assertEquals("Định dạng 12 giờ", text(controller.get(), R.id.tvFormattimeHint));
        assertEquals(List.of("Bài hát", "Danh sách phát", "Album", "Nghệ sĩ", "Thư mục"), tabs());
        choose("English", "Songs");
        assertEquals("12-hour format", text(controller.get(), R.id.tvFormattimeHint));
        assertEquals(List.of("Songs", "Playlists", "Albums", "Artists", "Folders"), tabs());
    }

    @Test
    public void fontSizeIsSavedAndScalesTheText() {
        ((RadioButton) open(R.id.ctl_font_size).findViewById(R.id.radioShake2Time)).setChecked(true);
        // Runs the main looper's pending work, so the choice is applied before the checks.
        ShadowLooper.idleMainLooper();
        // The option is saved as "1.3" and must show as a fontScale of 1.3 on the screen the
        // controller now holds.
        assertEquals("1.3", PreferenceUtils.getInstance(activity).getString("language_font_size"));
        SettingActivity shown = controller.get();
        assertEquals(1.3f, shown.getResources().getConfiguration().fontScale, 0.001f);
        assertEquals(activity.getString(R.string.size_large), text(shown, R.id.tvFontSizeHint));
    }

    @Test
    public void pauseRowAsksToIgnoreBatteryOptimizations() {
        open(R.id.ctl_pause).findViewById(R.id.tvAccess).performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The access button must ask to ignore battery optimizations; after an OK result the hint
        // reads as turned on.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.getAction());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(activity.getString(R.string.tv_turn_on), text(activity, R.id.tvPauseHint));
    }
}
