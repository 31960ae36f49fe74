/*
 * Event object carrying a single int time value, exposed as a public field.
 */
package com.ak41.mp3playerx.bus;

public class UpdateTabFragmentMain {
    public int time;

    public UpdateTabFragmentMain(int time) {
        this.time = time;
    }
}
