/*
 * Carries one message string set by the constructor.
 */
package com.ak41.mp3playerx.bus;

public class MessageEvent {
    public String message;
    public MessageEvent(String message) {
        this.message = message;
    }
}
