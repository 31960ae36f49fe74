package com.ak41.mp3playerx.listener;

public interface TouchCallbackListener {
    void onMove(int from, int to);

    void onSwipe(int position);

    void onMoveFinish(int fromPosition, int toPosition);

    void onSwipeFinish(int position);
}
