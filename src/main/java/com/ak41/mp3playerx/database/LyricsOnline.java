package com.ak41.mp3playerx.database;

public class LyricsOnline {
    public String nameSong;
    public String pathSong;
    public String lyricData;
    // 0 = HTML fetched online, 999 = typed by the user
    public int typeLyric;

    public LyricsOnline() {
    }
}
