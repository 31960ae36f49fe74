/*
 * Carries one string, event, taken from the constructor argument.
 */
package com.ak41.mp3playerx.bus;

public class Control {
    public String event;

    public Control(String envent) {
        this.event = envent;
    }
}
