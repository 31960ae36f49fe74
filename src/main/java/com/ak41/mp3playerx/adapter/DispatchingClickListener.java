/*
 * Click handler that holds two objects and an int tag and forwards each click, with the view, to a
 * static SettingActivity method, casting field0 to SettingActivity and field1 to
 * ActivitySettingBinding. The switch has only a default branch, so every classId takes that path.
 * Objects of another type throw ClassCastException when clicked.
 */
package com.ak41.mp3playerx.adapter;

import android.view.View;

import com.ak41.mp3playerx.databinding.ActivitySettingBinding;
import com.ak41.mp3playerx.ui.activity.setting.SettingActivity;

public final class DispatchingClickListener implements View.OnClickListener {
    public final Object field0;
    public final Object field1;
    public final int classId;

    public DispatchingClickListener(Object arg0, Object arg1, int classId) {
        this.classId = classId;
        this.field0 = arg0;
        this.field1 = arg1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            default:
                SettingActivity.$r8$lambda$IAlSTTq2T2SR7fDprNPFxJ51uEM((SettingActivity) this.field0, (ActivitySettingBinding) this.field1, view);
                return;
        }
    }
}
