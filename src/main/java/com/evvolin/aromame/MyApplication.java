package com.evvolin.aromame;

import android.app.Application;

import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerApplicationComponent;
import com.evvolin.aromame.module.ApplicationModule;
import com.evvolin.aromame.module.HttpModule;
import com.evvolin.aromame.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * @ClassName: MyApplication
 * @Description: 应用程序: sets up the helpers and the log, registers the WeChat app id and keeps the
 * ApplicationComponent that every screen injects from.
 */
public class MyApplication extends Application {

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        // 注册到微信, before any pay request is sent
        WXAPIFactory.createWXAPI(this, Constants.KEY_WECHAT_APPID, true).registerApp(Constants.KEY_WECHAT_APPID);
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .httpModule(new HttpModule())
                .build();
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
