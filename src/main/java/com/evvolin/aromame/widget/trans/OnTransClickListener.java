package com.evvolin.aromame.widget.trans;

/**
 * Taps on the left and right parts of a TransToolBar set up with setAllData.
 */
public interface OnTransClickListener {
    void onLeftClick();

    void onRightClick();
}
