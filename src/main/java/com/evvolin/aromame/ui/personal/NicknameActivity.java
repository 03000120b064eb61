/*
 * Lets the user edit their nickname. launch passes the current nickname in an Intent extra, and
 * bindData copies it into the text field. The action button sends the field's text to the
 * presenter while a loading dialog shows. The presenter answers through postNickname, which hides
 * the dialog and toasts the result. On code 200 it also posts a SettingRefreshEvent, so subscribed
 * screens reload, and closes this screen.
 */
package com.evvolin.aromame.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.SettingRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.personal.contract.NicknameContract;
import com.evvolin.aromame.ui.personal.presenter.NicknamePresenter;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.OnTransClickListener;
import com.evvolin.aromame.widget.trans.TransToolBar;

import org.simple.eventbus.EventBus;

/**
 * @Title: NicknameActivity
 * @Package com.evvolin.aromame.ui.personal
 * @Description: 昵称设置界面
 */

public class NicknameActivity extends BaseActivity<NicknamePresenter> implements NicknameContract.View {

    /**
     * Holds the nickname received through the Intent; it is set only in bindData.
     */
    private String nickname;

    @BindView(R.id.tb_nickname)
    TransToolBar tbNickname;
    @BindView(R.id.et_nickname)
    EditText etNickname;

    @Override
    public int setContentLayout() {
        return R.layout.activity_nickname;
    }

    /**
     * 昵称页面启动，需要前一个页面的昵称文字
     *
     * @param activity
     * @param nickname
     */
    public static void launch(Activity activity, String  nickname) {
        // The extra key here must match the one bindData reads. A null nickname is stored as-is
        // and leaves the field empty.
        Intent intent = new Intent(activity, NicknameActivity.class);
        intent.putExtra(Constants.KEY_NICKNAME_TEXT, nickname);
        activity.startActivity(intent);
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        DaggerHttpComponent
                .builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {

        // 状态栏
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);

        // 标题栏数据
        tbNickname.setAllData("修改昵称", R.drawable.ic_back_black, null, 0, null, new OnTransClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

    }

    @Override
    public void bindData() {
        // Both checks keep a launch without extras from touching the field, which then starts
        // empty.
        if (getIntent() != null && getIntent().getExtras() != null) {
            this.nickname = getIntent().getStringExtra(Constants.KEY_NICKNAME_TEXT);
            etNickname.setText(nickname);
        }
    }

    @Override
    public void postNickname(BaseEntity baseEntity) {
        // Dismissing first means every outcome, including the early returns, clears the dialog
        // opened in onViewClicked.
        hideLoadingDialog();

        if (baseEntity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }

        // Any code other than 200 counts as failure: the server message is shown and the screen
        // stays open for another try.
        if (baseEntity.getCode() != 200) {
            ToastUtils.showShort(baseEntity.getMsg());
            return;
        }

        ToastUtils.showShort(baseEntity.getMsg());

        // 更新设置页面
        EventBus.getDefault().post(new SettingRefreshEvent(0));
        // Finishing returns to the previous screen. If that screen is PersonalActivity, it has
        // already received the refresh event and started reloading, so the new nickname shows
        // there.
        this.finish();
    }

    @OnClick({R.id.tv_nickname_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nickname_action:

                // An empty field stops here with a prompt. Whitespace-only text passes, since
                // TextUtils.isEmpty checks only for null or zero length.
                if (TextUtils.isEmpty(etNickname.getText().toString())) {
                    ToastUtils.showShort("请输入您的昵称");
                    return;
                }

                mPresenter.postNickname(etNickname.getText().toString());
                // The dialog opens after the request is started; postNickname is what hides it.
                showLoadingDialog("正在保存");

                break;
        }
    }
}
