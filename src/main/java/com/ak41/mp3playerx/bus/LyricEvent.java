/*
 * Carries one boolean refresh flag set by the constructor.
 */
package com.ak41.mp3playerx.bus;

public class LyricEvent {

    public boolean isRefresh;

    public LyricEvent( boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
