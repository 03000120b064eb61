/*
 * Pairs a single presenter request for an order's tracking data with a single view callback that
 * receives an OrderExpressEntity.
 */
package com.evvolin.aromame.ui.order.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.order.entity.OrderExpressEntity;

/**
 * 订单物流
 *
 */
public interface OrderExpressContract {

    interface View extends BaseContract.BaseView {

        void loadTakeExpress(OrderExpressEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * The tracking result for orderId is delivered to loadTakeExpress.
         */
        void getTakeExpress(String orderId);
    }
}
