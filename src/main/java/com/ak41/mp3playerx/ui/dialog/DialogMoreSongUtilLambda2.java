/*
 * Routes one click either to a song-menu handler or to a folder-fragment handler. Case 0 casts the
 * fields to DialogMoreSongUtil and Song, and any other classId casts them to FragmentQueryFolder
 * and Folder. The clicked view is passed on unchanged. A classId paired with the wrong field types
 * throws ClassCastException on the first click.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.view.View;

import com.ak41.mp3playerx.data.model.Folder;
import com.ak41.mp3playerx.data.model.Song;
import com.ak41.mp3playerx.ui.fragment.tab_main.folder.FragmentQueryFolder;

// Shared click listener: classId selects which handler receives the click
public final class DialogMoreSongUtilLambda2 implements View.OnClickListener {
    public final int classId;
    public final Object first;
    public final Object second;

    public DialogMoreSongUtilLambda2(Object first, Object second, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                DialogMoreSongUtil.$r8$lambda$FE2soWTl9fQb_tDAJq4d6be1n1g((DialogMoreSongUtil) this.first, (Song) this.second, view);
                return;
            default:
                FragmentQueryFolder.$r8$lambda$5CPR0TvOKARBK_Fq7WQcQ3AQT80((FragmentQueryFolder) this.first, (Folder) this.second, view);
                return;
        }
    }
}
