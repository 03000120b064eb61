/*
 * Defines the order-detail contract. The presenter fetches one order by id with getData, and the
 * result comes back through loadData as an OrderDetailEntity, with no paging. The payment, cancel,
 * delete, confirm and refund actions mirror the order-list contract, each answered on the view by
 * a callback of the same name.
 */
package com.evvolin.aromame.ui.order.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;
import com.evvolin.aromame.ui.order.entity.OrderDetailEntity;

public interface OrderDetailContract {

    interface View extends BaseContract.BaseView {

        /**
         * Receives the result of getData.
         */
        void loadData(OrderDetailEntity entity);

        void balPayOrder(BaseEntity entity);

        void wxPayOrder(WxPayEntity entity);

        void aliPayOrder(AliPayEntity entity);

        void cancelOrder(BaseEntity entity);

        void deleteOrder(BaseEntity entity);

        void confirmOrder(BaseEntity entity);

        void refundOrder(BaseEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * Its result is delivered to loadData.
         */
        void getData(String id);

        void balPayOrder(String orderId);

        void wxPayOrder(String orderId);

        void aliPayOrder(String orderId);

        void cancelOrder(String orderId);

        void deleteOrder(String orderId);

        void confirmOrder(String orderId);

        void refundOrder(String orderId);
    }
}
