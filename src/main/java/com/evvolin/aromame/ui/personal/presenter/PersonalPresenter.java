/*
 * Runs the profile screen's three network requests (loading user info, saving avatar and nickname,
 * and uploading an avatar file) and hands each result to the matching view callback. Every request
 * follows the same chain: an ApiManager call, RxSchedulers scheduling, binding to the view's
 * lifecycle, then a BaseObserver. On success the observer logs the reply as JSON; on failure it
 * logs the error message. A failed request reaches the view as null, so each view callback must
 * accept null. The presenter does not chain the upload to the user-info save, so any ordering
 * between them is left to the view.
 */
package com.evvolin.aromame.ui.personal.presenter;

import com.google.gson.Gson;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.BaseObserver;
import com.evvolin.aromame.network.RxSchedulers;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.base.BasePresenter;
import com.evvolin.aromame.ui.mine.entity.UserInfoEntity;
import com.evvolin.aromame.ui.personal.contract.PersonalContract;
import com.evvolin.aromame.ui.personal.entity.UploadEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class PersonalPresenter extends BasePresenter<PersonalContract.View> implements PersonalContract.Presenter {
    ApiManager mApiManager;

    @Inject
    public PersonalPresenter(ApiManager apiManager) {
        mApiManager = apiManager;
    }

    @Override
    public void getUserInfo() {
        mApiManager.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<UserInfoEntity>() {

                    @Override
                    public void onSuccess(UserInfoEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.loadUserInfo(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        // Null tells the view that the request itself failed, which is distinct
                        // from a reply carrying an error code.
                        mView.loadUserInfo(null);
                    }

                });
    }

    @Override
    public void postUserInfo(String avatar, String nickName) {
        // Both values are passed on as given; the presenter does not check for empty or unchanged
        // fields.
        mApiManager.postUserInfo(avatar, nickName)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<BaseEntity>() {

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.postUserInfo(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.postUserInfo(null);
                    }
                });
    }

    @Override
    public void uploadFile(MultipartBody.Part file) {
        // Sends the multipart part to the avatar update call. The UploadEntity reply goes to the
        // view as is, and postUserInfo is not called from here.
        mApiManager.updateAvatar(file)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new BaseObserver<UploadEntity>() {

                    @Override
                    public void onSuccess(UploadEntity entity) {
                        Logger.e(new Gson().toJson(entity));
                        mView.uploadFile(entity);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Logger.e(e.getLocalizedMessage());
                        mView.uploadFile(null);
                    }
                });
    }
}
