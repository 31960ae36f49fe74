/*
 * A Runnable that holds a target, a String and a classId, and when run passes both to a static
 * method chosen by classId. Case 0 expects a MusicPlayerServiceNew.
 */
package com.ak41.mp3playerx.service;

import com.ak41.mp3playerx.ui.fragment.tab_main.artist.FragmentArtist;

public final class MusicPlayerServiceNew$$ExternalSyntheticLambda2 implements Runnable {
    public final int classId;
    public final Object view;
    public final String arg;

    public MusicPlayerServiceNew$$ExternalSyntheticLambda2(Object target, String arg, int classId) {
        this.classId = classId;
        this.view = target;
        this.arg = arg;
    }

    public final void run() {

        switch (this.classId) {
            case 0:
                MusicPlayerServiceNew.$r8$lambda$3ktldA76dkxDARrrzA2jC0t_BRc((MusicPlayerServiceNew) this.view, this.arg);
                return;
            // Any classId other than 0 needs a FragmentArtist target, or the cast throws
            // ClassCastException.
            default:
                FragmentArtist.$r8$lambda$kIQMLyL9UTiHu8BmjqNSuU27Yi4((FragmentArtist) this.view, this.arg);
                return;
        }
    }
}
