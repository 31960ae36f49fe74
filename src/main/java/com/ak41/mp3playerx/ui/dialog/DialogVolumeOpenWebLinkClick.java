/*
 * Click listener that forwards every click to openWebLink on the DialogVolume it was built with.
 */
package com.ak41.mp3playerx.ui.dialog;

import android.view.View;

final class DialogVolumeOpenWebLinkClick implements View.OnClickListener {
    private final DialogVolume owner;

    DialogVolumeOpenWebLinkClick(DialogVolume owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.openWebLink();
    }
}
