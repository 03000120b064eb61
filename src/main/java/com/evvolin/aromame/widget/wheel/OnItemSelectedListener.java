package com.evvolin.aromame.widget.wheel;

/**
 * The item of a SimpleWheelView that the user scrolled to.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
