/*
 * Carries a reset flag and an activity name string, both set by the constructor.
 */
package com.ak41.mp3playerx.bus;

public class ResetActivity {
    public boolean isReset;
    public String nameActivity;

    public ResetActivity(boolean isReset, String nameActivity) {
        this.isReset = isReset;
        this.nameActivity = nameActivity;
    }
}
