/*
 * Loads one page of the invite list from ApiManager and routes the answer to the view. The action
 * string decides the callback: PULL_ACTION_UP goes to loadMoreData, and every other action goes to
 * loadData. A failure sends null to the same callback a success would have used. Responses and
 * errors are logged.
 */
package com.evvolin.aromame.ui.invite.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.invite.contract.InviteTeamContract;
import com.evvolin.aromame.ui.invite.entity.InviteTeamEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class InviteTeamPresenter extends BasePresenter<InviteTeamContract.View> implements InviteTeamContract.Presenter {
    ApiManager mApiManager;

    @Inject
    public InviteTeamPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void getData(int page, int size, final String action) {
        // The numbers are sent as strings; for example, page 2 and size 10 become "2" and "10".
        mApiManager.getInviteTeam(page + "", size + "")
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<InviteTeamEntity>() {

                    @Override
                    public void onSuccess(InviteTeamEntity inviteTeamEntity) {
                        Logger.e(new Gson().toJson(inviteTeamEntity));
                        // equals is called on action, so action must not be null; PULL_ACTION_DOWN
                        // and PULL_ACTION_DEFAULT both reach loadData.
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(inviteTeamEntity);
                        } else {
                            mView.loadMoreData(inviteTeamEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        // Uses the same routing as on success, so a failed load-more ends the
                        // footer instead of the header.
                        if (!action.equals(ApiManager.PULL_ACTION_UP)) {
                            mView.loadData(null);
                        } else {
                            mView.loadMoreData(null);
                        }
                    }
                });
    }
}
