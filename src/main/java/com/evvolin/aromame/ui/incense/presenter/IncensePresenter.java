/*
 * Sends the five device requests of IncenseContract through ApiManager and reports each reply to
 * the attached view. Every method builds the same chain: it composes
 * RxSchedulers.applySchedulers() and mView.bindToLife(), then subscribes a BaseObserver that logs
 * the reply as JSON before forwarding it. A failure is logged and forwarded as null, so each view
 * callback gets either the reply entity or null. mView comes from BasePresenter and is read while
 * the chain is built, so a view must be attached before any request starts.
 */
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

public class IncensePresenter extends BasePresenter<IncenseContract.View> implements IncenseContract.Presenter {

    /**
     * Set once by the injected constructor and used by every request.
     */
    ApiManager mApiManager;

    /**
     * IncensePresenter_Factory calls this constructor and supplies the ApiManager from its
     * provider.
     */
    @Inject
    public IncensePresenter(ApiManager apiManager) {
        this.mApiManager = apiManager;
    }

    @Override
    public void getIncense(String id, String iotId) {
        // The id and iotId pass to ApiManager unchanged; the reply, or null on failure, goes to
        // loadData.
        mApiManager.getIncense(id, iotId).compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<IncenseEntity>() {
                    @Override
                    public void onSuccess(IncenseEntity entity) {
                        // A new Gson is built for each reply only to log it; logging does not
                        // change what the view receives.
                        Logger.e(new Gson().toJson(entity));
                        mView.loadData(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Null is how the view learns the request failed; the error itself is only
                        // logged, not passed on.
                        mView.loadData(null);
                    }
                });
    }

    @Override
    public void openIncense(String iotId, int status) {
        // status is forwarded to openAndClose as given, with no range check here.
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
                        mView.openIncense(null);
                    }
                });

    }

    @Override
    public void sprayIncense(String iotId, int level) {
        // level goes straight to sprayAdjust, so any int, including a negative one, reaches the
        // request unchanged.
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

        // The view's deleteIncense gets the reply; this presenter keeps no device state of its own
        // to clear afterwards.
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
    public void updateIncense(String id, String nickName) {
        // nickName is sent as given, including null or empty, with no trimming here.
        mApiManager.updateIncense(id, nickName).compose(RxSchedulers.applySchedulers())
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
