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

/**
 * Sends add, update and delete requests for timers and hands each result back to the attached
 * view.
 */
public class TimerOperatePresenter extends BasePresenter<TimerOperateContract.View>
        implements TimerOperateContract.Presenter {

    ApiManager mApiManager;

    @Inject
    public TimerOperatePresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void addTimer(String token, String startTime, String endTime, Integer intervalTime, String repeatDay, Integer sprayTime) {
        // mView is read here, so a view must be attached before any of these calls. bindToLife
        // ties the request to that view's lifecycle.
        mApiManager.addTimer(token, startTime, endTime, intervalTime, repeatDay, sprayTime)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        // Logs the whole response as JSON.
                        Logger.e(new Gson().toJson(data));
                        mView.addTimer(data);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // getLocalizedMessage can be null. The string form of the throwable always
                        // includes the exception class.
                        Logger.e("" + t);
                        Logger.e(t.getLocalizedMessage());
                        // Null tells the view the request failed. The error itself is only logged.
                        mView.addTimer(null);
                    }
                });
    }

    @Override
    public void updateTimer(String token, String timerId, String startTime, String endTime, Integer intervalTime, String repeatDay, Integer sprayTime) {
        mApiManager.updateTimer(token, timerId, startTime, endTime, intervalTime, repeatDay, sprayTime)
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
                        mView.updateTimer(null);
                    }
                });
    }

    @Override
    public void deleteTimer(String token, String timerId) {
        mApiManager.deleteTimer(token, timerId)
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
                        mView.deleteTimer(null);
                    }
                });
    }
}
