/*
 * Stores the constructor's isClose argument in isShow, its only field.
 */
package com.ak41.mp3playerx.bus;

public class ShowDropSuggest {
    public boolean isShow;
    public ShowDropSuggest(boolean isClose) {
        isShow = isClose;
    }
}
