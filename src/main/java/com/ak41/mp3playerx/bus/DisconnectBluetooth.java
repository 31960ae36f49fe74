/*
 * Event object carrying a disconnect flag. The public field and getDisconnect read the same value.
 */
package com.ak41.mp3playerx.bus;

public class DisconnectBluetooth {
    public boolean disconnect;

    public DisconnectBluetooth(boolean disconnect) {
        this.disconnect = disconnect;
    }

    public boolean getDisconnect() {
        return disconnect;
    }
}
