/*
 * Sends the logout and account-deletion requests through the injected ApiManager and hands each
 * outcome to the attached view. Both methods build the same chain: RxSchedulers.applySchedulers
 * first, then the view's bindToLife, then a BaseObserver. On success the observer forwards the
 * response; on failure it forwards null, so the view must treat null as a failed request. The view
 * must already be attached when either method runs, because mView is read while the chain is being
 * built.
 */
package com.evvolin.aromame.ui.setting.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.setting.contract.SettingContract;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    ApiManager mApiManager;

    @Inject
    public SettingPresenter(ApiManager mApiManager) {
        this.mApiManager = mApiManager;
    }

    /**
     * 退出登录
     */
    @Override
    public void postLogout() {
        mApiManager.postLogout()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        // The full response is serialized with Gson and logged at error level
                        // before it is forwarded.
                        Logger.e(new Gson().toJson(baseEntity));
                        mView.postLogout(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Null tells the view the request failed; the exception itself is only
                        // logged and is not passed on.
                        mView.postLogout(null);
                    }
                });
    }

    /**
     * 删除账号
     */
    @Override
    public void postDelete() {
        mApiManager.postDelete()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        Logger.e(new Gson().toJson(baseEntity));
                        mView.postDelete(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.postDelete(null);
                    }
                });
    }
}
