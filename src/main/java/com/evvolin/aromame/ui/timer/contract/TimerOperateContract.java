/*
 * Pairs the add, edit and delete steps for a device's timers. Each presenter call sends one
 * request, and the view gets the reply through the view method of the same name;
 * TimerOperatePresenter passes null there when the request fails.
 */
package com.evvolin.aromame.ui.timer.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;

public interface TimerOperateContract {
    interface View extends BaseContract.BaseView {
        void addTimer(BaseEntity entity);

        void updateTimer(BaseEntity entity);

        void deleteTimer(BaseEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void addTimer(String iotId,String startTime,String endTime,Integer sprayTime,String timerRepeatList,Integer intervalTime);

        void updateTimer(String timerId, String iotId, String startTime, String endTime, Integer sprayTime, String timerRepeatList, Integer intervalTime);

        void deleteTimer(String timerId,String iotId);
    }
}
