/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class WirelessFinishEvent {

    public int type;

    public WirelessFinishEvent(int type) {
        this.type = type;
    }
}
