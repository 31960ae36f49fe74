/*
 * Serializable record of a preset name and five integer slider values. The values can be reached
 * both as public fields and through getters and setters.
 */
package com.ak41.mp3playerx.data.model;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so Java derives one from the class shape. Changing its
 * fields stops earlier serialized copies from loading.
 */
public class CustomPreset implements Serializable {
    public String presetName;
    public int slider1;
    public int slider2;
    public int slider3;
    public int slider4;
    public int slider5;

    /**
     * The empty constructor leaves the name null and every slider at 0.
     */
    public CustomPreset() {
    }

    public CustomPreset(String presetName, int slider1, int slider2, int slider3, int slider4, int slider5) {
        this.presetName = presetName;
        this.slider1 = slider1;
        this.slider2 = slider2;
        this.slider3 = slider3;
        this.slider4 = slider4;
        this.slider5 = slider5;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public int getSlider1() {
        return slider1;
    }

    public void setSlider1(int slider1) {
        this.slider1 = slider1;
    }

    public int getSlider2() {
        return slider2;
    }

    public void setSlider2(int slider2) {
        this.slider2 = slider2;
    }

    public int getSlider3() {
        return slider3;
    }

    public void setSlider3(int slider3) {
        this.slider3 = slider3;
    }

    public int getSlider4() {
        return slider4;
    }

    public void setSlider4(int slider4) {
        this.slider4 = slider4;
    }

    public int getSlider5() {
        return slider5;
    }

    public void setSlider5(int slider5) {
        this.slider5 = slider5;
    }
}
