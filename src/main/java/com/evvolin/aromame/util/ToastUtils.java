package com.evvolin.aromame.util;

import android.widget.Toast;

/**
 * Short toasts over the application context, so they outlive the screen that shows them.
 */
public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
