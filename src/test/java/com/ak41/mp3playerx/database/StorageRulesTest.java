/*
 * Checks the equalizer preset table through EqualizerDao: it starts with 11 presets, the last
 * named "Custom", and a saved preset goes in before Custom. Its slider values read back unchanged,
 * and a second preset with a name already used is refused with -1.
 */
package com.ak41.mp3playerx.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ak41.mp3playerx.data.model.CustomPreset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void equalizerPresetSavedBeforeCustomAndReadBack() {
        EqualizerDao dao = new EqualizerDao(new SqliteHelper(context));
        // Indexes 0 to 10 hold the built-in presets, with Custom last.
        assertEquals(11, dao.getAllPreset().size());
        assertEquals("Custom", dao.getAllNamePreset().get(10));
        // how EqualizerActivity.addNewPreset saves: Custom is removed, the preset inserted, Custom appended again
        dao.deleteCustomPreset();
        assertTrue(dao.insertPreset(new CustomPreset("Mine", 100, -200, 300, -400, 500)) != -1);
        dao.addCustomPreset();
        assertEquals(Arrays.asList("Mine"), dao.getCustomPreset());
        CustomPreset mine = dao.getAllPreset().get(10);
        assertEquals(-400, mine.slider4);
        // Custom moves from index 10 to 11 because Mine now sits at 10.
        assertEquals("Custom", dao.getAllNamePreset().get(11));
        assertEquals(-1, dao.insertPreset(new CustomPreset("Mine", 0, 0, 0, 0, 0)));
    }
}
