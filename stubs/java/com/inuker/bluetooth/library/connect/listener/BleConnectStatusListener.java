// Stand-in for BluetoothKit's BleConnectStatusListener: told when a device's connection changes (16 = connected).
package com.inuker.bluetooth.library.connect.listener;

public abstract class BleConnectStatusListener {
    public abstract void onConnectStatusChanged(String mac, int status);
}
