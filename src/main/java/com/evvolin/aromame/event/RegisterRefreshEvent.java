package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class RegisterRefreshEvent {

    public int type;

    public RegisterRefreshEvent(int type) {
        this.type = type;
    }
}
