/*
 * Fetches a page of news through ApiManager and passes the result to the bound view. The request
 * goes through the shared scheduler transformer and is tied to the view's lifecycle. The caller's
 * action string decides whether the view replaces its list or appends to it, and this holds for
 * success and failure alike.
 */
package com.evvolin.aromame.ui.news.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.news.contract.NewsContract;
import com.evvolin.aromame.ui.news.entity.NewsEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class NewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter {
    ApiManager mApiManager;

    @Inject
    public NewsPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void getData(int page, int pageSize, final String action) {
        // A view must be attached before this call, because mView is dereferenced while the chain
        // is built.
        mApiManager.getNews(page, pageSize)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<NewsEntity>() {
                    @Override
                    public void onSuccess(NewsEntity newsEntity) {
                        Logger.e(new Gson().toJson(newsEntity));
                        // Any action other than PULL_ACTION_UP, such as a refresh, goes to
                        // loadData. The action must not be null, or equals throws.
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(newsEntity);
                        } else {
                            mView.loadMoreData(newsEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            // On failure the view gets null in the same mode the request used, so
                            // both view methods must treat null as a failed load.
                            mView.loadData(null);
                        } else {
                            mView.loadMoreData(null);
                        }
                    }
                });
    }
}
