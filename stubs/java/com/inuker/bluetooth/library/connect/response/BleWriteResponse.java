// Stand-in for BluetoothKit's BleWriteResponse: the result of a characteristic write (0 = success).
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
