package com.evvolin.aromame.event;

/**
 * Carries an int code; its meaning is not defined in this class.
 */
public class CartRefreshEvent {

    public int type;

    public CartRefreshEvent(int type) {
        this.type = type;
    }
}
