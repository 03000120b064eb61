package com.evvolin.aromame.ui.incense.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.incense.contract.IncenseContract;
import com.evvolin.aromame.ui.incense.entity.IncenseEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

/**
 * Each request goes through the same chain: schedulers, then bindToLife, then a BaseObserver. The
 * result is forwarded to the matching View callback, and null is sent on failure.
 */
public class IncensePresenter extends BasePresenter<IncenseContract.View> implements IncenseContract.Presenter {

    ApiManager mApiManager;

    @Inject
    public IncensePresenter(ApiManager apiManager) {
        this.mApiManager = apiManager;
    }

    /**
     * The view must be attached before this is called, because mView is dereferenced at once to
     * bind the request to its lifecycle.
     */
    @Override
    public void getIncense(String token, String iotId) {
        // Arguments are forwarded in the order received, as the first and second parameters of
        // ApiManager.getIncense.
        mApiManager.getIncense(token, iotId).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<IncenseEntity>() {
                    @Override
                    public void onSuccess(IncenseEntity entity) {
                        // The whole response is serialized and logged at error level on every
                        // success.
                        Logger.e(new Gson().toJson(entity));
                        mView.loadData(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Null tells the view the request failed rather than returned a response.
                        // loadData must check for it.
                        mView.loadData(null);
                    }
                });
    }

    @Override
    public void openIncense(String iotId, int status) {
        // The request is bound to the view's lifecycle after the scheduler switch, so it stops
        // with the view.
        mApiManager.openAndClose(iotId, status).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.openIncense(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // The view cannot tell a network error from any other failure here,
                        // because both arrive as null.
                        mView.openIncense(null);
                    }
                });

    }

    @Override
    public void sprayIncense(String iotId, int level) {
        // level is sent unchanged, so any range check must happen before this call.
        mApiManager.sprayAdjust(iotId, level).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.sprayIncense(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.sprayIncense(null);
                    }
                });

    }

    @Override
    public void deleteIncense(String iotId) {

        // The view decides what to do after deletion, and it receives null on failure.
        mApiManager.deleteIncense(iotId).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.deleteIncense(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.deleteIncense(null);
                    }
                });

    }

    @Override
    public void updateIncense(String token, String iotId) {
        // Arguments are forwarded in the order received to ApiManager.updateIncense.
        mApiManager.updateIncense(token, iotId).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.updateIncense(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.updateIncense(null);
                    }
                });
    }
}
