/*
 * Runs the goods screen's three network requests through ApiManager and forwards each result to
 * the attached view. Every request follows the same chain: switch threads with RxSchedulers, tie
 * the subscription to the view's lifecycle, and then handle the result in a BaseObserver. On
 * success it logs the entity and passes it on; on failure it logs the error and passes null, so
 * the view must treat null as a failed request. The view must already be attached, because mView
 * is read while the chain is being built.
 */
package com.evvolin.aromame.ui.goods.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.goods.contract.GoodsContract;
import com.evvolin.aromame.ui.goods.entity.GoodsEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class GoodsPresenter extends BasePresenter<GoodsContract.View>implements GoodsContract.Presenter {
    /**
     * Set by the constructor, which GoodsPresenter_Factory calls, and shared by all three
     * requests.
     */
    ApiManager mApiManager;

    @Inject
    public GoodsPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void getGoods(String id) {
        mApiManager.getGoods(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<GoodsEntity>() {
                    @Override
                    public void onSuccess(GoodsEntity baseEntity) {
                        // The whole entity is serialised to JSON only for the log.
                        Logger.e(new Gson().toJson(baseEntity));
                        mView.loadData(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Null, not the error itself, is the failure signal the view checks for.
                        mView.loadData(null);
                    }
                });
    }

    @Override
    public void addCart(String id, int amount) {
        // The amount goes to the API as text, so 3 becomes "3".
        mApiManager.addCart(id, amount+"")
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        Logger.e(new Gson().toJson(baseEntity));
                        mView.addCart(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.addCart(null);
                    }
                });
    }

    @Override
    public void addCollect(String id) {
        // Same chain as getGoods; only the request and the view callback differ.
        mApiManager.addCollect(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        Logger.e(new Gson().toJson(baseEntity));
                        mView.addCollect(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.addCollect(null);
                    }
                });
    }

}
