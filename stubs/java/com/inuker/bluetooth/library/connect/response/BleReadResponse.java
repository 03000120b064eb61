// Stand-in for BluetoothKit's BleReadResponse: the result of a characteristic read (0 = success) with the bytes read.
package com.inuker.bluetooth.library.connect.response;

public interface BleReadResponse {
    void onResponse(int code, byte[] data);
}
