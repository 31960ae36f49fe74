/*
 * Carries one message string, mess, set by the constructor.
 */
package com.ak41.mp3playerx.bus;

public class UpdatePlaylist {
    public String mess;
    public UpdatePlaylist(String mess) {
        this.mess = mess;
    }
}
