/*
 * Declares the presenter and view pair for the invite screen: the presenter fetches the invite
 * data and hands the result to the view through loadInvite.
 */
package com.evvolin.aromame.ui.invite.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.invite.entity.InviteEntity;

public interface InviteContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getInvite();
    }

    interface View extends BaseContract.BaseView {
        void loadInvite(InviteEntity entity);
    }
}
