/*
 * Sends a device serial number to the server through the API manager and hands the outcome to the
 * bound view. On success the parsed entity is passed on, and on any failure null is passed, so the
 * view must read null as an error.
 */
package com.evvolin.aromame.ui.bluetooth.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.bluetooth.contract.WirelessContract;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class WirelessPresenter extends BasePresenter<WirelessContract.View> implements WirelessContract.Presenter {

    ApiManager mApiManager;

    @Inject
    public WirelessPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void registerDevice(String sn) {
        // The request is switched by the shared schedulers and then composed with the view's
        // bindToLife transformer before subscribing.
        mApiManager.registerDevice(sn)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {

                    @Override
                    public void onSuccess(BaseEntity result) {
                        // The whole response is logged as JSON before the view sees it.
                        Logger.e(new Gson().toJson(result));
                        mView.registerDeviceResult(result);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // No error detail reaches the view; null is its only failure signal.
                        mView.registerDeviceResult(null);
                    }
                });
    }
}
