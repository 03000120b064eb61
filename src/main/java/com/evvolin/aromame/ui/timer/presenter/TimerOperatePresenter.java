/*
 * Sends add, update and delete timer requests through ApiManager and hands each reply to the view.
 * All three calls build the same chain: scheduling from RxSchedulers, the view's bindToLife
 * transformer, then a BaseObserver. That observer logs the reply as JSON and forwards it, or logs
 * the error and forwards null. mView is read while the chain is built, so a view must be attached
 * before any of these calls.
 */
package com.evvolin.aromame.ui.timer.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.timer.contract.TimerOperateContract;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class TimerOperatePresenter extends BasePresenter<TimerOperateContract.View>
        implements TimerOperateContract.Presenter {

    /**
     * Set once by the injected constructor and used by all three requests.
     */
    ApiManager mApiManager;

    @Inject
    public TimerOperatePresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void addTimer(String iotId, String startTime, String endTime, Integer sprayTime, String timerRepeatList, Integer intervalTime) {
        mApiManager.addTimer(iotId, startTime, endTime, sprayTime, timerRepeatList, intervalTime)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        // The reply is turned into JSON only for the log; the view gets the object
                        // itself.
                        Logger.e(new Gson().toJson(data));
                        mView.addTimer(data);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.e("" + t);
                        Logger.e(t.getLocalizedMessage());
                        // null is the only sign of failure the view gets, so addTimer in the view
                        // must check for it before reading the reply.
                        mView.addTimer(null);
                    }
                });
    }

    @Override
    public void updateTimer(String timerId, String iotId, String startTime, String endTime, Integer sprayTime, String timerRepeatList, Integer intervalTime) {
        mApiManager.updateTimer(timerId, iotId, startTime, endTime, sprayTime, timerRepeatList, intervalTime)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.updateTimer(data);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.e(t.getLocalizedMessage());
                        // As with add, null tells the view the update failed.
                        mView.updateTimer(null);
                    }
                });
    }

    @Override
    public void deleteTimer(String timerId, String iotId) {
        mApiManager.deleteTimer(timerId, iotId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.deleteTimer(data);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.e(t.getLocalizedMessage());
                        // null tells the view the delete failed, so it should not drop the timer
                        // from its list on null.
                        mView.deleteTimer(null);
                    }
                });
    }
}
