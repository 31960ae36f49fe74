/*
 * Carries a single boolean change flag set by the constructor.
 */
package com.ak41.mp3playerx.bus;

public class SDCardChange {
    public boolean isChange;
    public SDCardChange(boolean isChange) {
        this.isChange = isChange;
    }
}
