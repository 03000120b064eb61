/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class WirelessRefreshEvent {

    public int type;

    public WirelessRefreshEvent(int type) {
        this.type = type;
    }
}
