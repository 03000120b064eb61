/*
 * Fetches the stock cart and changes single cart lines through the API manager, then passes each
 * result to the attached view. Every request goes through the shared scheduler transformer and the
 * view's lifecycle binding, and logs either the response as JSON or the error message. It then
 * calls the matching view method, which receives null on failure, so the view must treat null as
 * an error. The only state held is the injected API manager, and mView must be attached before any
 * of these calls.
 */
package com.evvolin.aromame.ui.stock.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.stock.contract.StockContract;
import com.evvolin.aromame.ui.stock.entity.StockEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

/**
 * 备货清单 Presenter
 */

public class StockPresenter extends BasePresenter<StockContract.View>
        implements StockContract.Presenter {
    /**
     * Set once by the injected constructor and used by all four requests.
     */
    ApiManager mApiManager;

    @Inject
    public StockPresenter(ApiManager apiManager) {
        this.mApiManager = apiManager;
    }

    @Override
    public void getCart() {
        mApiManager.getCarts()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<StockEntity>() {
                    @Override
                    public void onSuccess(StockEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.loadCart(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Passing null rather than an empty entity is how loadCart learns that the
                        // request failed.
                        mView.loadCart(null);
                    }
                });
    }

    /**
     * id is the cart line id sent to the server. position is never sent; it is only echoed back
     * so the view can update that row.
     */
    @Override
    public void increaseCart(String id, int position) {
        // The server makes the quantity change, and the view gets its response together with the
        // row position to update.
        mApiManager.addCartNumber(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.increaseCart(entity, position);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // The position is still passed on failure, this time with a null entity.
                        mView.increaseCart(null, position);
                    }
                });
    }

    @Override
    public void decreaseCart(String id, int position) {
        // Mirrors increaseCart, but calls the decrement endpoint and reports to decreaseCart.
        mApiManager.minCartNumber(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.decreaseCart(entity, position);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.decreaseCart(null, position);
                    }
                });
    }

    @Override
    public void deleteCart(String id, int position) {
        // Deletes the line on the server, and deleteCart receives the position of the row
        // concerned whether the request succeeds or fails.
        mApiManager.deleteCart(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.deleteCart(entity, position);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.deleteCart(null, position);
                    }
                });
    }
}
