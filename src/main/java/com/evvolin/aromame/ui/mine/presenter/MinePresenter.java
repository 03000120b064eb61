/*
 * Presenter for the mine screen that fetches user info through ApiManager and hands the result to
 * the attached view. Dagger builds it through its constructor.
 */
package com.evvolin.aromame.ui.mine.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.mine.contract.MineContract;
import com.evvolin.aromame.ui.mine.entity.UserInfoEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    ApiManager mApiManager;

    @Inject
    public MinePresenter(ApiManager mApiManager){
        this.mApiManager = mApiManager;
    }

    @Override
    public void getUserInfo() {
        // The chain is built eagerly, so mView must already be attached when this runs. bindToLife
        // ties the subscription to the view's lifecycle, and the schedulers set by RxSchedulers
        // apply before it.
        mApiManager.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        Logger.e(new Gson().toJson(userInfoEntity));
                        mView.loadUserInfo(userInfoEntity);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.e(t.getLocalizedMessage());
                        // A failed request reaches the view as null, so loadUserInfo must treat
                        // null as the failure case.
                        mView.loadUserInfo(null);

                    }
                });
    }
}
