/*
 * Requests a page of property records from ApiManager and hands the result to the view. The
 * request passes through the shared scheduler transformer and the view's bindToLife transformer
 * before subscribing. The response goes to loadMoreData when action equals PULL_ACTION_UP and to
 * loadData otherwise. On failure the same method receives null instead, so the view must handle
 * null.
 */
package com.evvolin.aromame.ui.property.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.property.contract.PropertyContract;
import com.evvolin.aromame.ui.property.entity.PropertyEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class PropertyPresenter extends BasePresenter<PropertyContract.View> implements PropertyContract.Presenter {
    ApiManager mApiManager;

    @Inject
    public PropertyPresenter(ApiManager apiManager) {
        this.mApiManager = apiManager;
    }

    @Override
    public void getData(int page, int pageSize, boolean isBalance, final String action) {
        // Paging numbers are sent as strings, so page 2 and pageSize 20 become "2" and "20".
        // Action must be non-null, because equals is later called on it.
        mApiManager.getProperty(page + "", pageSize + "", isBalance)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<PropertyEntity>() {
                    @Override
                    public void onSuccess(PropertyEntity entity) {
                        // Logs the whole response, serialized to JSON with a new Gson instance.
                        Logger.e(new Gson().toJson(entity));
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(entity);
                        } else {
                            mView.loadMoreData(entity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(null);
                        } else {
                            mView.loadMoreData(null);
                        }
                    }
                });
    }
}
