/*
 * Pairs the order confirmation screen's presenter requests with the view callbacks that receive
 * their results: address loading, order creation, and three payment requests that take an order
 * id.
 */
package com.evvolin.aromame.ui.confirm.contract;

import com.evvolin.aromame.ui.address.entity.AddressEntity;
import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.ConfirmEntity;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;

public interface ConfirmContract {

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getAddress();
        /**
         * Values are passed unchanged to the order creation request.
         */
        void confirmOrder(String addressId , String goodsIds , String remark , double moneyTotal , int isImmediately , int buyNum);

        void aliPayOrder(String orderId);
        void wxPayOrder(String orderId);
        void balPayOrder(String orderId);
    }

    /**
     * In ConfirmPresenter, each callback receives null when its request fails, so implementations
     * must handle null.
     */
    interface View extends BaseContract.BaseView {
        void loadAddress(AddressEntity entity);
        void confirmOrder(ConfirmEntity entity);
        void aliPayOrder(AliPayEntity entity);
        void wxPayOrder(WxPayEntity entity);
        void balPayOrder(BaseEntity entity);
    }

}
