/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class IncenseRefreshEvent {

    public int type;

    public IncenseRefreshEvent(int type) {
        this.type = type;
    }
}
