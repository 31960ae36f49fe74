/*
 * A Runnable that holds a target, one argument and a classId, and when run passes both to a static
 * method picked by classId. Case 0 expects a MusicPlayerService and a String.
 */
package com.ak41.mp3playerx.service;

import com.ak41.mp3playerx.ui.fragment.tab_search.FragmentSearchLibrary;

import java.util.ArrayList;

public final class MusicPlayerService$$ExternalSyntheticLambda1 implements Runnable {
    public final int classId;
    public final Object view;
    public final Object arg;

    public MusicPlayerService$$ExternalSyntheticLambda1(Object target, Object arg, int classId) {
        this.classId = classId;
        this.view = target;
        this.arg = arg;
    }

    public final void run() {

        switch (this.classId) {
            case 0:
                MusicPlayerService.$r8$lambda$_OHLfpYvajYv6etbXiQfvlxwldw((MusicPlayerService) this.view, (String) this.arg);
                return;
            // Any classId other than 0 lands here and expects a FragmentSearchLibrary with an
            // ArrayList argument; a mismatched type throws ClassCastException.
            default:
                FragmentSearchLibrary.$r8$lambda$AdCQGvvEgcoTZM7MCII9TgW3z_Y((FragmentSearchLibrary) this.view, (ArrayList) this.arg);
                return;
        }
    }
}
