/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class LoginRefreshEvent {

    public int type;

    public LoginRefreshEvent(int type) {
        this.type = type;
    }
}
