/*
 * Gives the graph the MyApplication it was built with, both as itself and as its application
 * Context, from the one held instance.
 */
package com.evvolin.aromame.module;

import android.content.Context;

import com.evvolin.aromame.MyApplication;

import dagger.Module;
import dagger.Provides;

/**
 * @ClassName: ApplicationModule
 * @Description: 应用程序Module
 */
@Module
public class ApplicationModule {

    private final MyApplication mApplication;

    public ApplicationModule(MyApplication application) {
        mApplication = application;
    }

    @Provides
    public MyApplication provideApplication() {
        return mApplication;
    }

    @Provides
    public Context provideContext() {
        return mApplication.getApplicationContext();
    }
}
