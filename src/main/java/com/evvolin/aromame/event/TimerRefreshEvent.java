package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class TimerRefreshEvent {

    public int type;

    public TimerRefreshEvent(int type) {
        this.type = type;
    }
}
