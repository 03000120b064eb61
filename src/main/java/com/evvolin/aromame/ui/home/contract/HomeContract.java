/*
 * Pairs the home screen's view callbacks with the presenter requests that feed them. Each
 * presenter method starts one request, and its result returns through the View method of the same
 * purpose. getIncense answers through either loadData or loadMoreData, depending on its action
 * argument.
 */
package com.evvolin.aromame.ui.home.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.home.entity.BannersEntity;
import com.evvolin.aromame.ui.home.entity.IncensesEntity;

public interface HomeContract {

    /**
     * HomePresenter passes null to each of these callbacks when its request fails, so
     * implementations must handle null.
     */
    interface View extends BaseContract.BaseView {

        // 获取Banner
        void loadBanner(BannersEntity bannersEntity);

        // 加载香薰
        void loadData(IncensesEntity incensesEntity);

        // 加载更多香薰
        void loadMoreData(IncensesEntity incensesEntity);

        // 添加香薰
        void addIncense(BaseEntity bean);

        // 删除香薰
        void deleteIncense(BaseEntity bean);
    }

    interface Presenter extends BaseContract.BasePresenter<HomeContract.View> {

        // 获取Banner
        void getBanner();

        // 分页获取香薰
        void getIncense(int page, int pageSize, String action);

        // 添加香薰
        void addIncense(String deviceName, String macAddress);

        // 删除香薰
        void deleteIncense(String iotId);
    }
}
