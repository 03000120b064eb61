package com.evvolin.aromame.network;

public class ApiConstants {

    /**
     * Ends with a slash. Keep it when changing the host, since relative paths resolve against the
     * last slash.
     */
    public static final String mIncenseApi = "https://api.server.example/";

    /**
     * The host the app talks to: mIncenseApi, unless the system property aromame.api points the API
     * and the update check at another one (ending with a slash as well).
     */
    public static String apiBase() {
        return System.getProperty("aromame.api", mIncenseApi);
    }
}
