/*
 * Defines the order-list contract between screen and presenter. The presenter takes a paged fetch
 * with a status filter, plus actions that each take one order id. The view receives each action's
 * result through a callback of the same name, with wxPayOrder and aliPayOrder getting their own
 * entity types and the others a BaseEntity.
 */
package com.evvolin.aromame.ui.order.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;
import com.evvolin.aromame.ui.order.entity.OrderEntity;

public interface OrderContract{

    interface View extends BaseContract.BaseView {

        void loadOrders(OrderEntity entity);

        void loadOrdersMore(OrderEntity entity);

        /**
         * The response entity for the balPayOrder request comes back here.
         */
        void balPayOrder(BaseEntity entity);

        void wxPayOrder(WxPayEntity entity);

        void aliPayOrder(AliPayEntity entity);

        void cancelOrder(BaseEntity entity);

        void deleteOrder(BaseEntity entity);

        void confirmOrder(BaseEntity entity);

        void refundOrder(BaseEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /** Results arrive in loadOrders or loadOrdersMore rather than a method named after the request. */
        void getOrders(int page, int pageSize, int status, String action);

        /**
         * Each action below has a view callback of the same name that receives its response.
         */
        void balPayOrder(String orderId);

        void wxPayOrder(String orderId);

        void aliPayOrder(String orderId);

        void cancelOrder(String orderId);

        void deleteOrder(String orderId);

        void confirmOrder(String orderId);

        void refundOrder(String orderId);
    }
}
