/*
 * Links the collection list screen to its presenter: getData asks for one page, and the view
 * receives the reply through loadData or loadMoreData.
 */
package com.evvolin.aromame.ui.collect.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.collect.entity.CollectEntity;

public interface CollectContract {
    interface View extends BaseContract.BaseView {
        void loadData(CollectEntity entity);

        void loadMoreData(CollectEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData(int page, int pageSize, String action);
    }
}
