/*
 * Keeps a process-wide reference to the Application and a live list of activities, maintained by
 * lifecycle callbacks registered in init. Activities join the list when created and leave it when
 * destroyed, so the list covers only activities created after init runs. getApp returns null until
 * init has been called.
 */
package com.evvolin.aromame.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * Holds the application, set once by MyApplication, and the activities that are alive, so that
 * AppUtils can close them all.
 */
public class Utils {

    private static Application mApp;
    /**
     * Package-private so that AppUtils, in the same package, can read it. It is changed only from
     * lifecycle callbacks, which Android delivers on the main thread.
     */
    static final List<Activity> ACTIVITIES = new LinkedList<>();

    public static void init(Application app) {
        mApp = app;
        // Empties the list so it starts fresh for this application.
        ACTIVITIES.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ACTIVITIES.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the activity's first occurrence, which is the entry added when it was
                // created.
                ACTIVITIES.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return mApp;
    }
}
