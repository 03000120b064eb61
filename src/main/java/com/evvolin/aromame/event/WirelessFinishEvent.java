package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class WirelessFinishEvent {

    public int type;

    public WirelessFinishEvent(int type) {
        this.type = type;
    }
}
