/*
 * Drives the home screen's network work. Each of the four methods sends one ApiManager request,
 * applies the shared scheduler transform and the view's bindToLife transform, and then reports to
 * the view. On success the parsed entity is logged as JSON and passed on; on failure the message
 * is logged and null is passed. mView is read while the chain is built, so a view must be attached
 * before any method is called.
 */
package com.evvolin.aromame.ui.home.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.home.contract.HomeContract;
import com.evvolin.aromame.ui.home.entity.BannersEntity;
import com.evvolin.aromame.ui.home.entity.IncensesEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Set once in the injected constructor and shared by all four requests.
     */
    ApiManager mApiManager;

    @Inject
    public HomePresenter(ApiManager apiManager){
        mApiManager = apiManager;
    }

    @Override
    public void getBanner() {
        // The fixed argument is sent unchanged on every banner request.
        mApiManager.getBanners("1")           // 获取请求
                .compose(RxSchedulers.applySchedulers())    // 线程调度
                .compose(mView.bindToLife())        // 绑定生命周期
                .subscribe(new BaseObserver<BannersEntity>() {
                    @Override
                    public void onSuccess(BannersEntity bean) {
                        // Converts the whole response to JSON just for the log, so each success
                        // costs an extra Gson pass.
                        Logger.e(new Gson().toJson(bean));
                        mView.loadBanner(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.loadBanner(null);
                    }
                });
    }

    @Override
    public void getIncense(int page, int pageSize, String action) {
        mApiManager.getIncenses(page, pageSize)           // 获取请求
                .compose(RxSchedulers.applySchedulers())    // 线程调度
                .compose(mView.bindToLife())        // 绑定生命周期
                .subscribe(new BaseObserver<IncensesEntity>() {
                    @Override
                    public void onSuccess(IncensesEntity bean) {
                        Logger.e(new Gson().toJson(bean));
                        // Only PULL_ACTION_UP goes to loadMoreData; any other action goes to
                        // loadData. action must not be null, since equals is called on it. For
                        // example, getIncense(2, 10, PULL_ACTION_UP) ends in loadMoreData.
                        if(!action.equals(ApiManager.PULL_ACTION_UP))
                            mView.loadData(bean);
                        else
                            mView.loadMoreData(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // A failure takes the same branch that success would have taken, so the
                        // view learns which kind of load failed.
                        if(!action.equals(ApiManager.PULL_ACTION_UP))
                            mView.loadData(null);
                        else
                            mView.loadMoreData(null);
                    }
                });
    }

    @Override
    public void addIncense(String deviceName, String macAddress) {
        // The result of registering the device reaches the view through addIncense, with null on
        // failure.
        mApiManager.registerIncense(deviceName, macAddress)           // 获取请求
                .compose(RxSchedulers.applySchedulers())    // 线程调度
                .compose(mView.bindToLife())        // 绑定生命周期
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity bean) {
                        Logger.e(new Gson().toJson(bean));
                        mView.addIncense(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.addIncense(null);
                    }
                });
    }

    @Override
    public void deleteIncense(String iotId) {
        // The device to remove is identified only by iotId, and the result returns through
        // deleteIncense.
        mApiManager.deleteIncense(iotId)           // 获取请求
                .compose(RxSchedulers.applySchedulers())    // 线程调度
                .compose(mView.bindToLife())        // 绑定生命周期
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity bean) {
                        Logger.e(new Gson().toJson(bean));
                        mView.deleteIncense(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.deleteIncense(null);
                    }
                });
    }
}
