/*
 * Declares the profile screen's three presenter requests: load user info, save avatar and
 * nickname, and upload a file. Each request has one matching view callback that receives its
 * reply.
 */
package com.evvolin.aromame.ui.personal.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.mine.entity.UserInfoEntity;
import com.evvolin.aromame.ui.personal.entity.UploadEntity;

import okhttp3.MultipartBody;

public interface PersonalContract {
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getUserInfo();
        void postUserInfo(String avatar, String nickName);
        void uploadFile(MultipartBody.Part file);
    }

    interface View extends BaseContract.BaseView {
        void loadUserInfo(UserInfoEntity entity);
        void postUserInfo(BaseEntity entity);
        /**
         * Receives the upload reply, or null when PersonalPresenter's request fails.
         */
        void uploadFile(UploadEntity entity);
    }
}
