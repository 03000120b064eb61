/*
 * Runs the address edit screen's network requests and hands each result to the view. All four
 * methods build the same chain: an ApiManager call, the shared scheduler transformer, the view's
 * lifecycle binding, then a BaseObserver that logs the response as JSON and forwards it. On
 * failure it logs the message and forwards null instead. mView is read when the chain is built, so
 * the view must be attached before any request is made.
 */
package com.evvolin.aromame.ui.address.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.address.contract.AddressCompileContract;
import com.evvolin.aromame.ui.address.entity.AddressPickerEntity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class AddressCompilePresenter extends BasePresenter<AddressCompileContract.View>
        implements AddressCompileContract.Presenter {

    /**
     * Set once by the injected constructor and used by all four requests.
     */
    ApiManager mApiManager;

    @Inject
    public AddressCompilePresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }


    @Override
    public void postData(String name, String phone, String province, String city, String county,
                         String addressDetail, String postalCode, boolean isDefault) {

        // Creates a new address; the view learns the result only through postData, where null
        // means failure, so it must check for null before reading the entity.
        mApiManager.addAddress(name, phone, province, city, county, addressDetail, postalCode, isDefault)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity addressData) {
                        // The whole response is serialized with Gson just for the log line, and is
                        // logged at error level even on success.
                        Logger.e(new Gson().toJson(addressData));
                        mView.postData(addressData);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        // Only null is passed on; the throwable is not, so the view cannot tell
                        // one failure cause from another.
                        mView.postData(null);
                    }
                });
    }

    @Override
    public void compileData(String id, String name, String phone, String province, String city,
                            String county, String addressDetail, String postalCode, boolean isDefault) {

        // Updates an existing address with the same chain as postData. Every field is a String, so
        // arguments in the wrong order would still compile; they must follow compileAddress's
        // parameter order.
        mApiManager.compileAddress(id, name, phone, province, city, county, addressDetail, postalCode, isDefault)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity addressData) {
                        Logger.e(new Gson().toJson(addressData));
                        mView.compileData(addressData);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        mView.compileData(null);
                    }
                });
    }

    @Override
    public void deleteData(String id) {
        // Only the id is sent; success and failure both end in view.deleteData, with null on
        // failure.
        mApiManager.deleteAddress(id)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity addressData) {
                        Logger.e(new Gson().toJson(addressData));
                        mView.deleteData(addressData);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        mView.deleteData(null);
                    }
                });

    }

    @Override
    public void getPicker(String parentId, final int type) {
        mApiManager.getAddressCity(parentId)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<AddressPickerEntity>() {
                    @Override
                    public void onSuccess(AddressPickerEntity addressPickerEntity) {
                        Logger.e(new Gson().toJson(addressPickerEntity));
                        mView.loadPicker(addressPickerEntity, type);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        Logger.e(throwable.getLocalizedMessage());
                        // For example, a failed lookup made with type 2 calls loadPicker(null, 2),
                        // so the view knows which level failed.
                        mView.loadPicker(null, type);
                    }
                });
    }
}
