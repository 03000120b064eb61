/*
 * Shows the user's invite QR code and link, shares the link to four social targets and copies it
 * to the clipboard. bindData asks InvitePresenter for the invite, and the reply returns through
 * loadInvite. On code 200 loadInvite fills the image and the link text; on 201 it sends the user
 * to log in; on any other code it shows the server message. Sharing and copying read the link from
 * tvInviteUrl at click time, so before a successful load they use whatever text that view already
 * holds.
 */
package com.evvolin.aromame.ui.invite;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.invite.contract.InviteContract;
import com.evvolin.aromame.ui.invite.entity.InviteEntity;
import com.evvolin.aromame.ui.invite.presenter.InvitePresenter;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.util.ImageLoaderUtils;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ShareUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.OnTransClickListener;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class InviteActivity extends BaseActivity<InvitePresenter> implements InviteContract.View {


    @BindView(R.id.iv_invite_qrcode)
    ImageView ivInviteQrcode;
    @BindView(R.id.tv_invite_url)
    TextView tvInviteUrl;
    @BindView(R.id.tb_invite)
    TransToolBar tbInvite;


    /**
     * One handler serves all five click targets. The four share cases differ only in their
     * SHARE_MEDIA target, and each shows a toast when its listener reports success.
     */
    @OnClick({R.id.rl_invite_wechat,
            R.id.rl_invite_friend,
            R.id.rl_invite_qq,
            R.id.rl_invite_zone,
            R.id.tv_invite_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_invite_wechat:
                // The link text is read at click time, so it reflects the last successful
                // loadInvite; the listener reacts only to success.
                ShareUtils.shareWeb(this, tvInviteUrl.getText().toString(), "邀请好友", "欢迎一起进入香薰睡眠好生活！", "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN, new ShareUtils.OnShareSuccessListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("分享成功");
                    }
                });
                break;
            case R.id.rl_invite_friend:
                ShareUtils.shareWeb(this, tvInviteUrl.getText().toString(), "邀请好友", "欢迎一起进入香薰睡眠好生活！", "", R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE, new ShareUtils.OnShareSuccessListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("分享成功");
                    }
                });
                break;
            case R.id.rl_invite_qq:
                ShareUtils.shareWeb(this, tvInviteUrl.getText().toString(), "邀请好友", "欢迎一起进入香薰睡眠好生活！", "", R.mipmap.ic_launcher, SHARE_MEDIA.QQ, new ShareUtils.OnShareSuccessListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("分享成功");
                    }
                });
                break;
            case R.id.rl_invite_zone:
                ShareUtils.shareWeb(this, tvInviteUrl.getText().toString(), "邀请好友", "欢迎一起进入香薰睡眠好生活！", "", R.mipmap.ic_launcher, SHARE_MEDIA.QZONE, new ShareUtils.OnShareSuccessListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("分享成功");
                    }
                });
                break;
            case R.id.tv_invite_copy:
                // Copies whatever the link view shows, even if no load has filled it yet, and then
                // always shows the copied toast.
                copyUrlText(tvInviteUrl.getText().toString());
                ToastUtils.showShort("链接已复制到剪切板");
                break;
        }
    }

    /**
     * Replaces the clipboard's contents with the given text through the system ClipboardManager.
     */
    public void copyUrlText(String text) {
        ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); // 获取系统剪贴板
        clip.setText(text);
    }


    /**
     * Starts the screen with no extras; everything it shows is fetched later in bindData.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, InviteActivity.class));
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        // Builds the HTTP component on top of the application component and injects this activity,
        // which is how mPresenter gets its InvitePresenter through InviteActivity_MembersInjector.
        DaggerHttpComponent.builder().applicationComponent(applicationComponent).build().inject(this);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_invite;
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {


        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        // Sets the toolbar title, back icon and right-side label; the left click finishes this
        // activity.
        tbInvite.setAllData("邀请好友", R.drawable.ic_back_black, null, 0,
                "规则", new OnTransClickListener() {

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
        // Starts the only request of this screen; its result comes back through loadInvite.
        mPresenter.getInvite();
    }

    @Override
    public void loadInvite(InviteEntity entity) {
        // A null entity is treated as a failed request and leaves the QR code and link unchanged.
        if (entity == null) {
            ToastUtils.showShort("请求失败");
            return;
        }
        // Example: code 200 fills the QR image and the link, 201 clears the saved token and opens
        // login, and any other code, such as 500, only shows getMsg() as a toast.
        switch (entity.getCode()) {
            case 200://请求成功
                // getData() is read twice with no null check, so a 200 reply must carry a data
                // block.
                ImageLoaderUtils.LoadImage(this, entity.getData().getMyInviteQrCode(), ivInviteQrcode);
                tvInviteUrl.setText(entity.getData().getMyInviteLinkUrl());
                break;
            case 201:
                // Overwrites the stored token before opening login, so the old token is not sent
                // again.
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                LoginActivity.launch(this);
                break;
            default:
                ToastUtils.showShort(entity.getMsg());
                break;
        }
    }
}
