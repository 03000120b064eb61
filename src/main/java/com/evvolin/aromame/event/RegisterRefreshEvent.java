/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class RegisterRefreshEvent {

    public int type;

    public RegisterRefreshEvent(int type) {
        this.type = type;
    }
}
