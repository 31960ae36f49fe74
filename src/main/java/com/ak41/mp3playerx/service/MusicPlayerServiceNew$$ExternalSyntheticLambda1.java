/*
 * A Runnable that keeps a target and a classId and, when run, acts on the target according to
 * classId. Cases 0 and 1 call static methods on MusicPlayerServiceNew and ScanMediaActivity.
 */
package com.ak41.mp3playerx.service;

import com.ak41.mp3playerx.ui.activity.ScanMediaActivity;
import com.google.android.material.textfield.TextInputLayout;

public final class MusicPlayerServiceNew$$ExternalSyntheticLambda1 implements Runnable {
    public final int classId;
    public final Object view;

    public MusicPlayerServiceNew$$ExternalSyntheticLambda1(Object target, int classId) {
        this.classId = classId;
        this.view = target;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                MusicPlayerServiceNew.$r8$lambda$iepWgCO50_5BwnGpfAIaTOqMpMg((MusicPlayerServiceNew) this.view);
                return;
            case 1:
                ScanMediaActivity.$r8$lambda$qZkaSUDXc2FX8zl_MwbppBPjAOg((ScanMediaActivity) this.view);
                return;
            // Any classId above 1 treats the target as a TextInputLayout and asks its edit text to
            // lay out again; another type throws ClassCastException.
            default:
                ((TextInputLayout) this.view).editText.requestLayout();
                return;
        }
    }
}
