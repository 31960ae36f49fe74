/*
 * Pairs an int id with a selected flag; only the flag can change after construction.
 */
package com.ak41.mp3playerx.data.model;

public class Theme {
    private int id;
    private boolean isSelected;

    public Theme(int id, boolean isSelected) {
        this.id = id;
        this.isSelected = isSelected;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
