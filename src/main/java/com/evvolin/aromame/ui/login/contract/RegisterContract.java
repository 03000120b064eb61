/*
 * Pairs a view and presenter for registration, password reset and captcha requests. Each presenter
 * call is answered by the view method of the same name, which receives the response entity for
 * that request.
 */
package com.evvolin.aromame.ui.login.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.login.entity.RegisterEntity;

public interface RegisterContract {

    interface View extends BaseContract.BaseView {

        void postRegister(RegisterEntity data);

        void postForget(BaseEntity data);

        void postCaptcha(BaseEntity data);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void postRegister(String phone, String password, String captcha);

        void postForget(String phone, String password, String captcha);

        void postCaptcha(String phone);
    }
}
