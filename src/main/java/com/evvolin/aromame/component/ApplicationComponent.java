/*
 * Exposes the API manager, a Context and the application object, supplied by ApplicationModule and
 * HttpModule, to components that depend on it.
 */
package com.evvolin.aromame.component;

import android.content.Context;

import com.evvolin.aromame.MyApplication;
import com.evvolin.aromame.module.ApplicationModule;
import com.evvolin.aromame.module.HttpModule;
import com.evvolin.aromame.network.ApiManager;

import dagger.Component;

/**
 * @ClassName: ApplicationComponent
 * @Description: 应用程序Component
 */
@Component(modules = {ApplicationModule.class, HttpModule.class})
public interface ApplicationComponent {

    // Read by DaggerHttpComponent for every presenter it builds.
    ApiManager getIncenseApi();
    Context getContext();
    MyApplication getApplication();

}
