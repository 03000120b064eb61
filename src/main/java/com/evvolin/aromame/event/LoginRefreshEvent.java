package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class LoginRefreshEvent {

    public int type;

    public LoginRefreshEvent(int type) {
        this.type = type;
    }
}
