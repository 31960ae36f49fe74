/*
 * Plain holder for a hidden entry's id, album and artist plus a selection flag. A new instance has
 * id 0, null strings and isSelected false.
 */
package com.ak41.mp3playerx.data.model;

public class HideFile {
    private long id;
    private String album;
    private String artist;
    private boolean isSelected;

    public HideFile() {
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

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
