/*
 * Callback with two methods, each handing the receiver a Bitmap.
 */
package com.ak41.mp3playerx.listener;

import android.graphics.Bitmap;

public interface bitmap {

    void bitmapwork(Bitmap bitmap);

    void bitmapfailed(Bitmap bitmap);
}
