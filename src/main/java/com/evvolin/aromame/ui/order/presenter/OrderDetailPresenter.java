/*
 * Drives the order detail screen: each public method takes an order id, calls the matching
 * ApiManager request, and passes the result to a view method of the same name (loadData for the
 * detail fetch). Every request uses the same chain: the shared RxSchedulers transformer, then the
 * view's bindToLife transformer, then a BaseObserver. Its onSuccess logs the response as JSON and
 * forwards it, and its onFailure logs the error message and forwards null. The view is the only
 * place that learns of an outcome, and a null argument is how it tells failure from success. A
 * view must be attached before any call, since mView is dereferenced at once while the chain is
 * built.
 */
package com.evvolin.aromame.ui.order.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;
import com.evvolin.aromame.ui.order.contract.OrderDetailContract;
import com.evvolin.aromame.ui.order.entity.OrderDetailEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {

    /**
     * Network gateway set once by the injected constructor; it is the only source of the
     * observables this presenter subscribes to.
     */
    ApiManager mApiManager;

    @Inject
    public OrderDetailPresenter(ApiManager apiManager) {
        this.mApiManager = apiManager;
    }

    @Override
    public void getData(String order_id) {
        // Fetches the detail of one order; on failure loadData receives null, so the view must
        // treat null as a failed load rather than as an empty order.
        mApiManager.getOrderDetail(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<OrderDetailEntity>() {
                    @Override
                    public void onSuccess(OrderDetailEntity data) {
                        // Serialises the whole entity with a fresh Gson per response and logs it
                        // at error level, so every successful response body is written to the log.
                        Logger.e(new Gson().toJson(data));
                        mView.loadData(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Only the localized message is logged, not the stack trace; for an
                        // exception created without a message this value is null.
                        Logger.e(e.getLocalizedMessage());
                        mView.loadData(null);
                    }
                });
    }


    @Override
    public void cancelOrder(String order_id) {
        // Cancels the order; the view's cancelOrder gets the server's BaseEntity on success and
        // null on failure, and the confirm, delete, refund and balance-pay methods below follow
        // the same pattern, differing only in the ApiManager call and the view callback.
        mApiManager.cancelOrder(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.cancelOrder(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.cancelOrder(null);
                    }
                });
    }

    @Override
    public void confirmOrder(String order_id) {
        mApiManager.confirmOrder(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.confirmOrder(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.confirmOrder(null);
                    }
                });
    }

    @Override
    public void deleteOrder(String order_id) {
        mApiManager.deleteOrder(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.deleteOrder(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.deleteOrder(null);
                    }
                });
    }

    @Override
    public void refundOrder(String order_id) {
        mApiManager.refundOrder(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.refundOrder(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.refundOrder(null);
                    }
                });
    }

    @Override
    public void aliPayOrder(String order_id) {
        // Unlike the other actions, the aliPay and wxPay requests yield their own entity types,
        // AliPayEntity and WxPayEntity, which reach the view unchanged, or as null when the
        // request fails.
        mApiManager.aliPay(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<AliPayEntity>() {
                    @Override
                    public void onSuccess(AliPayEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.aliPayOrder(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.aliPayOrder(null);
                    }
                });
    }

    @Override
    public void wxPayOrder(String order_id) {
        mApiManager.wxPay(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<WxPayEntity>() {
                    @Override
                    public void onSuccess(WxPayEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.wxPayOrder(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.wxPayOrder(null);
                    }
                });
    }

    @Override
    public void balPayOrder(String order_id) {
        // Balance payment returns only a BaseEntity, like the plain order actions, not a
        // payment-specific entity.
        mApiManager.balPay(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.balPayOrder(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.balPayOrder(null);
                    }
                });
    }



}
