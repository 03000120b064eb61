/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class TimerRefreshEvent {

    public int type;

    public TimerRefreshEvent(int type) {
        this.type = type;
    }
}
