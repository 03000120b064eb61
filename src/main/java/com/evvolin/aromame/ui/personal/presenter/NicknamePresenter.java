/*
 * Submits a nickname change through the same ApiManager.postUserInfo call the profile screen uses,
 * passing an empty avatar. The reply goes to the nickname view. The request runs on RxSchedulers'
 * schedulers and is bound to the view's lifecycle with bindToLife. Success forwards the parsed
 * entity and failure forwards null, so the view must treat null as a failed request.
 */
package com.evvolin.aromame.ui.personal.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.personal.contract.NicknameContract;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class NicknamePresenter extends BasePresenter<NicknameContract.View> implements NicknameContract.Presenter {
    ApiManager mApiManager;

    @Inject
    public NicknamePresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void postNickname(String nick_name) {
        mApiManager.postUserInfo("", nick_name)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // Logs the reply serialized as JSON at error level before handing it to
                        // the view.
                        Logger.e(new Gson().toJson(entity));
                        mView.postNickname(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.postNickname(null);
                    }
                });
    }
}
