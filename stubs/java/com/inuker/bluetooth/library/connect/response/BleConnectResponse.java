// Stand-in for BluetoothKit's BleConnectResponse: the result of a connect (0 = success) with the device's services.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile data);
}
