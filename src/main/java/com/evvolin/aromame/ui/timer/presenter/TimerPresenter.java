/*
 * Loads a device's timers and switches a single timer on or off through ApiManager, passing each
 * reply to the timer-list view. Both calls share one chain: RxSchedulers scheduling, the view's
 * bindToLife transformer, and a BaseObserver that logs the reply as JSON and forwards it, or logs
 * the error and forwards null. mView is read while the chain is built, so the view must be
 * attached before either call.
 */
package com.evvolin.aromame.ui.timer.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.timer.contract.TimerContract;
import com.evvolin.aromame.ui.timer.entity.TimersEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class TimerPresenter extends BasePresenter<TimerContract.View>
        implements TimerContract.Presenter {
    /**
     * Set once by the injected constructor and used by both requests.
     */
    ApiManager mApiManager;

    @Inject
    public TimerPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void getData(String iotId) {
        mApiManager.getTimers(iotId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<TimersEntity>() {
                    @Override
                    public void onSuccess(TimersEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.loadData(data);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.e(t.getLocalizedMessage());
                        // null marks a failed load, so loadData in the view must check for it
                        // before reading any timers.
                        mView.loadData(null);
                    }
                });
    }

    @Override
    public void startTimer(String timerId, String iotId, boolean status) {
        // status is the on or off state asked for; the request names the timer and the device it
        // belongs to.
        mApiManager.startTimer(timerId, iotId, status)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.startTimer(data);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.e(t.getLocalizedMessage());
                        // null marks a failed switch, which startTimer in the view must check for
                        // before reading the reply.
                        mView.startTimer(null);
                    }
                });
    }
}
