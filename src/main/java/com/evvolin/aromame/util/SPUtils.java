package com.evvolin.aromame.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Key-value settings in the application's default SharedPreferences (the user token, the privacy
 * consent).
 */
public class SPUtils {

    private final SharedPreferences mPreferences;

    private SPUtils(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Always over the current application, so a new application never reads an old one's file.
     */
    public static SPUtils getInstance() {
        return new SPUtils(PreferenceManager.getDefaultSharedPreferences(Utils.getApp()));
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    /**
     * "" when the key is unset.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void put(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * false when the key is unset.
     */
    public boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }
}
