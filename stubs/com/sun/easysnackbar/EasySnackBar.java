// Stand-in for EasySnackBar (com.sun.easysnackbar): a material Snackbar that shows a custom content view.
package com.sun.easysnackbar;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

public final class EasySnackBar {
    private final Snackbar snackbar;

    private EasySnackBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static View convertToContentView(View parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, (ViewGroup) parent, false);
    }

    public static EasySnackBar make(View parent, View contentView, int duration) {
        Snackbar snackbar = Snackbar.make(parent, "", duration);
        ViewGroup layout = (ViewGroup) snackbar.getView();
        layout.removeAllViews();
        layout.setPadding(0, 0, 0, 0);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.addView(contentView);
        return new EasySnackBar(snackbar);
    }

    public void show() {
        snackbar.show();
    }
}
