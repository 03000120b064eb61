/*
 * Pairs the property screen's view with its presenter, which fetches one page and replies through
 * loadData or loadMoreData depending on the pull action.
 */
package com.evvolin.aromame.ui.property.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.property.entity.PropertyEntity;

public interface PropertyContract {

    interface View extends BaseContract.BaseView {
        void loadData(PropertyEntity property);

        void loadMoreData(PropertyEntity property);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getData(int page, int pageSize, boolean isBalance, String action);
    }
}
