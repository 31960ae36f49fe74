/*
 * Stores equalizer presets, each a name plus five slider values, in one SQLite table reached
 * through the shared SqliteHelper. Every read goes through getAllPreset, which closes the helper
 * when it finishes. The write methods then reopen it with getWritableDatabase, so a lookup
 * followed by a write, as in insertPreset, works in that order. Preset names act as the key:
 * inserts refuse duplicate names, and updates and deletes match on CL_NAME.
 */
package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ak41.mp3playerx.data.model.CustomPreset;

import java.util.ArrayList;

public class EqualizerDao {
    private SqliteHelper database;
    /**
     * The handle most recently obtained from the helper; each method reassigns it rather than
     * keeping one open.
     */
    private SQLiteDatabase sqLiteDatabase;

    public EqualizerDao(SqliteHelper database) {
        this.database = database;
    }

    /**
     * Removes the rows named "Custom" and returns how many were deleted.
     */
    public long deleteCustomPreset() {
        sqLiteDatabase = database.getWritableDatabase();
        return sqLiteDatabase.delete("TABLE_MAME", "CL_NAME = ?",
                new String[]{"Custom"});
    }

    public long deletePreset(String mName) {
        sqLiteDatabase = database.getWritableDatabase();
        return sqLiteDatabase.delete("TABLE_MAME", "CL_NAME = ?",
                new String[]{mName});
    }

    public ArrayList<String> getAllNamePreset() {
        ArrayList<CustomPreset> customPresets = getAllPreset();
        ArrayList<String> nameList = new ArrayList<>();
        for (int i = 0; i < customPresets.size(); i++) {
            nameList.add(customPresets.get(i).getPresetName());
        }
        return nameList;
    }

    public ArrayList<CustomPreset> getAllPreset() {
        ArrayList<CustomPreset> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            sqLiteDatabase = database.getReadableDatabase();
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM TABLE_MAME", null);
            // An empty table skips the loop and returns an empty list.
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CustomPreset customPreset = new CustomPreset(
                            cursor.getString(cursor.getColumnIndex("CL_NAME")),
                            cursor.getInt(cursor.getColumnIndex("CL_SLIDER0")),
                            cursor.getInt(cursor.getColumnIndex("CL_SLIDER1")),
                            cursor.getInt(cursor.getColumnIndex("CL_SLIDER2")),
                            cursor.getInt(cursor.getColumnIndex("CL_SLIDER3")),
                            cursor.getInt(cursor.getColumnIndex("CL_SLIDER4")));
                    list.add(customPreset);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closing the helper here means the next caller must reopen it, which
            // getReadableDatabase and getWritableDatabase do.
            if (database != null) {
                database.close();
            }
        }
        return list;
    }

    public ArrayList<String> getCustomPreset() {
        ArrayList<CustomPreset> customPresets = getAllPreset();
        ArrayList<String> nameList = new ArrayList<>();
        // Skips the first ten rows and stops before the last one: with 13 rows it returns the
        // names at positions 10 and 11, and with 11 or fewer rows it returns an empty list.
        if (customPresets.size() > 10) {
            for (int i = 10; i < customPresets.size() - 1; i++) {
                nameList.add(customPresets.get(i).getPresetName());
            }
        }
        return nameList;
    }

    public long insertPreset(CustomPreset customPreset) {

        // A duplicate name returns -1 without writing, the same value SQLiteDatabase.insert
        // returns on failure.
        if (getAllNamePreset().contains(customPreset.getPresetName())) {
            return -1;
        } else {
            sqLiteDatabase = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("CL_NAME", customPreset.presetName);
            // Fields slider1 to slider5 map to columns CL_SLIDER0 to CL_SLIDER4; updatePreset uses
            // the same mapping, and getAllPreset reads the columns back in that order.
            values.put("CL_SLIDER0", customPreset.slider1);
            values.put("CL_SLIDER1", customPreset.slider2);
            values.put("CL_SLIDER2", customPreset.slider3);
            values.put("CL_SLIDER3", customPreset.slider4);
            values.put("CL_SLIDER4", customPreset.slider5);
            return sqLiteDatabase.insert("TABLE_MAME", null, values);
        }
    }

    public long updatePreset(CustomPreset customPreset) {
        sqLiteDatabase = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("CL_NAME", customPreset.presetName);
        values.put("CL_SLIDER0", customPreset.slider1);
        values.put("CL_SLIDER1", customPreset.slider2);
        values.put("CL_SLIDER2", customPreset.slider3);
        values.put("CL_SLIDER3", customPreset.slider4);
        values.put("CL_SLIDER4", customPreset.slider5);
        // The name is both written and matched, so this rewrites the sliders of the preset with
        // that name. It returns the number of rows changed, which is zero if no name matched.
        return sqLiteDatabase.update("TABLE_MAME", values,
                "CL_NAME = ?", new String[]{customPreset.presetName});
    }

    public long addCustomPreset() {
        // Inserts a preset named Custom with all five sliders at 0, or returns -1 if one already
        // exists.
        return insertPreset(new CustomPreset("Custom", 0, 0, 0, 0, 0));
    }
}
