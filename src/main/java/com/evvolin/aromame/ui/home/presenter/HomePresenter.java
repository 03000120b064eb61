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

/**
 * Every request runs on the schedulers from RxSchedulers and is bound to the view's lifecycle. A
 * failure is logged and then passed to the view as null.
 */
public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    ApiManager mApiManager;

    /**
     * Dagger calls this through HomePresenter_Factory and supplies ApiManager.
     */
    @Inject
    public HomePresenter(ApiManager apiManager){
        mApiManager = apiManager;
    }

    @Override
    public void getBanner() {
        // mView must already be attached, because bindToLife is called when the chain is built,
        // not when the response arrives.
        mApiManager.getBanners("1")           // 获取请求
                .compose(RxSchedulers.applySchedulers())    // 线程调度
                .compose(mView.bindToLife())        // 绑定生命周期
                .subscribe(new BaseObserver<BannersEntity>() {
                    @Override
                    public void onSuccess(BannersEntity bean) {
                        // Every successful response is serialized to JSON and logged at error
                        // level.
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
                        // action must not be null, since equals on null throws. Only the exact
                        // string "pull_action_up" means load more; anything else replaces the
                        // list.
                        if(!action.equals("pull_action_up"))
                            mView.loadData(bean);
                        else
                            mView.loadMoreData(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // The failure path uses the same routing, so a null reaches the same
                        // callback that a success would.
                        if(!action.equals("pull_action_up"))
                            mView.loadData(null);
                        else
                            mView.loadMoreData(null);
                    }
                });
    }

    @Override
    public void addIncense(String code, String name) {
        mApiManager.registerIncense(code, name)           // 获取请求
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
    public void deleteIncense(String sn) {
        mApiManager.deleteIncense(sn)           // 获取请求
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
