/*
 * Defines the mine screen's view, which receives user info or null, and the presenter that fetches
 * that info.
 */
package com.evvolin.aromame.ui.mine.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.mine.entity.UserInfoEntity;

public interface MineContract {
    interface View extends BaseContract.BaseView{

        void loadUserInfo(UserInfoEntity userInfoEntity);
    }

    interface Presenter extends BaseContract.BasePresenter<View>{

        void getUserInfo();
    }
}
