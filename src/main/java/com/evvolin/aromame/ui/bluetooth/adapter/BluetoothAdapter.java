package com.evvolin.aromame.ui.bluetooth.adapter;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.bluetooth.helper.BluetoothManager;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.search.SearchResult;

import java.util.List;

/**
 * Lists scan results by name. Each row's connect label follows the connection status reported for
 * that device's address.
 */
public class BluetoothAdapter extends BaseQuickAdapter<SearchResult, BaseViewHolder> {

    /**
     * The activity argument is not kept. Colors are read through the adapter's own context.
     */
    public BluetoothAdapter(Activity activity, int layoutResId, List<SearchResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResult item) {
        helper.setText(R.id.tv_blue_title, item.getName());

        // A row follows one device: the listener of its last bind (kept in the label's tags with
        // its address) goes first, so listeners do not pile up and an earlier device's status
        // never reaches the row.
        View connect = helper.getView(R.id.tv_blue_connect);
        if (connect.getTag() != null) {
            BluetoothManager.getClient().unregisterConnectStatusListener((String) connect.getTag(R.id.tv_blue_title),
                    (BleConnectStatusListener) connect.getTag());
        }
        // status 16 means the device is connected
        BleConnectStatusListener listener = new BleConnectStatusListener() {
            @Override
            public void onConnectStatusChanged(String mac, int status) {
                // Only status 16 gives the "已连接" label in cherry. Every other status shows "连接" in
                // the secondary text color.
                helper.setText(R.id.tv_blue_connect, status == 16 ?  "已连接":"连接")
                        .setTextColor(R.id.tv_blue_connect,status == 16 ?
                                mContext.getResources().getColor(R.color.config_color_cherry) : mContext.getResources().getColor(R.color.config_color_text_3));
            }
        };
        connect.setTag(listener);
        connect.setTag(R.id.tv_blue_title, item.getAddress());
        BluetoothManager.getClient().registerConnectStatusListener(item.getAddress(), listener);
    }
}
