/*
 * Pairs a news view with its presenter: the presenter's getData fetches one page, and the view
 * receives that page through loadData or loadMoreData.
 */
package com.evvolin.aromame.ui.news.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.news.entity.NewsEntity;

public interface NewsContract {
    interface View extends BaseContract.BaseView {
        void loadData(NewsEntity newsEntity);
        void loadMoreData(NewsEntity newsEntity);
    }
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData(int page, int pageSize, String action);
    }
}
