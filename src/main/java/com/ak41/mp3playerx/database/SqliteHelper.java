/*
 * Opens the equalizer database and, only when the file is first made, creates its table and seeds
 * it with one row per preset: a unique name and five band levels.
 */
package com.ak41.mp3playerx.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "EQUALIZER_DB";
    public static final String TABLE_NAME = "TABLE_MAME";
    // the ten platform presets (spinner positions 0..9, Equalizer.usePreset) in millibels, then "Custom" last
    private static final String[] PRESET_NAMES = {"Normal", "Classical", "Dance", "Flat", "Folk", "Heavy Metal",
            "Hip Hop", "Jazz", "Pop", "Rock", "Custom"};
    /**
     * Parallel to PRESET_NAMES: row i holds the five CL_SLIDER values for name i, e.g. row 2 gives
     * Dance 600, 0, 200, 400, 100.
     */
    private static final int[][] PRESET_LEVELS = {{300, 0, 0, 0, 300}, {500, 300, -200, 400, 400},
            {600, 0, 200, 400, 100}, {0, 0, 0, 0, 0}, {300, 0, 0, 200, -100}, {400, 100, 900, 300, 0},
            {500, 300, 0, 100, 300}, {400, 200, -200, 200, 500}, {-100, 200, 500, 100, -200},
            {500, 300, -100, 300, 500}, {0, 0, 0, 0, 0}};

    public SqliteHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(CL_NAME TEXT UNIQUE, CL_SLIDER0 INTEGER,"
                + " CL_SLIDER1 INTEGER, CL_SLIDER2 INTEGER, CL_SLIDER3 INTEGER, CL_SLIDER4 INTEGER)");
        // Both arrays must keep the same length; CL_NAME is UNIQUE, so a repeated name would make
        // db.insert return -1 for that row instead of adding it.
        for (int i = 0; i < PRESET_NAMES.length; i++) {
            ContentValues values = new ContentValues();
            values.put("CL_NAME", PRESET_NAMES[i]);
            for (int j = 0; j < 5; j++) {
                values.put("CL_SLIDER" + j, PRESET_LEVELS[i][j]);
            }
            db.insert(TABLE_NAME, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
