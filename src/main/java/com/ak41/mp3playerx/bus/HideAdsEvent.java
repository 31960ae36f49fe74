/*
 * Has no fields or logic, so only the object's type carries meaning.
 */
package com.ak41.mp3playerx.bus;

public class HideAdsEvent {

    public HideAdsEvent() {
    }
}
