/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class CartRefreshEvent {

    public int type;

    public CartRefreshEvent(int type) {
        this.type = type;
    }
}
