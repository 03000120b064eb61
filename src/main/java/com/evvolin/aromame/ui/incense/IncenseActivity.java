/*
 * Shows one device's detail screen and lets the user switch it on or off, rename it, unbind it or
 * open its timer. The mode depends on whether the incoming id is empty. With an id, bindData and
 * the clicks call the presenter, and results come back through the IncenseContract.View callbacks
 * (loadData, openIncense, updateIncense, deleteIncense). Those callbacks update the views and post
 * IncenseRefreshEvent. With no id, the screen talks to the device over Bluetooth: it reads the
 * switch state from the second characteristic and writes frames to the first. bindView must fill
 * the identifier and UUID fields from the launch extras before either mode uses them.
 */
package com.evvolin.aromame.ui.incense;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.IncenseRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.bluetooth.helper.BluetoothManager;
import com.evvolin.aromame.ui.incense.contract.IncenseContract;
import com.evvolin.aromame.ui.incense.entity.IncenseEntity;
import com.evvolin.aromame.ui.incense.presenter.IncensePresenter;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.timer.TimerActivity;
import com.evvolin.aromame.util.ByteUtils;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.orhanobut.logger.Logger;
import com.obnevia.smartdialog.SmartDialog;

import java.util.UUID;

import org.simple.eventbus.EventBus;

public class IncenseActivity extends BaseActivity<IncensePresenter> implements IncenseContract.View {

    /**
     * Passes the identifiers and the three Bluetooth UUIDs as extras. UUID is Serializable, so
     * bindView reads them back with getSerializableExtra and a cast. A null or empty id makes the
     * screen run in Bluetooth-only mode.
     */
    public static void launch(Activity activity, String id, String iotId, UUID service, UUID character1, UUID character2) {
        Intent intent = new Intent(activity, IncenseActivity.class);
        intent.putExtra(Constants.KEY_INCENSE_ID, id);
        intent.putExtra(Constants.KEY_INCENSE_IOTID, iotId);
        intent.putExtra(Constants.KEY_WIRELESS_SERVICE, service);
        intent.putExtra(Constants.KEY_WIRELESS_CHARACTER1, character1);
        intent.putExtra(Constants.KEY_WIRELESS_CHARACTER2, character2);
        activity.startActivity(intent);
    }

    @BindView(R.id.tb_incense)
    TransToolBar tbIncense;
    @BindView(R.id.tv_header_name)
    TextView tvHeaderName;
    @BindView(R.id.tv_header_percent)
    TextView tvHeaderPercent;
    @BindView(R.id.tv_header_electric)
    TextView tvHeaderElectric;
    @BindView(R.id.tv_header_status)
    TextView tvHeaderStatus;
    @BindView(R.id.iv_incense_open)
    ImageView ivIncenseOpen;
    @BindView(R.id.tv_incense_open)
    TextView tvIncenseOpen;
    @BindView(R.id.iv_incense_timer)
    ImageView ivIncenseTimer;

    private boolean isFirst = true;
    //标识
    private String id, iotId;
    /**
     * Character1 is the characteristic that openOrFinishBlue writes to, and character2 is the one
     * read in bindData. Both, like mBlueService, stay null if the launching intent lacked them.
     */
    private UUID mBlueCharacter1, mBlueCharacter2;
    //数据
    private IncenseEntity incense;

    //蓝牙使用参数
    private boolean isOpen = false;
    private int mLevel = 0;//  香薰等级0到4  4档位

    @Override
    public void bindInjector(ApplicationComponent appComponent) {
        // Injection fills mPresenter, which bindData, the click handler and both dialogs call.
        DaggerHttpComponent.builder().applicationComponent(appComponent).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);

        // id decides the mode everywhere below: non-empty means server-backed, empty means
        // Bluetooth-only. iotId is used in both, as the server key for switch, timer and delete,
        // and as the device key for Bluetooth reads and writes.
        id = getIntent().getStringExtra(Constants.KEY_INCENSE_ID);
        iotId = getIntent().getStringExtra(Constants.KEY_INCENSE_IOTID);

        mBlueService = (UUID) getIntent().getSerializableExtra(Constants.KEY_WIRELESS_SERVICE);
        mBlueCharacter1 = (UUID) getIntent().getSerializableExtra(Constants.KEY_WIRELESS_CHARACTER1);
        mBlueCharacter2 = (UUID) getIntent().getSerializableExtra(Constants.KEY_WIRELESS_CHARACTER2);

        tbIncense.setTitleText("设备详情");
        tbIncense.setLeftIcon(R.drawable.ic_back_black);
        tbIncense.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Unbinding goes through the server, so the right toolbar action is only offered when
        // there is an id.
        if (!TextUtils.isEmpty(id)) {
            tbIncense.setRightText("解绑");
            tbIncense.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog();
                }
            });
        }
    }

    @Override
    public void onRetry() {
        // Shows loading, then reloads through the same path as the first load. updateIncense also
        // calls this after a successful rename so the header picks up the new name.
        showLoading();
        bindData();
    }

    @Override
    public void bindData() {
        if (!TextUtils.isEmpty(id)) {
            // The reply arrives later in loadData, which is what leaves the loading state in this
            // mode.
            mPresenter.getIncense(id, iotId);
        } else {
            isFirst = false;
            // Bluetooth mode waits for nothing from the server, so the page shows at once, and the
            // read below fills in the switch state when it returns.
            showSuccess();
            tvHeaderName.setCompoundDrawables(null, null, null, null);
            BluetoothManager.getClient().read(iotId, mBlueService, mBlueCharacter2, new BleReadResponse() {
                @Override
                public void onResponse(int code, byte[] data) {
                    // A failed read (code other than 0, as with the device out of range) brings
                    // no state, and the screen keeps the one it shows.
                    if (code != 0 || data == null || data.length < 2) {
                        return;
                    }
                    //返回开关和挡位
                    isOpen = data[0] == '0' ? false : true;
                    mLevel = data[1] - '0';
                    if (!isOpen) {
                        tvIncenseOpen.setText("已关闭");
                        ivIncenseOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_incense_open_normal));
                    } else {
                        tvIncenseOpen.setText("已开启");
                        ivIncenseOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_incense_open_press));
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_header_name, R.id.iv_incense_open, R.id.iv_incense_timer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_header_name:
                showUpdateDialog();
                break;
            case R.id.iv_incense_timer:
                // Timers are handled by TimerActivity with the iotId and only offered in server
                // mode, so a Bluetooth-only device gets a toast instead.
                if (TextUtils.isEmpty(id)) {
                    ToastUtils.showShort("离线设备暂不支持定时");
                    return;
                }
                TimerActivity.launch(this, iotId);
                break;
            case R.id.iv_incense_open:
                // Bluetooth mode: the frame is chosen from the state before the click. Then isOpen
                // and the views flip right away, without waiting for any reply from the device.
                if (TextUtils.isEmpty(id)) {
                    openOrFinishBlue(isOpen);
                    isOpen = !isOpen;
                    if (!isOpen) {
                        tvIncenseOpen.setText("已关闭");
                        ivIncenseOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_incense_open_normal));
                    } else {
                        tvIncenseOpen.setText("已开启");
                        ivIncenseOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_incense_open_press));
                    }
                    return;
                }
                // Nothing to switch until the device's details have come (none come under an
                // expired login).
                if (incense == null) {
                    return;
                }
                // Requests the opposite of the cached powerSwitch (0 becomes 1, anything else
                // becomes 0). The cache and the views change only later, when openIncense gets
                // code 200.
                mPresenter.openIncense(incense.getData().getIotId(), incense.getData().getPowerSwitch() == 0 ? 1 : 0);
                break;
        }
    }

    /**
     * Reachable only in server mode through the toolbar. Confirming asks the presenter to delete
     * by iotId, and deleteIncense closes the screen on success.
     */
    private void showDeleteDialog() {
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("是否要删除该设备？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.deleteIncense(iotId);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Kept in a field so the positive-button lambda can dismiss the very dialog it belongs to.
     */
    private SmartDialog mUpdateDialog;

    /**
     * Opened by clicking the name view. The new name goes to the presenter with id, and
     * updateIncense reloads the page once the server accepts it.
     */
    private void showUpdateDialog() {
        mUpdateDialog = new SmartDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setInputManualClose(true)
                .setTitle("提示")
                .setSubtitle("修改设备备注名称")
                .setInputHint("请输入4-12位设备备注名称")
                .autoInputShowKeyboard()
                .setNegative("取消", null)
                .setPositiveInput("确定", (text, view) -> {
                    // Empty input shows a toast, sends nothing and keeps the dialog open; any
                    // other text is sent as the new name for id, and the dialog closes.
                    if (TextUtils.isEmpty(text)) {
                        Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                    } else {
                        mPresenter.updateIncense(id, text);
                        mUpdateDialog.dismiss();
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Service UUID used for both the read in bindData and the frame writes.
     */
    private UUID mBlueService;
    //写入数据回调
    private final BleWriteResponse mWriteRsp = new BleWriteResponse() {
        @Override
        public void onResponse(int code) {
        }
    };

    //设置档位
    private void changePowerBlue(int level) {
        byte[] frame = new byte[256];
        frame[0] = 0;
        frame[1] = 0;
        frame[2] = 0x04;
        frame[3] = 0x03;
        frame[4] = 0x04;
        frame[5] = 0x01;
        if (level == 0) {
            frame[6] = 0x00;
            frame[7] = 0x0C;
        } else if (level == 1) {
            frame[6] = 0x01;
            frame[7] = 0x0D;
        } else if (level == 2) {
            frame[6] = 0x02;
            frame[7] = 0x0E;
        } else if (level == 3) {
            frame[6] = 0x03;
            frame[7] = 0x0F;
        } else if (level == 4) {
            frame[6] = 0x04;
            frame[7] = 0x10;
        }
        BluetoothManager.getClient().writeNoRsp(iotId, mBlueService, mBlueCharacter1, frame, mWriteRsp);
        Logger.e("111111:" + ByteUtils.byteToString(frame));
    }

    //打开或关闭，传入当前是否已开启
    private void openOrFinishBlue(boolean open) {
        // Only the first eight of the 256 bytes are set; the rest stay zero, as Java arrays start
        // zeroed. Bytes 6 and 7 are picked by the open argument, which is the state before the
        // click.
        byte[] frame = new byte[256];
        frame[0] = 0;
        frame[1] = 0;
        frame[2] = 0x04;
        frame[3] = 0x01;
        frame[4] = 0x01;
        frame[5] = 0x01;
        if (open) {
            frame[6] = 0x00;
            frame[7] = 0x07;
        } else {
            frame[6] = 0x01;
            frame[7] = 0x08;
        }
        // Sends the frame to character1 of the device keyed by iotId.
        BluetoothManager.getClient().writeNoRsp(iotId, mBlueService, mBlueCharacter1, frame, mWriteRsp);
        Logger.e("000000:" + ByteUtils.byteToString(frame));
    }

    @Override
    public void loadData(IncenseEntity entity) {
        // A null entity means the request failed, so the failure page is shown and incense stays
        // as it was.
        if (entity == null) {
            showFailure();
        } else {
            switch (entity.getCode()) {
                case 200:
                    // Caches the entity so the switch click and openIncense can read and flip its
                    // powerSwitch.
                    incense = entity;
                    tvHeaderName.setText(entity.getData().getNickName());
                    tvHeaderPercent.setText(entity.getData().getBatpt() + "%");
                    tvHeaderElectric.setText("当前设备电量");
                    // waterShortage 0 shows a normal oil level; any other value shows it as
                    // missing.
                    tvHeaderStatus.setText(entity.getData().getWaterShortage() == 0 ? "当前设备精油含量：正常" : "当前设备精油含量：缺失");

                    if (entity.getData().getPowerSwitch() == 0) {
                        tvIncenseOpen.setText("已关闭");
                        ivIncenseOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_incense_open_normal));
                    } else {
                        tvIncenseOpen.setText("已开启");
                        ivIncenseOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_incense_open_press));
                    }
                    isFirst = false;
                    showSuccess();
                    break;
                case 201:
                    // Code 201 blanks the stored token and opens the login screen. incense stays
                    // null, so the switch click does nothing here.
                    SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                    LoginActivity.launch(this);
                    showSuccess();
                    break;
                default:
                    // Any other code shows the server message but still leaves the loading state.
                    ToastUtils.showShort(entity.getMsg());
                    showSuccess();
                    break;
            }
        }
    }

    @Override
    public void openIncense(BaseEntity entity) {
        if (entity == null) {
            ToastUtils.showShort("请求出错");
        } else {
            switch (entity.getCode()) {
                case 200:
                    // Flips the cached switch on success: 1 becomes 0 and any other value becomes
                    // 1, and the text and icon follow. incense is set here because the request is
                    // only sent after loadData cached it.
                    if (incense.getData().getPowerSwitch() == 1) {
                        incense.getData().setPowerSwitch(0);
                        tvIncenseOpen.setText("已关闭");
                        ivIncenseOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_incense_open_normal));
                    } else {
                        incense.getData().setPowerSwitch(1);
                        tvIncenseOpen.setText("已开启");
                        ivIncenseOpen.setImageDrawable(getResources().getDrawable(R.drawable.ic_incense_open_press));
                    }
                    // Notifies EventBus subscribers of the change. This screen posts 2 after a
                    // switch, 0 after a delete and 1 after a rename.
                    EventBus.getDefault().post(new IncenseRefreshEvent(2));
                    break;
                default:
                    ToastUtils.showShort(entity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void sprayIncense(BaseEntity entity) {
        if (entity == null) {
            ToastUtils.showShort("请求出错");
        } else {
            // Shows the server message whatever its code; nothing on this screen changes.
            ToastUtils.showShort(entity.getMsg());
        }
    }

    @Override
    public void deleteIncense(BaseEntity entity) {
        if (entity == null) {
            ToastUtils.showShort("请求出错");
        } else {
            switch (entity.getCode()) {
                case 200:
                    // Posts the event before finishing, so subscribers learn of the removal even
                    // though this screen closes.
                    EventBus.getDefault().post(new IncenseRefreshEvent(0));
                    finish();
                    break;
                default:
                    ToastUtils.showShort(entity.getMsg());
                    break;
            }
        }
    }

    @Override
    public void updateIncense(BaseEntity entity) {
        if (entity == null) {
            ToastUtils.showShort("请求出错");
        } else {
            switch (entity.getCode()) {
                case 200:
                    // Reloads the device so the header shows the new name, then posts
                    // IncenseRefreshEvent(1).
                    onRetry();
                    EventBus.getDefault().post(new IncenseRefreshEvent(1));
                    break;
                default:
                    ToastUtils.showShort(entity.getMsg());
                    break;
            }
        }
    }

    @Override
    public int setContentLayout() {
        // Layout holding every view that the @BindView fields above refer to.
        return R.layout.activity_incense;
    }
}
