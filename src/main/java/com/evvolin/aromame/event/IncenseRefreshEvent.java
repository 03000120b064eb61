package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class IncenseRefreshEvent {

    public int type;

    public IncenseRefreshEvent(int type) {
        this.type = type;
    }
}
