/*
 * Declares the presenter and view pair for the paged invite list: getData fetches one page, and
 * the view receives it through loadData or loadMoreData.
 */
package com.evvolin.aromame.ui.invite.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.invite.entity.InviteTeamEntity;

public interface InviteTeamContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * action picks which view callback receives the answer.
         */
        void getData(int page, int size, String action);
    }

    interface View extends BaseContract.BaseView {
        void loadData(InviteTeamEntity entity);

        void loadMoreData(InviteTeamEntity entity);
    }
}
