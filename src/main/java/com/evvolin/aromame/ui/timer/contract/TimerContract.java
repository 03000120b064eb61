/*
 * Pairs the timer-list screen with its presenter: the presenter fetches a device's timers and
 * switches one on or off, and the view gets each reply through loadData or startTimer, with null
 * on failure in TimerPresenter.
 */
package com.evvolin.aromame.ui.timer.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.timer.entity.TimersEntity;

public interface TimerContract {
    interface View extends BaseContract.BaseView {
        void startTimer(BaseEntity entity);

        void loadData(TimersEntity entity);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void startTimer(String timerId, String iotId, boolean status);

        void getData(String iotId);
    }
}
