package com.evvolin.aromame.network;

public class ApiConstants {

    /**
     * Ends with a slash. Keep it when changing the host, since relative paths resolve against the
     * last slash.
     */
    public static final String mIncenseApi = "https://api.server.example/";
}
