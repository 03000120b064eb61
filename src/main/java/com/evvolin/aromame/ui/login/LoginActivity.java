/*
 * Phone-and-password login screen. The user must tick the agreement checkbox, and then the entered
 * phone and password go to the injected presenter, whose result comes back through postLogin. On
 * success the token is stored in shared preferences, two bus events are posted and the screen
 * closes. The activity registers on the event bus in bindView and unregisters in onDestroy, so it
 * also closes when a registration posts RegisterRefreshEvent type 0. Links inside the checkbox
 * text open the agreement pages in a web view, and two back presses within two seconds exit the
 * whole app.
 */
package com.evvolin.aromame.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.FragmentSelectEvent;
import com.evvolin.aromame.event.LoginRefreshEvent;
import com.evvolin.aromame.event.RegisterRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.login.contract.LoginContract;
import com.evvolin.aromame.ui.login.entity.LoginEntity;
import com.evvolin.aromame.ui.login.presenter.LoginPresenter;
import com.evvolin.aromame.ui.webview.WebViewActivity;
import com.evvolin.aromame.util.AppUtils;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.ClearEditText;
import com.evvolin.aromame.widget.keyboard.KeyboardBlockHelper;
import com.evvolin.aromame.widget.trans.TransToolBar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 功能:
 * 手机登录
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.tb_login)
    TransToolBar tbLogin;
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.et_login_password)
    ClearEditText etLoginPassword;
    @BindView(R.id.cb_login_tips)
    CheckBox cbLoginTips;
    //记录后退键按下的时间
    private long exitTime = 0;
    
    /**
     * 启动当前界面
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
    
    @Override
    public int setContentLayout() {
        return R.layout.activity_login;
    }
    
    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        // Builds the component from the application component and injects this activity, which
        // supplies the mPresenter used in onViewClicked.
        DaggerHttpComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }
    
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        // Registering here lets onRegisterRefresh receive events, and the unregister in onDestroy
        // pairs with it.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbLogin.setTitleText("登录");
        setLoginTips();
    }
    
    @Override
    public void bindData() {
    
    }
    
    @OnClick({R.id.tv_login_bind, R.id.tv_login_forget, R.id.tv_login_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_bind:
                // Type 0 opens the registration screen and type 1 the forgot-password screen.
                // RegisterActivity reads this value as registerType.
                RegisterActivity.launch(this, 0X0);
                break;
            case R.id.tv_login_forget:
                RegisterActivity.launch(this, 0X1);
                break;
            case R.id.tv_login_action:
                // The checks run in order and the first failure shows a toast and stops: agreement
                // ticked, then phone not empty, then password of at least 6 characters. The phone
                // is only checked for length 1 or more.
                if (!cbLoginTips.isChecked()) {
                    ToastUtils.showShort("请阅读并同意《用户协议》和《隐私政策》");
                    break;
                }
                if (etLoginPhone.getText().length() < 1) {
                    ToastUtils.showShort("请输入手机号");
                    break;
                }
                if (etLoginPassword.getText().length() < 6) {
                    ToastUtils.showShort("请输入完整的密码");
                    break;
                }
                // The dialog is shown after the request is sent, and postLogin hides it on every
                // outcome.
                mPresenter.postLogin(etLoginPhone.getText().toString(), etLoginPassword.getText().toString());
                showLoadingDialog("正在登录");
                break;
            default:
                break;
        }
    }
    
    @Override
    public void postLogin(LoginEntity entity) {
        // The dialog is hidden first so it closes whatever the result. A null entity means no
        // usable response, and a code other than 200 shows the server's message.
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请稍后重试");
            return;
        }
        if (entity.getCode() != 200) {
            ToastUtils.showShort(entity.getMsg());
            return;
        }
        // Stores the token under KEY_USER_TOKEN, then posts FragmentSelectEvent(0) and
        // LoginRefreshEvent(0) for other subscribers before closing.
        SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, entity.getData().getToken());
        EventBus.getDefault().post(new FragmentSelectEvent(0));
        EventBus.getDefault().post(new LoginRefreshEvent(0));
        finish();
    }
    
    @Subscriber
    private void onRegisterRefresh(RegisterRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == 0) {
            finish();
        }
    }
    
    private void setLoginTips() {
        // The span ranges below are character indices into this exact text, which has no tags, so
        // its length stays 20. The range 7 to 13 covers 《用户协议》 at indices 7 to 12, and 14 to the
        // end covers 《隐私政策》. Changing the wording means changing these indices.
        Spanned spanned = Html.fromHtml("我已阅读并同意《用户协议》和《隐私政策》");
        SpannableString spanString = new SpannableString(spanned);
        //设置用户协议点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Each link is drawn in the brand color without an underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.config_color_brand));
                ds.setUnderlineText(false);
            }
            
            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(LoginActivity.this, "http://app.app-host.example/invite/userProtocol.html");
            }
        };
        spanString.setSpan(clickableSpan1, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置隐私政策点击事件
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.config_color_brand));
                ds.setUnderlineText(false);
            }
            
            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(LoginActivity.this, "http://app.app-host.example/invite/privacyPolicy.html");
            }
        };
        spanString.setSpan(clickableSpan2, 14, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbLoginTips.setText(spanString);
        // Without LinkMovementMethod the spans would not receive taps. The transparent highlight
        // stops a tapped span from being shaded.
        cbLoginTips.setMovementMethod(LinkMovementMethod.getInstance());
        cbLoginTips.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.config_color_trans));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: presses at 10000 ms and 11500 ms differ by 1500, which is under 2000, so the
        // second press exits. A press 2500 ms after the hint shows the hint again and resets
        // exitTime. Returning true consumes the key, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                AppUtils.exitApp();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on resume and unregistered on pause, so the helper is active only while this
        // screen is in front. It is given the password field.
        KeyboardBlockHelper.getInstance(this)
                .setBtnView(etLoginPassword)
                .register();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        KeyboardBlockHelper.getInstance(this).unRegister();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in bindView.
        EventBus.getDefault().unregister(this);
    }
    
}
