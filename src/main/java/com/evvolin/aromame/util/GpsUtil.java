package com.evvolin.aromame.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether the phone's location service is switched on (needed to scan for devices and read the
 * Wi-Fi name).
 */
public class GpsUtil {

    /**
     * True when the GPS or the network location provider is enabled.
     */
    public static boolean isGpsOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
