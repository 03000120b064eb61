/*
 * Pairs the feedback screen with its presenter: the presenter takes the text to send, and the view
 * gets back the reply entity, or null on failure.
 */
package com.evvolin.aromame.ui.feedback.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;

public interface FeedbackContract {
    interface View extends BaseContract.BaseView{
        void postFeedback(BaseEntity entity);
    }
    interface Presenter extends BaseContract.BasePresenter<View>{
        void postFeedback(String content);
    }
}
