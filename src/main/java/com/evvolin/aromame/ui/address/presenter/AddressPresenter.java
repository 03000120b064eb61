/*
 * Fetches the saved address list and passes it to the list view. getData builds one chain: the
 * ApiManager request, the shared scheduler transformer, the view's lifecycle binding, then a
 * BaseObserver that logs and forwards the entity. On failure it forwards null. mView is read when
 * the chain is built, so the view must be attached before getData runs.
 */
package com.evvolin.aromame.ui.address.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.address.contract.AddressContract;
import com.evvolin.aromame.ui.address.entity.AddressEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements
        AddressContract.Presenter {

    ApiManager mApiManager;

    @Inject
    public AddressPresenter(ApiManager apiManager) {
        mApiManager = apiManager;

    }

    @Override
    public void getData() {
        // Each call starts a new request, and every completed request produces its own loadData
        // call.
        mApiManager.getAddresses()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<AddressEntity>() {
                    @Override
                    public void onSuccess(AddressEntity addressEntity) {
                        Logger.e(new Gson().toJson(addressEntity));
                        mView.loadData(addressEntity);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        // null tells the view the fetch failed; which state to show is left to the
                        // view.
                        mView.loadData(null);
                    }
                });
    }
}
