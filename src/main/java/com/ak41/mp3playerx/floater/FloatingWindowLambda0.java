/*
 * Click listener that routes each click to one of two static handlers, chosen by classId: 0 goes
 * to FloatingWindow, and any other value goes to ArrangementPlaylistActivity.
 */
package com.ak41.mp3playerx.floater;

import android.content.ContextWrapper;
import android.view.View;

import com.ak41.mp3playerx.ui.activity.ArrangementPlaylistActivity;

public final class FloatingWindowLambda0 implements View.OnClickListener {

    public final ContextWrapper target;

    public final int classId;


    public FloatingWindowLambda0(ContextWrapper target,int classid) {
        this.classId = classid;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // target must match the branch chosen; for example, classId 0 with an activity target
        // throws ClassCastException.
        switch (classId) {
            case 0: {
                FloatingWindow.$r8$lambda$L21h2l_BKG3ykBMy_kIiucGfIoM((FloatingWindow) target, v);
                break;
            }
            default:{
                ArrangementPlaylistActivity.$r8$lambda$5sVSINTlT_fFYoB9HSf2_dj9DGY((ArrangementPlaylistActivity) target, v);
            }

        }


    }
}
