/*
 * One screen serves both sign-up and password reset, chosen by the type extra that launch puts in
 * the intent. In bindView the type sets the title, password hint and button text, and in
 * onViewClicked it decides whether the presenter sends a register or a forget request. Results
 * return through postRegister, postForget and postCaptcha. A successful registration stores the
 * token and posts RegisterRefreshEvent(0). The login screen listens for that event and closes
 * itself, so both screens go away.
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
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.FragmentSelectEvent;
import com.evvolin.aromame.event.RegisterRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.login.contract.RegisterContract;
import com.evvolin.aromame.ui.login.entity.RegisterEntity;
import com.evvolin.aromame.ui.login.presenter.RegisterPresenter;
import com.evvolin.aromame.ui.webview.WebViewActivity;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.SmsTimeUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.ClearEditText;
import com.evvolin.aromame.widget.keyboard.KeyboardBlockHelper;
import com.evvolin.aromame.widget.trans.TransToolBar;

import org.simple.eventbus.EventBus;

/**
 * 功能:
 * 注册/忘记密码
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {
    @BindView(R.id.tb_register)
    TransToolBar tbRegister;
    @BindView(R.id.et_register_phone)
    ClearEditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    ClearEditText etRegisterCode;
    @BindView(R.id.tv_register_gain)
    TextView tvRegisterGain;
    @BindView(R.id.et_register_password)
    ClearEditText etRegisterPassword;
    @BindView(R.id.cb_register_tips)
    CheckBox cbRegisterTips;
    @BindView(R.id.tv_register_action)
    TextView tvRegisterAction;
    //注册类型 0:注册 1:忘记密码
    private int registerType;
    
    /**
     * 启动当前界面
     */
    public static void launch(Activity activity, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        // This key must match the one read in bindView.
        intent.putExtra(Constants.KEY_REGISTER_TYPE, type);
        activity.startActivity(intent);
    }
    
    @Override
    public int setContentLayout() {
        return R.layout.activity_register;
    }
    
    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        DaggerHttpComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }
    
    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        registerType = getIntent().getIntExtra(Constants.KEY_REGISTER_TYPE, 0X0);
        if (registerType == 0X0) {
            tbRegister.setTitleText("注册");
            tbRegister.setLeftIcon(R.drawable.ic_back_black);
            // In both branches the left toolbar button only closes this screen.
            tbRegister.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            etRegisterPassword.setHint("请输入密码（至少六位）");
            tvRegisterAction.setText("注册");
        } else {
            tbRegister.setTitleText("忘记密码");
            tbRegister.setLeftIcon(R.drawable.ic_back_black);
            tbRegister.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            etRegisterPassword.setHint("请输入新密码（至少六位）");
            tvRegisterAction.setText("确认");
        }
        setLoginTips();
    }
    
    @Override
    public void bindData() {
    
    }
    
    @OnClick({R.id.tv_register_gain, R.id.tv_register_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_gain:
                // Requests an SMS code. The phone must be non-empty, and then the gain view starts
                // its countdown before the request is sent, whatever the request's later outcome.
                if (etRegisterPhone.getText().toString().isEmpty()) {
                    ToastUtils.showShort("请输入手机号码");
                    break;
                }
                SmsTimeUtils.check(1, false);
                SmsTimeUtils.startCountdown(tvRegisterGain);
                mPresenter.postCaptcha(etRegisterPhone.getText().toString());
                break;
            case R.id.tv_register_action:
                // Same checks in the same order as login: agreement, non-empty phone, password of
                // 6 or more characters. The SMS code is passed as entered.
                if (!cbRegisterTips.isChecked()) {
                    ToastUtils.showShort("请阅读并同意《用户协议》和《隐私政策》");
                    break;
                }
                if (etRegisterPhone.getText().length() < 1) {
                    ToastUtils.showShort("请输入手机号");
                    break;
                }
                if (etRegisterPassword.getText().length() < 6) {
                    ToastUtils.showShort("请输入完整的密码");
                    break;
                }
                // Type 0 sends a registration with phone, password and code. Any other type sends
                // a password reset with the same three values.
                if (registerType == 0X0) {
                    mPresenter.postRegister(etRegisterPhone.getText().toString(), etRegisterPassword.getText().toString(), etRegisterCode.getText().toString());
                    showLoadingDialog("正在注册");
                } else {
                    mPresenter.postForget(etRegisterPhone.getText().toString(), etRegisterPassword.getText().toString(), etRegisterCode.getText().toString());
                    showLoadingDialog("正在保存");
                }
                break;
            default:
                break;
        }
    }
    
    @Override
    public void postRegister(RegisterEntity entity) {
        // Hides the dialog shown in onViewClicked before the result is checked.
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请稍后重试");
            return;
        }
        if (entity.getCode() != 200) {
            ToastUtils.showShort(entity.getMsg());
            return;
        }
        // Unlike postForget, success here stores the token, so the user is signed in.
        // RegisterRefreshEvent(0) makes LoginActivity close, then FragmentSelectEvent(0) is posted
        // and this screen finishes.
        SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, entity.getData().getToken());
        EventBus.getDefault().post(new RegisterRefreshEvent(0));
        EventBus.getDefault().post(new FragmentSelectEvent(0));
        finish();
    }
    
    @Override
    public void postForget(BaseEntity entity) {
        hideLoadingDialog();
        if (entity == null) {
            ToastUtils.showShort("请稍后重试");
            return;
        }
        if (entity.getCode() != 200) {
            ToastUtils.showShort(entity.getMsg());
            return;
        }
        // A reset stores no token and posts no event, so the login screen stays open for the user
        // to sign in with the new password.
        finish();
    }
    
    @Override
    public void postCaptcha(BaseEntity entity) {
        // No loading dialog is involved here. Any non-null response shows its message whatever its
        // code.
        if (entity == null) {
            ToastUtils.showShort("请稍后重试");
            return;
        }
        ToastUtils.showShort(entity.getMsg());
    }
    
    private void setLoginTips() {
        // Same text and span indices as in LoginActivity: 7 to 13, and 14 to the end of the
        // 20-character text.
        Spanned spanned = Html.fromHtml("我已阅读并同意《用户协议》和《隐私政策》");
        SpannableString spanString = new SpannableString(spanned);
        //设置用户协议点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.config_color_brand));
                ds.setUnderlineText(false);
            }
            
            @Override
            public void onClick(View widget) {
                WebViewActivity.launch(RegisterActivity.this, "http://app.app-host.example/invite/userProtocol.html");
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
                WebViewActivity.launch(RegisterActivity.this, "http://app.app-host.example/invite/privacyPolicy.html");
            }
        };
        spanString.setSpan(clickableSpan2, 14, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        cbRegisterTips.setText(spanString);
        // Needed so the spans respond to taps.
        cbRegisterTips.setMovementMethod(LinkMovementMethod.getInstance());
        cbRegisterTips.setHighlightColor(ContextCompat.getColor(getApplicationContext(), R.color.config_color_trans));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Defers to the base class, unlike the login screen's double-press exit.
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Same resume and pause pairing as in LoginActivity, here with this screen's password
        // field.
        KeyboardBlockHelper.getInstance(this)
                .setBtnView(etRegisterPassword)
                .register();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        KeyboardBlockHelper.getInstance(this).unRegister();
    }
    
}
