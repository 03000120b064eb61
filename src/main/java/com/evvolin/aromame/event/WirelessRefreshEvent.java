package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class WirelessRefreshEvent {

    public int type;

    public WirelessRefreshEvent(int type) {
        this.type = type;
    }
}
