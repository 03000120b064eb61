/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class LogoutRefreshEvent {

    public int type;

    public LogoutRefreshEvent(int type) {
        this.type = type;
    }
}
