/*
 * Drives the order list screen: getOrders fetches a page of orders, and the other methods run
 * actions on a single order id in the same way as the order detail presenter. Each request passes
 * through the RxSchedulers transformer and the view's bindToLife transformer, then a BaseObserver.
 * On success it logs the response as JSON, and on failure it logs the error message. Results go to
 * the view callback of the same name, with null standing for failure, so the view decides how to
 * refresh the list. A view must be attached before any call, because mView is dereferenced while
 * the chain is built.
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
import com.evvolin.aromame.ui.order.contract.OrderContract;
import com.evvolin.aromame.ui.order.entity.OrderEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * Sole network dependency, set once by the injected constructor.
     */
    ApiManager mApiManager;

    @Inject
    public OrderPresenter(ApiManager apiManager) {
        this.mApiManager = apiManager;
    }

    /**
     * Converts page and pageSize to decimal strings for the request, so getOrders(2, 10, 3,
     * action) sends "2", "10" and "3". The action string decides which view callback gets the
     * page. It must not be null, since equals is called on it inside both callbacks.
     */
    @Override
    public void getOrders(int page, int pageSize, int status, String action) {
        // A status of 0 is sent as an empty string.
        mApiManager.getOrders(page+"", pageSize+"", (status != 0) ? status+"" : "")
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<OrderEntity>() {
                    @Override
                    public void onSuccess(OrderEntity data) {
                        Logger.e(new Gson().toJson(data));
                        // Only an action equal to ApiManager.PULL_ACTION_UP goes to
                        // loadOrdersMore; any other value goes to loadOrders.
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadOrders(data);
                        } else {
                            mView.loadOrdersMore(data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Failure keeps the same routing as success, so the view can tell a failed
                        // first load from a failed extra page only by which callback receives
                        // null.
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadOrders(null);
                        } else {
                            mView.loadOrdersMore(null);
                        }
                    }
                });
    }


    @Override
    public void cancelOrder(String order_id) {
        // Cancels one order and reports the server's BaseEntity, or null on failure, to the view's
        // cancelOrder; confirm, delete, refund and balance pay below follow the same pattern with
        // their own ApiManager call and view callback.
        mApiManager.cancelOrder(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        // A new Gson instance is made per response, and the logged JSON is the
                        // whole entity.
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
        // The aliPay and wxPay requests return AliPayEntity and WxPayEntity rather than
        // BaseEntity, and the view receives them unchanged, or null when the request fails.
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
        // Balance payment only reports a BaseEntity, the same shape as the plain order actions.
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
