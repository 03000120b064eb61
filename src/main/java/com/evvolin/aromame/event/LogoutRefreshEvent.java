package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class LogoutRefreshEvent {

    public int type;

    public LogoutRefreshEvent(int type) {
        this.type = type;
    }
}
