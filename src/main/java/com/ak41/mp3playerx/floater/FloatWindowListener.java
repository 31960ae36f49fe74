/*
 * Callbacks through which a floating player window reports playback time, play state, end of
 * playback, duration, clicks and full-screen changes.
 */
package com.ak41.mp3playerx.floater;

public interface FloatWindowListener {
    void onUpdateCurrentTimePlay(long time);
    void onPlayPause(boolean isPlaying);
    void onFinishPlayingVideo();
    void onClickViewFloat();
    void onDurationVideo(long duration);

    void onYouTubePlayerEnterFullScreen();

    void onYouTubePlayerExitFullScreen();

}
