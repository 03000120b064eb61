package com.evvolin.aromame.event;

/**
 * Carries an int code; no values are defined or checked here.
 */
public class SettingRefreshEvent {

    public int type;

    public SettingRefreshEvent(int type) {
        this.type = type;
    }
}
