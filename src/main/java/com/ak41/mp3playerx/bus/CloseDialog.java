/*
 * Carries a single boolean close flag set by the constructor.
 */
package com.ak41.mp3playerx.bus;

public class CloseDialog {
    public boolean isClose;
    public CloseDialog(boolean isClose) {
        this.isClose = isClose;
    }
}
