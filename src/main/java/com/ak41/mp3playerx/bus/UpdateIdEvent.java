/*
 * Carries an album id and an artist id, both set once by the constructor.
 */
package com.ak41.mp3playerx.bus;

public class UpdateIdEvent {
    public  long albumIdChange;
    public  long artistIdChange;
    public UpdateIdEvent(long albumId, long artistId) {
        albumIdChange = albumId;
        artistIdChange = artistId;
    }
}
