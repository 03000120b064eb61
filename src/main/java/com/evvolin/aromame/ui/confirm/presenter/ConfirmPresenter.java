/*
 * Sends each confirmation screen request through ApiManager and hands the parsed result to the
 * matching view callback. All five methods build the same chain: apply RxSchedulers, apply the
 * view's bindToLife transformer, then subscribe with a BaseObserver. On success the entity is
 * logged as JSON and passed to the view. On failure the message is logged and the view receives
 * null. The chain reads mView when the call is made, so a view must already be attached through
 * BasePresenter.
 */
package com.evvolin.aromame.ui.confirm.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.address.entity.AddressEntity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.confirm.contract.ConfirmContract;
import com.evvolin.aromame.ui.confirm.entity.AliPayEntity;
import com.evvolin.aromame.ui.confirm.entity.ConfirmEntity;
import com.evvolin.aromame.ui.confirm.entity.WxPayEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class ConfirmPresenter extends BasePresenter<ConfirmContract.View> implements ConfirmContract.Presenter {

    /**
     * Set only by the constructor; every request goes through it.
     */
    ApiManager mApiManager;

    @Inject
    public ConfirmPresenter(ApiManager mApiManager){
        this.mApiManager = mApiManager;
    }



    @Override
    public void getAddress() {
        // The view's lifecycle transformer is applied after the schedulers, so the subscription's
        // lifetime follows the attached view.
        mApiManager.getAddresses()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<AddressEntity>() {
                    @Override
                    public void onSuccess(AddressEntity entity) {
                        // Serializes the whole entity with a new Gson instance and logs it at
                        // error level before handing it on.
                        Logger.e(new Gson().toJson(entity));
                        mView.loadAddress(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Null is the only failure signal the view gets, with no error details.
                        mView.loadAddress(null);
                    }
                });
    }

    @Override
    public void confirmOrder(String addressId, String goodsIds, String remark, double moneyTotal, int isImmediately, int buyNum) {
        // The arguments are forwarded to the create-order call in the same order they arrive.
        mApiManager.createOrder(addressId, goodsIds, remark, moneyTotal, isImmediately, buyNum)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<ConfirmEntity>() {
                    @Override
                    public void onSuccess(ConfirmEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.confirmOrder(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // A failed order creation reaches the view as null rather than as an
                        // exception.
                        mView.confirmOrder(null);
                    }
                });
    }

    @Override
    public void aliPayOrder(String orderId) {
        // The payment calls take only the order id, which comes from a previously confirmed order.
        mApiManager.aliPay(orderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<AliPayEntity>() {
                    @Override
                    public void onSuccess(AliPayEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.aliPayOrder(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.aliPayOrder(null);
                    }
                });
    }

    @Override
    public void wxPayOrder(String orderId) {
        mApiManager.wxPay(orderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<WxPayEntity>() {
                    @Override
                    public void onSuccess(WxPayEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.wxPayOrder(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.wxPayOrder(null);
                    }
                });
    }

    @Override
    public void balPayOrder(String orderId) {
        // Only the base entity type is parsed here, because the response carries no
        // payment-specific payload.
        mApiManager.balPay(orderId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.balPayOrder(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.balPayOrder(null);
                    }
                });
    }
}
