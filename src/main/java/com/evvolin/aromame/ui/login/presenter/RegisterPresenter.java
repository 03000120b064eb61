/*
 * Runs the register, password-reset and captcha requests through ApiManager and reports each
 * result to the register view. All three calls follow the same pipeline: apply RxSchedulers, bind
 * to the view's lifecycle, then pass the entity to the matching view method on success. On failure
 * they log the message and pass null. The reset and captcha paths also log the success body as
 * JSON with Gson.
 */
package com.evvolin.aromame.ui.login.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.login.contract.RegisterContract;
import com.evvolin.aromame.ui.login.entity.RegisterEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {


    ApiManager mApiManager;

    @Inject
    public RegisterPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }


    @Override
    public void postRegister(String phone, String password, String captcha) {
        mApiManager.postRegister(phone, password, captcha)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<RegisterEntity>() {
                    @Override
                    public void onSuccess(RegisterEntity data) {
                        mView.postRegister(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Null is the only failure signal the view gets; there is no separate
                        // error callback.
                        mView.postRegister(null);
                    }
                });
    }

    @Override
    public void postForget(String phone, String password, String captcha) {
        mApiManager.postForget(phone, password, captcha)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        // The fresh Gson instance only builds the log text; the same entity object
                        // is then handed to the view.
                        Logger.e(new Gson().toJson(data));
                        mView.postForget(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.postForget(null);
                    }
                });
    }

    @Override
    public void postCaptcha(String phone) {
        mApiManager.postCaptcha(phone)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        Logger.e(new Gson().toJson(data));
                        mView.postCaptcha(data);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // As in the other two calls, failure arrives as null, so the view's
                        // postCaptcha must handle a null BaseEntity.
                        mView.postCaptcha(null);
                    }
                });
    }
}
