/*
 * Holds edited tag values for a song: title, artist, album, genre, year and avatar. Several
 * getters and setters are aliases over the same field. showToast is always true because nothing
 * assigns it.
 */
package com.ak41.mp3playerx.data.model;

public class TagEditor {
    private String songTitle;
    private String songArtist;
    private String songAlbum;
    private String songGenre;
    private String songYear;
    private String avatar;
    private boolean showToast = true;

    /**
     * The empty constructor leaves every string null.
     */
    public TagEditor() {
    }

    public TagEditor(String songTitle, String songArtist, String songAlbum, String songGenre, String songYear, String avatar) {
        this.songTitle = songTitle;
        this.songArtist = songArtist;
        this.songAlbum = songAlbum;
        this.songGenre = songGenre;
        this.songYear = songYear;
        this.avatar = avatar;
    }

    public String getSongTitle() {
        return songTitle;
    }

    public void setSongTitle(String songTitle) {
        this.songTitle = songTitle;
    }

    /**
     * getSongName and setSongName read and write songTitle, as getSongTitle and setSongTitle do.
     */
    public String getSongName() {
        return songTitle;
    }

    public void setSongName(String songName) {
        this.songTitle = songName;
    }

    public String getSongArtist() {
        return songArtist;
    }

    /**
     * getArtistName returns the same field as getSongArtist, and getAlbumName the same field as
     * getSongAlbum.
     */
    public String getArtistName() {
        return songArtist;
    }

    public void setArtistName(String artistName) {
        this.songArtist = artistName;
    }

    public String getSongAlbum() {
        return songAlbum;
    }

    public String getAlbumName() {
        return songAlbum;
    }

    public void setAlbumName(String albumName) {
        this.songAlbum = albumName;
    }

    public String getSongGenre() {
        return songGenre;
    }

    public String getSongYear() {
        return songYear;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean getShowToast() {
        return showToast;
    }
}
