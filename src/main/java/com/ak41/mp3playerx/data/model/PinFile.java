/*
 * Plain holder for an id, album and artist filled through setters. A new instance has id 0 and
 * null strings.
 */
package com.ak41.mp3playerx.data.model;

public class PinFile {
    private long id;
    private String album;
    private String artist;

    public PinFile() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }
}
