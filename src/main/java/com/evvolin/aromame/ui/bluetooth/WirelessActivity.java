package com.evvolin.aromame.ui.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.IncenseConnectEvent;
import com.evvolin.aromame.event.WirelessFinishEvent;
import com.evvolin.aromame.event.WirelessRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.bluetooth.contract.WirelessContract;
import com.evvolin.aromame.ui.bluetooth.helper.BluetoothManager;
import com.evvolin.aromame.ui.bluetooth.presenter.WirelessPresenter;
import com.evvolin.aromame.ui.incense.IncenseActivity;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.TransToolBar;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.simple.eventbus.EventBus;

/**
 * 配置网络: the phone's Wi-Fi for a diffuser. Without a connected device (from Home) it first
 * looks for one in BluetoothActivity, which comes back here with the device. With one, it sends
 * the Wi-Fi name and password to the device and has Home register it under its address, or
 * opens the device's screen over Bluetooth alone.
 */
public class WirelessActivity extends BaseActivity<WirelessPresenter> implements WirelessContract.View {

    @BindView(R.id.tb_wireless)
    TransToolBar tbWireless;
    @BindView(R.id.tv_wireless_name)
    TextView tvWirelessName;
    @BindView(R.id.et_wireless_password)
    EditText etWirelessPassword;
    @BindView(R.id.tv_wireless_action)
    TextView tvWirelessAction;

    private String mMac;
    private UUID mService;
    private UUID mCharacter;
    private UUID mCharacter2;

    /**
     * Every argument may be null. mac is the device's address (a registered device's deviceName);
     * service, character1 and character2 are the device's service, write and read characteristics.
     */
    public static void launch(Activity activity, String mac, UUID service, UUID character1, UUID character2) {
        Intent intent = new Intent(activity, WirelessActivity.class);
        intent.putExtra(Constants.KEY_WIRELESS_MAC, mac);
        intent.putExtra(Constants.KEY_WIRELESS_SERVICE, service);
        intent.putExtra(Constants.KEY_WIRELESS_CHARACTER1, character1);
        intent.putExtra(Constants.KEY_WIRELESS_CHARACTER2, character2);
        activity.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_wireless;
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        DaggerHttpComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbWireless.setTitleText("配置网络");
        tbWireless.setLeftIcon(R.drawable.ic_back_black);
        tbWireless.setOnLeftClickListener(v -> finish());

        mMac = getIntent().getStringExtra(Constants.KEY_WIRELESS_MAC);
        mService = (UUID) getIntent().getSerializableExtra(Constants.KEY_WIRELESS_SERVICE);
        mCharacter = (UUID) getIntent().getSerializableExtra(Constants.KEY_WIRELESS_CHARACTER1);
        mCharacter2 = (UUID) getIntent().getSerializableExtra(Constants.KEY_WIRELESS_CHARACTER2);
        // A connected device can also be used over Bluetooth alone, without the Wi-Fi.
        if (mService != null) {
            tbWireless.setRightText("离线控制");
            tbWireless.setOnRightClickListener(v -> IncenseActivity.launch(this, null, mMac, mService, mCharacter, mCharacter2));
        }
        // The password is asked for once a device is there to take it.
        etWirelessPassword.setVisibility(mService == null ? View.GONE : View.VISIBLE);
        tvWirelessAction.setText(mService == null ? "搜索设备" : "确定");
    }

    /**
     * The Wi-Fi name needs the location permission.
     */
    @Override
    public void bindData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 100);
            return;
        }
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String ssid = wifiManager.getConnectionInfo().getSSID();
        // Known names come quoted; an unknown one reads "<unknown ssid>".
        tvWirelessName.setText(ssid == null || ssid.startsWith("<") ? "" : ssid.replace("\"", ""));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            bindData();
        }
    }

    @OnClick(R.id.tv_wireless_action)
    public void onViewClicked(View view) {
        String ssid = tvWirelessName.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showShort("请先连接WiFi");
            return;
        }
        if (mService == null) {
            // The device search comes back to a new Wi-Fi screen, with the device.
            BluetoothActivity.launch(this, mMac, null, null);
            finish();
            return;
        }
        showLoadingDialog("正在配网");
        BluetoothManager.getClient().writeNoRsp(mMac, mService, mCharacter,
                wifiFrame(ssid + "\n" + etWirelessPassword.getText()), code -> {
                    if (code == 0) {
                        hideLoadingDialog();
                        // Home registers the device under its address and reloads; the device
                        // search and this screen close.
                        EventBus.getDefault().post(new IncenseConnectEvent(0, mMac, mMac));
                        EventBus.getDefault().post(new WirelessFinishEvent(0));
                        EventBus.getDefault().post(new WirelessRefreshEvent(2));
                        finish();
                    } else {
                        hideLoadingDialog();
                        showFailureDialog("配网失败");
                    }
                });
    }

    /**
     * Framed like the power and level frames (IncenseActivity): 00 00, the count of the bytes up
     * to the checksum, data point 2 (Wi-Fi), type 3 (string), the value's length, the value, and
     * the sum of all bytes before it.
     */
    private static byte[] wifiFrame(String value) {
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[data.length + 7];
        frame[2] = (byte) (data.length + 3);
        frame[3] = 2;
        frame[4] = 3;
        frame[5] = (byte) data.length;
        System.arraycopy(data, 0, frame, 6, data.length);
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }

    /**
     * Not called: Home registers the device (IncenseConnectEvent), with its address as well.
     */
    @Override
    public void registerDeviceResult(BaseEntity result) {
    }
}
