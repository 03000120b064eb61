/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class SettingRefreshEvent {

    public int type;

    public SettingRefreshEvent(int type) {
        this.type = type;
    }
}
