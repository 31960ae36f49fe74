/*
 * Stores the constructor's isClose argument in isRefresh, its only field.
 */
package com.ak41.mp3playerx.bus;

public class UpdateSongSearch {
    public boolean isRefresh;

    public UpdateSongSearch(boolean isClose) {
        isRefresh = isClose;
    }
}
