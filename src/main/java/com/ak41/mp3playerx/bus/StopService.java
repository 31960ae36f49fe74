/*
 * Carries one boolean stop flag taken from the constructor's isStop.
 */
package com.ak41.mp3playerx.bus;

public class StopService  {
    public boolean stop;

    public StopService(boolean isStop) {
        this.stop = isStop;
    }
}
