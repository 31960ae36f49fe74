/*
 * Holds a song with its raw lyric text. The text counts as valid when it is not blank, and getText
 * tidies the text for display.
 */
package com.ak41.mp3playerx.data.model;

public class Lyrics {
    public Song song;
    public String data;
    protected boolean valid;

    public Lyrics() {
    }

    public static Lyrics parse(Song song, String data) {
        Lyrics lyrics = new Lyrics();
        lyrics.song = song;
        lyrics.data = data;
        return lyrics.parse(false);
    }

    public Lyrics parse(boolean check) {
        // The check argument does not affect the result.
        this.valid = data != null && !data.trim().isEmpty();
        return this;
    }

    public boolean isSynchronized() {
        return false;
    }

    public boolean isValid() {
        // Validity is recomputed on each call, so edits to the public data field are reflected.
        return parse(true).valid;
    }

    public String getText() {
        // Trims the text and turns each run of three or more line breaks into one blank line:
        // "a\n\n\nb" becomes "a\r\n\r\nb". Null data gives an empty result.
        return data == null ? "" : data.trim().replaceAll("(\r?\n){3,}", "\r\n\r\n");
    }
}
