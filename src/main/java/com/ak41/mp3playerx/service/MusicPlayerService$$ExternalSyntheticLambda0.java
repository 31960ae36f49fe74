/*
 * A Runnable that stores a target and a classId and, when run, calls one static method chosen by
 * classId with the target cast to that method's type. Case 0 targets MusicPlayerService and case 1
 * PlaylistActivity.
 */
package com.ak41.mp3playerx.service;

import com.ak41.mp3playerx.ui.activity.PlaylistActivity;
import com.ak41.mp3playerx.ui.fragment.tab_main.album.FragmentAlbum;

public final class MusicPlayerService$$ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final Object view;

    public MusicPlayerService$$ExternalSyntheticLambda0(Object target, int classId) {
        this.classId = classId;
        this.view = target;
    }

    public final void run() {
        switch (this.classId) {
            case 0:
                MusicPlayerService.$r8$lambda$WDzj2Ec4i_wpeioOh30C8Pe4xfs((MusicPlayerService) this.view);
                return;
            case 1:
                PlaylistActivity.$r8$lambda$jgxIUaZRJSvUAMOMMy5OmaLoq3U((PlaylistActivity) this.view);
                return;
            // Every classId other than 0 or 1 lands here, so the target must then be a
            // FragmentAlbum or the cast throws ClassCastException.
            default:
                FragmentAlbum.$r8$lambda$nA5Azp2n4iWm24V8wRuckif60Bg((FragmentAlbum) this.view);
                return;
        }
    }
}
