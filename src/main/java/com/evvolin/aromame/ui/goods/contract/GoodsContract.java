/*
 * Pairs the goods screen's view and presenter: getGoods answers through loadData, while addCart
 * and addCollect answer through view methods of the same name, which GoodsPresenter calls with
 * null when the request fails.
 */
package com.evvolin.aromame.ui.goods.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.goods.entity.GoodsEntity;

public interface GoodsContract {
    interface View extends BaseContract.BaseView {
        void loadData(GoodsEntity entity);

        void addCart(BaseEntity entity);

        void addCollect(BaseEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getGoods(String id);

        void addCart(String id, int amount);

        void addCollect(String id);
    }
}
