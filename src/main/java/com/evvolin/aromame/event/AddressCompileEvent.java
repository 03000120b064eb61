package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class AddressCompileEvent {

    public int type;

    public AddressCompileEvent(int type) {
        this.type = type;
    }
}
