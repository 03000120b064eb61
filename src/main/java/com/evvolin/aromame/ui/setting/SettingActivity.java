/*
 * Shows the settings screen: a toolbar with a back action, the app version, and rows that open web
 * pages, check for updates, log out or delete the account. Clicks arrive through onViewClicked,
 * and logout and deletion are sent to the injected presenter, which answers through postLogout or
 * postDelete. On a non-null answer, both methods clear the saved token, post a LogoutRefreshEvent
 * on the EventBus and close the screen. A null answer only shows an error toast.
 */
package com.evvolin.aromame.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.LogoutRefreshEvent;
import com.evvolin.aromame.network.UpdateAppHelper;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.setting.contract.SettingContract;
import com.evvolin.aromame.ui.setting.presenter.SettingPresenter;
import com.evvolin.aromame.ui.webview.WebViewActivity;
import com.evvolin.aromame.util.AppUtils;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.OnTransClickListener;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.obnevia.smartdialog.SmartDialog;

import org.simple.eventbus.EventBus;

/**
 * 系统设置
 */
public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {

    @BindView(R.id.tb_setting)
    TransToolBar tbSetting;
    @BindView(R.id.tv_update_message)
    TextView tvUpdateMessage;

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_setting;
    }

    @Override
    public void bindInjector(ApplicationComponent component) {
        // Builds an HTTP component on top of the application component and injects this activity
        // through it.
        DaggerHttpComponent.builder().applicationComponent(component).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        // The left click closes the screen, and onRightClick does nothing.
        tbSetting.setAllData("系统设置", R.drawable.ic_back_black, null, 0, null, new OnTransClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        tbSetting.showBottomLine(true);
        // Prefixes the version name with V, so version name 1.4.0 is shown as V1.4.0.
        tvUpdateMessage.setText("V" + AppUtils.getAppVersionName());
    }

    /**
     * Left empty: nothing is loaded until the user taps a row.
     */
    @Override
    public void bindData() {

    }

    @Override
    public void postLogout(BaseEntity entity) {
        // On a null entity only the error toast appears, and the token is kept while the screen
        // stays open.
        if (entity == null) {
            ToastUtils.showShort("请求出错");
        } else {
            ToastUtils.showShort(entity.getMsg());
            //清除token
            SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
            // The token is emptied before the event is posted, so any receiver of
            // LogoutRefreshEvent finds it already cleared.
            EventBus.getDefault().post(new LogoutRefreshEvent(0));
            finish();
        }
    }

    @Override
    public void postDelete(BaseEntity entity) {
        // Handles an account-deletion answer exactly like logout: the same toast, token clearing,
        // event and finish.
        if (entity == null) {
            ToastUtils.showShort("请求出错");
        } else {
            ToastUtils.showShort(entity.getMsg());
            //清除token
            SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
            EventBus.getDefault().post(new LogoutRefreshEvent(0));
            finish();
        }
    }

    @OnClick({R.id.rl_setting_about, R.id.rl_setting_update, R.id.rl_setting_contact
            , R.id.rl_setting_protocol, R.id.rl_setting_privacy, R.id.rl_setting_delete
            , R.id.tv_setting_logout})
    public void onViewClicked(View view) {
        // The about, contact, protocol and privacy rows open fixed pages in WebViewActivity, and
        // the update row calls UpdateAppHelper. Logout goes straight to the presenter without
        // asking for confirmation.
        switch (view.getId()) {
            case R.id.rl_setting_about:
                //关于我们
                WebViewActivity.launch(this, "http://app.example/invite/aboutUs.html");
                break;
            case R.id.rl_setting_update:
                //版本更新
                UpdateAppHelper.updateApp(this, true);
                break;
            case R.id.rl_setting_contact:
                //联系客服
                WebViewActivity.launch(this, "http://app.example/invite/contactUs.html");
                break;
            case R.id.rl_setting_protocol:
                //服务协议
                WebViewActivity.launch(this, "http://app.example/invite/userProtocol.html");
                break;
            case R.id.rl_setting_privacy:
                //隐私政策
                WebViewActivity.launch(this, "http://app.example/invite/privacyPolicy.html");
                break;
            // Deletion is not sent at once: it waits for the confirmation dialog's positive
            // button.
            case R.id.rl_setting_delete:
                //注销账号
                showDeleteDialog();
                break;
            case R.id.tv_setting_logout:
                //退出登录
                mPresenter.postLogout();
                break;

        }
    }

    /**
     * Builds a new confirmation dialog on each call. The cancel button has no listener, and only
     * the confirm button calls mPresenter.postDelete, whose answer returns through postDelete.
     */
    private void showDeleteDialog() {
        new SmartDialog.Builder()
                .setWidth(0.8f)
                .setTitle("提示")
                .setMessage("确认要注销该账号么？")
                .setNegative("取消", null)
                .setPositive("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.postDelete();
                    }
                })
                .show(getSupportFragmentManager());

    }

}
