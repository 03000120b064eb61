/*
 * Pairs the address list view with its presenter: getData fetches the addresses and hands them to
 * loadData, or null on failure.
 */
package com.evvolin.aromame.ui.address.contract;

import com.evvolin.aromame.ui.address.entity.AddressEntity;
import com.evvolin.aromame.ui.base.BaseContract;

public interface AddressContract {

    interface View extends BaseContract.BaseView {
        void loadData(AddressEntity addressEntity);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData();
    }
}
