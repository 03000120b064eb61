package com.evvolin.aromame.util;

import android.util.Log;

/**
 * Error-level logging under the app's tag.
 */
public class LogUtils {

    private static final String TAG = "aromame";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
