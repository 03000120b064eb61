/*
 * Sends a phone and password to ApiManager's login call and hands the result back to the login
 * view. The request goes through RxSchedulers and is tied to the view's lifecycle via bindToLife.
 * mView is dereferenced when postLogin runs, so a view must already be attached.
 */
package com.evvolin.aromame.ui.login.presenter;

import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.login.contract.LoginContract;
import com.evvolin.aromame.ui.login.entity.LoginEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {


    ApiManager mApiManager;

    @Inject
    public LoginPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void postLogin(String phone, String password) {
        mApiManager.postLogin(phone, password)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity data) {
                        mView.postLogin(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // A failure reaches the view as a null entity, so the view's postLogin
                        // must treat null as the error case.
                        mView.postLogin(null);
                    }
                });
    }


}
