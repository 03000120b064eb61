/*
 * Holds one int type code, stored as given by the constructor.
 */
package com.evvolin.aromame.event;

public class AddressCompileEvent {

    public int type;

    public AddressCompileEvent(int type) {
        this.type = type;
    }
}
