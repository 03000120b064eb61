/*
 * Loads the express information for one order and hands it to the express view: getTakeExpress
 * requests it from ApiManager through the shared RxSchedulers and bindToLife transformers, logs
 * the response as JSON and passes it to loadTakeExpress.
 */
package com.evvolin.aromame.ui.order.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.order.contract.OrderExpressContract;
import com.evvolin.aromame.ui.order.entity.OrderExpressEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class OrderExpressPresenter  extends BasePresenter<OrderExpressContract.View> implements OrderExpressContract.Presenter {

    ApiManager mApiManager;

    @Inject
    public OrderExpressPresenter(ApiManager apiManager) {
        this.mApiManager = apiManager;
    }

    @Override
    public void getTakeExpress(String order_id) {
        mApiManager.getOrderExpress(order_id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<OrderExpressEntity>() {
                    @Override
                    public void onSuccess(OrderExpressEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.loadTakeExpress(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // A failed request is reported as loadTakeExpress(null), so the view must
                        // treat null as failure; only the error message is logged before that.
                        mView.loadTakeExpress(null);
                    }
                });
    }



}
