/*
 * Sends feedback text through ApiManager and hands the outcome to the view. The request runs on
 * RxSchedulers' threading and is tied to the view's lifetime through bindToLife. Success passes
 * the entity on. Failure logs the error and passes null, so the view can tell the two cases apart.
 */
package com.evvolin.aromame.ui.feedback.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.feedback.contract.FeedbackContract;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter{
    ApiManager mApiManager;
    @Inject
    public FeedbackPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void postFeedback(String content) {
        // mView must already be attached when this runs, because bindToLife is read from it while
        // the chain is built.
        mApiManager.postFeedback(content).compose(RxSchedulers.applySchedulers()).compose(mView.bindToLife()).subscribe(new BaseObserver<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                Logger.e(new Gson().toJson(entity));
                mView.postFeedback(entity);
            }

            @Override
            public void onFailure(Throwable e) {
                Logger.e(e.getLocalizedMessage());
                mView.postFeedback(null);
            }
        });
    }
}
