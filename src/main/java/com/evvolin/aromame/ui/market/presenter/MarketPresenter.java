/*
 * Fetches banners and paged market goods through ApiManager and hands each result to the attached
 * view, or null on failure. Before subscribing, both requests apply the shared scheduler
 * transformer and the view's lifecycle binding, so mView must already be attached when they are
 * called. The action string decides whether a page result goes to loadData or loadMoreData.
 */
package com.evvolin.aromame.ui.market.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.home.entity.BannersEntity;
import com.evvolin.aromame.ui.market.contract.MarketContract;
import com.evvolin.aromame.ui.market.entity.MarketEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class MarketPresenter extends BasePresenter<MarketContract.View> implements MarketContract.Presenter {

    ApiManager mApiManager;

    @Inject
    public MarketPresenter(ApiManager apiManager) {
        this.mApiManager = apiManager;
    }

    @Override
    public void getBanner() {
        // The banner request uses the fixed type argument "2". Success and failure both reach
        // loadBanner, failure as null, so the view must accept null.
        mApiManager.getBanners("2")
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BannersEntity>() {

                    @Override
                    public void onSuccess(BannersEntity result) {
                        Logger.e(new Gson().toJson(result));
                        mView.loadBanner(result);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        mView.loadBanner(null);
                    }
                });
    }

    @Override
    public void getMarket(int page, int pageSize, final String action) {
        // Page and size are sent as strings; the last two arguments are empty strings on every
        // call from here.
        mApiManager.getMarkets("" + page, "" + pageSize, "", "")
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<MarketEntity>() {
                    @Override
                    public void onSuccess(MarketEntity result) {
                        Logger.e(new Gson().toJson(result));

                        // Any action other than PULL_ACTION_UP counts as a refresh and replaces
                        // the data; only a pull-up appends. The action must not be null, or equals
                        // throws here.
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(result);
                        } else {
                            mView.loadMoreData(result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(null);
                        } else {
                            mView.loadMoreData(null);
                        }
                    }
                });
    }
}
