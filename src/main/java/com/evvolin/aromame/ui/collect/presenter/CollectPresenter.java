/*
 * Presenter of the collection list. getData turns the page numbers into strings for
 * ApiManager.getCollect, runs the call on the RxSchedulers schedulers and ties it to the view's
 * lifecycle. On completion it calls back either loadData or loadMoreData. mView is read both when
 * the call is built and when it completes, so a view must be attached for the whole request.
 */
package com.evvolin.aromame.ui.collect.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.collect.contract.CollectContract;
import com.evvolin.aromame.ui.collect.entity.CollectEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

/**
 * Fetches one page of the collected goods and routes the result by the caller's action string.
 */
public class CollectPresenter extends BasePresenter<CollectContract.View> implements CollectContract.Presenter {
    ApiManager mApiManager;

    @Inject
    public CollectPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void getData(int page, int pageSize, final String action) {
        // Numbers go as strings: page 2 and size 10 become "2" and "10".
        mApiManager.getCollect(page + "", pageSize + "")
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<CollectEntity>() {

                    @Override
                    public void onSuccess(CollectEntity collectEntity) {
                        // Every successful reply is logged in full as JSON at error level.
                        Logger.e(new Gson().toJson(collectEntity));
                        // action must be non-null because it is the receiver of equals.
                        // PULL_ACTION_UP goes to loadMoreData; any other string, an empty one
                        // included, goes to loadData.
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(collectEntity);
                        } else {
                            mView.loadMoreData(collectEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Only the message is logged, not the stack trace.
                        Logger.e(throwable.getLocalizedMessage());
                        // null ends the matching refresh or load-more state as a failure.
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(null);
                        } else {
                            mView.loadMoreData(null);
                        }
                    }
                });
    }
}
