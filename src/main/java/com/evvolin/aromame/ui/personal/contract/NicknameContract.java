/*
 * Pairs the presenter call that submits a new nickname with the view callback that receives the
 * server's reply.
 */
package com.evvolin.aromame.ui.personal.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;

public interface NicknameContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void postNickname(String nick_name);
    }

    interface View extends BaseContract.BaseView {
        void postNickname(BaseEntity entity);
    }
}
