/*
 * Fetches the invite QR code data from ApiManager and passes it to the view. The request runs on
 * the schedulers from RxSchedulers and is tied to the view through bindToLife. Success and failure
 * both end in loadInvite, and both are logged.
 */
package com.evvolin.aromame.ui.invite.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.invite.contract.InviteContract;
import com.evvolin.aromame.ui.invite.entity.InviteEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class InvitePresenter extends BasePresenter<InviteContract.View> implements InviteContract.Presenter {
    ApiManager mApiManager;

    @Inject
    public InvitePresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void getInvite() {
        mApiManager.getInviteQrCode()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<InviteEntity>() {

                    @Override
                    public void onSuccess(InviteEntity inviteEntity) {
                        Logger.e(new Gson().toJson(inviteEntity));
                        mView.loadInvite(inviteEntity);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        // Failure reaches the view only as null; the throwable's message is logged
                        // but not passed on.
                        mView.loadInvite(null);
                    }
                });
    }
}
