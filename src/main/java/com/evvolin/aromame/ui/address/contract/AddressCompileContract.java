/*
 * Pairs the address edit screen's view with its presenter: create, update, delete, and loading
 * region choices for a picker. Each presenter request has a view callback of the same purpose
 * (getPicker answers through loadPicker), which receives the server entity, or null when the
 * request fails.
 */
package com.evvolin.aromame.ui.address.contract;

import com.evvolin.aromame.ui.address.entity.AddressPickerEntity;
import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;

public interface AddressCompileContract {

    interface View extends BaseContract.BaseView {
        /**
         * type comes back unchanged from getPicker, so the view knows which picker level the
         * entity fills.
         */
        void loadPicker(AddressPickerEntity entity, int type);

        void postData(BaseEntity entity);

        void compileData(BaseEntity entity);

        void deleteData(BaseEntity entity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void postData(String name, String phone, String province, String city, String county,
                      String addressDetail, String postalCode, boolean isDefault);

        /**
         * Takes the same fields as postData, with the id of the address to update placed first.
         */
        void compileData(String id, String name, String phone, String province, String city,
                         String county, String addressDetail, String postalCode, boolean isDefault);

        void deleteData(String id);

        void getPicker(String parentId, int type);
    }
}
