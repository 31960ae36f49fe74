/*
 * A Runnable that keeps a ContextWrapper target and a classId and, when run, hands the target to a
 * static method chosen by classId. Case 0 needs a MusicPlayerServiceNew.
 */
package com.ak41.mp3playerx.service;

import android.content.ContextWrapper;

import com.ak41.mp3playerx.ui.activity.PlaylistActivity;
import com.ak41.mp3playerx.ui.activity.PlaylistActivity$addItemTouchCallback$callback$1;

public final class MusicPlayerServiceNew$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final ContextWrapper view;

    public MusicPlayerServiceNew$$ExternalSyntheticLambda0(ContextWrapper contextWrapper, int classId) {
        this.classId = classId;
        this.view = contextWrapper;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                MusicPlayerServiceNew.$r8$lambda$6k8Nus2v_NVmUNKODJpWxZ6EuW4((MusicPlayerServiceNew) this.view);
                return;
            // Every classId except 0 casts the target to PlaylistActivity, so the caller must pass
            // one for these values.
            default:
                PlaylistActivity$addItemTouchCallback$callback$1.$r8$lambda$rX4zZMVpgsZ_N7QKcT4JL_BvLnE((PlaylistActivity) this.view);
                return;
        }
    }
}
