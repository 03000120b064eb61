/*
 * Declares the login screen's view and presenter roles: the presenter takes a phone and password,
 * and the view receives the resulting LoginEntity.
 */
package com.evvolin.aromame.ui.login.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.login.entity.LoginEntity;

public interface LoginContract {

    interface View extends BaseContract.BaseView {

        void postLogin(LoginEntity data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void postLogin(String phone, String password);
    }
}
