/*
 * Pairs the stock list screen with its presenter: getCart and the per-line delete, increase and
 * decrease calls each report back through the View method of the same name, and the row position
 * is passed through unchanged.
 */
package com.evvolin.aromame.ui.stock.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.stock.entity.StockEntity;

public interface StockContract {

    interface View extends BaseContract.BaseView {

        /**
         * Receives null when the request fails.
         */
        void loadCart(StockEntity entity);

        void deleteCart(BaseEntity entity, int position);

        void increaseCart(BaseEntity entity, int position);

        void decreaseCart(BaseEntity entity, int position);

    }

    interface Presenter extends BaseContract.BasePresenter<StockContract.View> {

        void getCart();

        void deleteCart(String id, int position);

        void increaseCart(String id, int position);

        void decreaseCart(String id, int position);
    }
}
