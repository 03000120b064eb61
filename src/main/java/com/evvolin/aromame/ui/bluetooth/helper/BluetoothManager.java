package com.evvolin.aromame.ui.bluetooth.helper;

import android.app.Application;

import com.evvolin.aromame.util.Utils;
import com.inuker.bluetooth.library.BluetoothClient;

/**
 * The one Bluetooth client of the app, so that the search, the connection and its listeners are
 * shared by every screen that talks to the device.
 */
public class BluetoothManager {

    private static BluetoothClient mClient;
    private static Application mApp;

    public static BluetoothClient getClient() {
        if (mClient == null || mApp != Utils.getApp()) {
            mApp = Utils.getApp();
            mClient = new BluetoothClient(mApp);
        }
        return mClient;
    }
}
