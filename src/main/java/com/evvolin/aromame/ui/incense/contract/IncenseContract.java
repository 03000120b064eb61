/*
 * Pairs the view and presenter of one device screen: each presenter request has a matching view
 * callback that receives the server's reply.
 */
package com.evvolin.aromame.ui.incense.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.incense.entity.IncenseEntity;

public interface IncenseContract {
    /**
     * IncensePresenter calls each of these with the reply entity, or with null when the request
     * failed.
     */
    interface View extends BaseContract.BaseView {
        void loadData(IncenseEntity entity);

        void openIncense(BaseEntity entity);

        void sprayIncense(BaseEntity entity);

        void deleteIncense(BaseEntity entity);

        void updateIncense(BaseEntity entity);
    }

    /**
     * The power, spray and delete calls take the device's iotId; the fetch and rename calls take
     * the id.
     */
    interface Presenter extends BaseContract.BasePresenter<View> {
        void getIncense(String id, String iotId);

        void openIncense(String iotId, int status);

        void sprayIncense(String iotId, int level);

        void deleteIncense(String iotId);

        void updateIncense(String id, String nickName);
    }
}
