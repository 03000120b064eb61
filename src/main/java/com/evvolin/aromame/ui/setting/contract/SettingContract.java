/*
 * Declares the settings screen's presenter and view pair: the presenter starts logout and account
 * deletion, and the view receives each result as a BaseEntity.
 */
package com.evvolin.aromame.ui.setting.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;

public interface SettingContract {

    interface Presenter extends BaseContract.BasePresenter<View> {

        void postLogout();

        void postDelete();
    }

    interface View extends BaseContract.BaseView {

        void postLogout(BaseEntity baseEntity);

        void postDelete(BaseEntity baseEntity);
    }
}
