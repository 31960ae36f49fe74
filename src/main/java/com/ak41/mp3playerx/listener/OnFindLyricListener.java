/*
 * Callback that receives lyric text on success, or a failure with no details.
 */
package com.ak41.mp3playerx.listener;

public interface OnFindLyricListener {
    void onSuccess(String contentLyric);

    void onFailed();
}
