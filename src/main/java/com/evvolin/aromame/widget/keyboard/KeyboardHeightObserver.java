package com.evvolin.aromame.widget.keyboard;

/**
 * Reports a new keyboard height together with the current screen orientation.
 */
public interface KeyboardHeightObserver {
    /**
     * Called when the keyboard height has changed.
     */
    void onKeyboardHeightChanged(int height, int orientation);
}
