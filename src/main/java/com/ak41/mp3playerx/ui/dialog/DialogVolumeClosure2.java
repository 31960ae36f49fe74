package com.ak41.mp3playerx.ui.dialog;

import android.view.View;

final class DialogVolumeClosure2 implements View.OnClickListener {
    private final DialogVolume owner;

    DialogVolumeClosure2(DialogVolume owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openWebLink();
    }
}
