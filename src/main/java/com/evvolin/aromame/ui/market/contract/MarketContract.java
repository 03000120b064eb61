/*
 * Pairs the market screen's view callbacks with the presenter requests that feed them: a banner
 * load, and paged market loads that either replace or extend the list.
 */
package com.evvolin.aromame.ui.market.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.home.entity.BannersEntity;
import com.evvolin.aromame.ui.market.entity.MarketEntity;

public interface MarketContract {

    interface View extends BaseContract.BaseView {

        void loadBanner(BannersEntity result);

        void loadData(MarketEntity result);

        void loadMoreData(MarketEntity result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getBanner();

        void getMarket(int page, int pageSize, String action);
    }
}
