/*
 * Carries an int event code; static Up (1) and Down (0) name its two values.
 */
package com.ak41.mp3playerx.bus;

public class VolumeEvent {
    public static int Up = 1;
    public static int Down = 0;
    public int event ;
    public VolumeEvent(int envent) {
        this.event = envent;
    }
}
