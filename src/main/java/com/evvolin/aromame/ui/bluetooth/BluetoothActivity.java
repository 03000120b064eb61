/*
 * Lists nearby Bluetooth devices whose name matches a filter, tracks which of them are connected,
 * and connects to one when it is tapped or when its address matches the one passed at launch. A
 * search starts from bindData, from a pull-to-refresh or from Bluetooth turning on. Its results
 * arrive in mSearchResponse, which fills mDevices and mConnects and hooks each device to
 * mConnectStatusListener, and that listener keeps mConnects current. connectDeviceIfNeeded checks
 * mConnects before connectDevice runs. A successful connection hands the address and three UUIDs
 * from the GATT profile to WirelessActivity or IncenseActivity. EventBus events of type 0 close
 * the screen.
 */
package com.evvolin.aromame.ui.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.event.WirelessFinishEvent;
import com.evvolin.aromame.event.WirelessRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.bluetooth.adapter.BluetoothAdapter;
import com.evvolin.aromame.ui.bluetooth.helper.BluetoothManager;
import com.evvolin.aromame.ui.incense.IncenseActivity;
import com.evvolin.aromame.util.GpsUtil;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.util.Utils;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class BluetoothActivity extends BaseActivity {

    @BindView(R.id.tb_bluetooth)
    TransToolBar tbBluetooth;
    @BindView(R.id.rv_bluetooth)
    SimpleRecyclerView rvBluetooth;
    @BindView(R.id.rl_bluetooth)
    SmartRefreshLayout rlBluetooth;


    private BluetoothAdapter mAdapter;
    /**
     * Backing list for mAdapter: the adapter is built over it and replaceData is given it. Each
     * found device is held once, as checked by contains.
     */
    private List<SearchResult> mDevices;
    /**
     * Maps each listed device address to whether it is connected. Keys are added as false when a
     * device is found and updated by mConnectStatusListener; the key set is what
     * unregisterConnectStatus walks.
     */
    private Map<String, Boolean> mConnects;

    /**
     * Launch extras read in bindView, any of which may be null or empty. Their emptiness decides
     * the name filter, the auto-connect and which screen follows a connection.
     */
    private String mIncenseId;
    private String mIncenseMac;
    private String mIncenseName;

    /**
     * Passes the target address, name filter and id as extras. Null or empty values select the
     * default name filter and lead to WirelessActivity after connecting.
     */
    public static void launch(Activity context, String incenseMac , String incenseName , String incenseId) {
        Intent intent = new Intent(context, BluetoothActivity.class);
        intent.putExtra(Constants.KEY_INCENSE_MAC , incenseMac);
        intent.putExtra(Constants.KEY_INCENSE_NAME , incenseName);
        intent.putExtra(Constants.KEY_INCENSE_ID , incenseId);
        context.startActivity(intent);
    }

    /**
     * 设备连接状态监听
     */
    private final BleConnectStatusListener mConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            // Only devices listed by the current search are tracked. Reports for other addresses
            // are dropped, so the map never gains keys outside mDevices.
            if (mConnects.containsKey(mac)) {
                // 16 表示已连接
                mConnects.put(mac, status == 16);
            }

        }
    };

    @Override
    public int setContentLayout() {
        return R.layout.activity_bluetooth;
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {

    }

    @Override
    @SuppressLint("CheckResult")
    public void bindView(View view, Bundle savedInstanceState) {
        // Unregistered in onDestroy, so the two @Subscriber methods only receive events while this
        // screen exists.
        EventBus.getDefault().register(this);
        /*状态栏颜色*/
        setStatusBarColor(R.color.config_color_brand);
        setStatusBarDark(false);

        mIncenseMac = getIntent().getStringExtra(Constants.KEY_INCENSE_MAC);
        mIncenseId = getIntent().getStringExtra(Constants.KEY_INCENSE_ID);
        mIncenseName = getIntent().getStringExtra(Constants.KEY_INCENSE_NAME);

        tbBluetooth.setTitleText("蓝牙");
        tbBluetooth.setTitleTextColor(R.color.config_color_white);
        tbBluetooth.setColorBackground(R.color.config_color_brand);
        tbBluetooth.setLeftIcon(R.drawable.ic_back_white);

        tbBluetooth.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BluetoothActivity.this.finish();
            }
        });

        rlBluetooth.setRefreshHeader(new ClassicsHeader(this).setEnableLastTime(true));
        rlBluetooth.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // A pull-down starts a new search; onSearchStarted then ends the refresh animation.
        rlBluetooth.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                BluetoothActivity.this.searchDevice();
            }
        });
        rlBluetooth.setEnableLoadMore(false);

        // The search callbacks, the status listener and the adapter all use these, so they must
        // exist before any search starts.
        mDevices = new ArrayList<>();
        mConnects = new HashMap<>();
        mAdapter = new BluetoothAdapter(this, R.layout.item_home_blue, mDevices);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row connects to that row's device by address, unless mConnects already
                // marks it as connected.
                BluetoothActivity.this.connectDeviceIfNeeded(BluetoothActivity.this.mAdapter.getItem(position).getAddress());
            }
        });
        rvBluetooth.setLayoutManager(new LinearLayoutManager(this));
        rvBluetooth.setAdapter(mAdapter);
    }

    /**
     * 搜索设备
     */
    @SuppressLint("CheckResult")
    private void searchDevice() {
        // Chains a BLE scan of 3000 ms repeated 3 times, a classic scan of 5000 ms and a BLE scan
        // of 2000 ms. Every phase reports to mSearchResponse.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothClassicDevice(5000)
                .searchBluetoothLeDevice(2000)
                .build();

        BluetoothManager.getClient().search(request, mSearchResponse);
    }

    /**
     * 设备搜索结果回调
     */
    private final SearchResponse mSearchResponse = new SearchResponse() {

        @Override
        public void onSearchStarted() {
            // Each new search empties both the list and the connection map, and drops the status
            // listener of each device listed before.
            BluetoothActivity.this.rlBluetooth.finishRefresh(true);  //不传入true则没有完成刷新的提示
            unregisterConnectStatus();
            BluetoothActivity.this.mDevices.clear();
            BluetoothActivity.this.mConnects.clear();
            BluetoothActivity.this.mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            Logger.e("sss" +device.getName());
            Logger.e("sss1" +mIncenseName);
            // With no name filter given, a device is listed only if its name contains KL_XXJ;
            // otherwise its name must contain mIncenseName. For example, with an empty filter
            // "KL_XXJ_01" is listed and "Phone" is not.
            if(TextUtils.isEmpty(mIncenseName)){
                // contains relies on SearchResult equality, so a device reported again in a later
                // phase is not added twice. replaceData re-renders the whole list from mDevices.
                if (!mDevices.contains(device) && device.getName().indexOf("KL_XXJ") != -1){
                    Logger.e("sss" +device.getAddress());
                    mDevices.add(device);
                    mConnects.put(device.getAddress(), false);
                    BluetoothManager.getClient().registerConnectStatusListener(device.getAddress(), mConnectStatusListener);
                    mAdapter.replaceData(mDevices);
                }
            }else{
                if (!mDevices.contains(device) && device.getName().indexOf(mIncenseName) != -1){
                    Logger.e("sss" +device.getAddress());
                    mDevices.add(device);
                    mConnects.put(device.getAddress(), false);
                    BluetoothManager.getClient().registerConnectStatusListener(device.getAddress(), mConnectStatusListener);
                    mAdapter.replaceData(mDevices);
                }
            }
            // Apart from the name filter, a found device whose address equals the launch address
            // starts a connect. connectDevice stops the search, and connectDeviceIfNeeded skips a
            // device already marked as connected.
            if(!TextUtils.isEmpty(mIncenseMac) && device.getAddress().equals(mIncenseMac)){
                connectDeviceIfNeeded(mIncenseMac);
            }
        }

        @Override
        public void onSearchStopped() {
        }

        @Override
        public void onSearchCanceled() {
        }
    };

    /**
     * 连接指定蓝牙设备
     */
    @SuppressLint("CheckResult")
    private void connectDevice(final String mac) {
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)   // 连接如果失败重试3次
                .setConnectTimeout(20000)   // 连接超时20s
                .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                .setServiceDiscoverTimeout(10000)  // 发现服务超时10s
                .build();
        // The dialog is hidden on both result branches below.
        showLoadingDialog("正在连接");
        // Scanning stops before connecting, so no devices are added or auto-connected while the
        // connection is attempted.
        BluetoothManager.getClient().stopSearch();
        BluetoothManager.getClient().connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                Logger.e(String.format("profile:\n%s", data));
                // Only code 0 counts as success; any other code shows the failure dialog.
                if(code == 0){
                    BluetoothActivity.this.hideLoadingDialog();
                    BluetoothActivity.this.showSuccessDialog("设备连接成功");
                    // Without both a launch address and an id, the flow goes to WirelessActivity
                    // through the location check; with both, IncenseActivity also gets the id.
                    // Both branches take the fourth service of the profile, with its first
                    // characteristic as write and its second as read.
                    if(TextUtils.isEmpty(BluetoothActivity.this.mIncenseMac) || TextUtils.isEmpty(BluetoothActivity.this.mIncenseId)){
                        UUID service_uuid = data.getServices().get(3).getUUID();
                        UUID character_uuid_write = data.getServices().get(3).getCharacters().get(0).getUuid();
                        UUID character_uuid_read = data.getServices().get(3).getCharacters().get(1).getUuid();
                        BluetoothActivity.this.launchWireless(mac , service_uuid , character_uuid_write , character_uuid_read);
                    }else{
                        UUID service_uuid = data.getServices().get(3).getUUID();
                        UUID character_uuid_write = data.getServices().get(3).getCharacters().get(0).getUuid();
                        UUID character_uuid_read = data.getServices().get(3).getCharacters().get(1).getUuid();
                        IncenseActivity.launch(BluetoothActivity.this , BluetoothActivity.this.mIncenseId , mac , service_uuid , character_uuid_write , character_uuid_read);
                    }
                }else{
                    BluetoothActivity.this.hideLoadingDialog();
                    BluetoothActivity.this.showFailureDialog("设备连接失败");
                }

            }
        });
    }

    private void launchWireless(final String mac , UUID service_uuid , UUID character_uuid_write , UUID character_uuid_read){
        // On API 23 (M) and above, the wireless screen opens only when location is on. Otherwise a
        // toast explains why and the location settings screen opens, and nothing here retries the
        // launch afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (GpsUtil.isGpsOpen(Utils.getApp())) {
                WirelessActivity.launch(this, mac, service_uuid, character_uuid_write, character_uuid_read);
            } else {
                ToastUtils.showShort("需要打开位置权限才可以获取wifi名称");
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }else {
            WirelessActivity.launch(this, mac, service_uuid, character_uuid_write, character_uuid_read);
        }
    }


    @Override
    public void bindData() {
        // If Bluetooth is off, this only asks for it to be turned on, and the search starts when
        // mBluetoothStateListener reports it open. If it is already on, the search starts at once.
        if (!BluetoothManager.getClient().isBluetoothOpened()) {
            BluetoothManager.getClient().openBluetooth();
        } else {
            searchDevice();
        }
        // Unregistered in onDestroy, along with the connection status listeners.
        BluetoothManager.getClient().registerBluetoothStateListener(mBluetoothStateListener);
    }

    /**
     * 蓝牙状态监听
     */
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            // A report of false shows the open-failed toast. That includes Bluetooth being turned
            // off later while this screen is registered.
            if (openOrClosed) {
                searchDevice();
            }else{
                ToastUtils.showShort("蓝牙打开失败");
            }
        }
    };

    /**
     * 如果未连接则连接
     */
    private void connectDeviceIfNeeded(String mac) {
        // A device already marked connected is not connected again; one that is not listed (the
        // launch mac under a name the filter leaves out) counts as not connected.
        if (!Boolean.TRUE.equals(mConnects.get(mac))) {
            connectDevice(mac);
        }
    }

    /**
     * Like onWirelessFinish, this closes the screen only for an event of type 0 and ignores null
     * events and other types.
     */
    @Subscriber
    private void onWirelessRefresh(WirelessRefreshEvent event) {
        if (event == null)
            return;
        if (event.type == 0) {
            finish();
        }
    }


    /**
     * 事件处理
     */
    @Subscriber
    private void onWirelessFinish(WirelessFinishEvent event) {
        if (event == null)
            return;
        if (event.type == 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Scanning stops whenever the screen leaves the foreground; a pull-to-refresh or the
        // Bluetooth state listener starts a new one.
        BluetoothManager.getClient().stopSearch();
    }

    /**
     * Detaches mConnectStatusListener from every address now in mConnects. It is called before the
     * map is cleared, while the old devices are still known.
     */
    private void unregisterConnectStatus() {
        for (String mac : mConnects.keySet()) {
            BluetoothManager.getClient().unregisterConnectStatusListener(mac, mConnectStatusListener);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // The Bluetooth client outlives this screen: its listeners go with it.
        BluetoothManager.getClient().unregisterBluetoothStateListener(mBluetoothStateListener);
        unregisterConnectStatus();
        super.onDestroy();
    }
}
