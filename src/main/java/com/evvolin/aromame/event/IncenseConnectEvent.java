package com.evvolin.aromame.event;

/**
 * Posted when a diffuser has been provisioned; type 0 asks Home to register it by name and mac.
 */
public class IncenseConnectEvent {

    public int type;
    public String name;
    public String mac;

    public IncenseConnectEvent(int type, String name, String mac) {
        this.type = type;
        this.name = name;
        this.mac = mac;
    }
}
