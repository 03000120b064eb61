// Stand-in for BluetoothKit's BleGattProfile: the services a connected device offers.
package com.inuker.bluetooth.library.model;

import java.util.List;

public class BleGattProfile {

    private final List<BleGattService> mServices;

    public BleGattProfile(List<BleGattService> services) {
        mServices = services;
    }

    public List<BleGattService> getServices() {
        return mServices;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (BleGattService service : mServices) {
            text.append(service).append('\n');
        }
        return text.toString();
    }
}
