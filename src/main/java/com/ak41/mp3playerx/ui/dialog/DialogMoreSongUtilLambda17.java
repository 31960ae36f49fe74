/*
 * Case 0 passes first as a DialogMoreSongUtil and second as a ProgressDialog to a static helper;
 * any other classId treats first as a ResourcesCompat.FontCallback and gives it second as the
 * Typeface. Both fields are cast only at run time, so the caller must pair them with the matching
 * classId or run throws ClassCastException.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.app.ProgressDialog;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

// Shared runnable: classId selects which deferred action runs
public final class DialogMoreSongUtilLambda17 implements Runnable {
    public final int classId;
    public final Object first;
    public final Object second;

    public DialogMoreSongUtilLambda17(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                DialogMoreSongUtil.$r8$lambda$EtuzMaZfW55fTdjrxu1QA7GByjM((DialogMoreSongUtil) this.first, (ProgressDialog) this.second);
                return;
            default:
                ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                return;
        }
    }
}
