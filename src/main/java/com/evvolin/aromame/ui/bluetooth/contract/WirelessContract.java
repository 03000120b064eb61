/*
 * Declares the device registration screen's contract: the presenter registers a serial number and
 * reports the server entity back through the view.
 */
package com.evvolin.aromame.ui.bluetooth.contract;

import com.evvolin.aromame.ui.base.BaseContract;
import com.evvolin.aromame.ui.base.BaseEntity;

public interface WirelessContract {
    interface View extends BaseContract.BaseView {
        void registerDeviceResult(BaseEntity result);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void registerDevice(String sn);
    }
}
