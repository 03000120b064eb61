/*
 * Shows the signed-in user's profile and starts edits from it. bindData asks the presenter for
 * user info. loadUserInfo then fills the avatar, nickname and a masked phone, and keeps the entity
 * so row clicks can act on it. Tapping the avatar row opens the Matisse picker. The chosen file
 * returns in onActivityResult, is wrapped as a multipart part and uploaded, and uploadFile posts a
 * SettingRefreshEvent. That event, whether from here or from NicknameActivity, reaches
 * onSettingRefresh, which reloads through onRetry. The subscription lives from bindView to
 * onDestroy.
 */
package com.evvolin.aromame.ui.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.event.SettingRefreshEvent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.login.LoginActivity;
import com.evvolin.aromame.ui.mine.entity.UserInfoEntity;
import com.evvolin.aromame.ui.personal.contract.PersonalContract;
import com.evvolin.aromame.ui.personal.entity.UploadEntity;
import com.evvolin.aromame.ui.personal.matisse.GlideImageEngine;
import com.evvolin.aromame.ui.personal.presenter.PersonalPresenter;
import com.evvolin.aromame.util.ImageLoaderUtils;
import com.evvolin.aromame.util.SPUtils;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.OnTransClickListener;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * @Title: PersonalActivity
 * @Package com.evvolin.aromame.ui.personal
 * @Description: 个人资料页面
 */

public class PersonalActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.View {

    @BindView(R.id.tb_personal)
    TransToolBar tbPersonal;
    @BindView(R.id.iv_avatar_message) CircleImageView ivAvatarMessage;
    @BindView(R.id.tv_nickname_message) TextView tvNicknameMessage;
    @BindView(R.id.tv_phone_message) TextView tvPhoneMessage;

    // 数据
    private UserInfoEntity userInfo;
    private String imageUrl;

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, PersonalActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_personal;
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {
        DaggerHttpComponent
                .builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
    }

    /**
     * Registration here pairs with the unregister in onDestroy; between the two, any
     * SettingRefreshEvent triggers a reload.
     */
    @Override
    public void bindView(View rootView, Bundle savedInstanceState) {
        // 注册Eventbus
        EventBus.getDefault().register(this);

        // 状态栏
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);

        // 标题栏数据
        tbPersonal.setAllData("个人资料", R.drawable.ic_back_black, null, 0, null, new OnTransClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });

        tbPersonal.showBottomLine(true);

    }

    @Override
    public void bindData() {
        // The presenter answers through loadUserInfo. This is also the reload path that onRetry
        // uses.
        mPresenter.getUserInfo();
    }

    /**
     * 网络出错时，重新请求
     */
    @Override
    public void onRetry() {
        // showLoading puts the page in its loading state before the request, and each code branch
        // of loadUserInfo calls showSuccess to leave it.
        showLoading();
        bindData();
    }

    /**
     * 头像选择
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker request is handled, so a cancelled pick leaves
        // the profile unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CHOOSE_PICKER) {

            List<String> selectedPath = Matisse.obtainPathResult(data);
            // maxSelectable(1) means at most one path comes back; an empty or missing list ends
            // here without uploading.
            if (selectedPath == null || selectedPath.size() == 0) return;

            String path = selectedPath.get(0);
            File file = new File(path);
            Logger.e("" + file);
            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // MultipartBody.Part  和后端约定好Key，这里的key是fileName
            // 这里的参数类型为 (String key, String filename, RequestBody body)
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("fileName", file.getName(), requestFile);

            // The part goes under form field "fileName" with the file's own name; a path ending in
            // IMG_01.jpg uploads as IMG_01.jpg. uploadFile later hides the dialog shown below.
            mPresenter.uploadFile(part);

            Logger.e("" + part);
            showLoadingDialog("正在上传");
        }

    }

    /**
     * Request code shared by both picker launches and by onActivityResult; 0x11 is 17.
     */
    public static final int REQUEST_CHOOSE_PICKER = 0x11;

    @OnClick({R.id.rl_personal_avatar, R.id.rl_personal_nickname, R.id.rl_personal_phone})
    public void onViewClicked(View view) {

        // Rows do nothing until loadUserInfo has stored a code-200 response, so the nickname row
        // has a loaded entity to read.
        if (userInfo == null) return;

        switch (view.getId()) {

            case R.id.rl_personal_avatar:

                // Opens a single-image pick in portrait with no camera capture; the result comes
                // back to onActivityResult under REQUEST_CHOOSE_PICKER.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "KIMPhotoPicker"))
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.8f)
                        .imageEngine(new GlideImageEngine())
                        .forResult(REQUEST_CHOOSE_PICKER);

                break;

            case R.id.rl_personal_nickname:

                // The current nickname prefills the edit screen. Saving there posts
                // SettingRefreshEvent, which reloads this page.
                NicknameActivity.launch(this, userInfo.getData().getNickName());

                break;

            case R.id.rl_personal_phone:

                // 关于手机号的操作暂无

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles request code 100 for the camera permission. Only the first permission and its
        // result are checked, and on grant the same picker as the avatar row opens.
        if (requestCode == 100) {
            if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .showSingleMediaType(true)
                        .capture(false)
                        .captureStrategy(new CaptureStrategy(true, "KIMPhotoPicker"))
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.8f)
                        .imageEngine(new GlideImageEngine())
                        .forResult(REQUEST_CHOOSE_PICKER);

            }
        }
    }

    @Override
    public void loadUserInfo(UserInfoEntity userInfo) {

        if (userInfo == null) {
            ToastUtils.showShort("请求出错");
            return;
        }

        // Code 200 is success, 201 means the login expired, and anything else shows the server
        // message.
        switch (userInfo.getCode()) {
            case 200:
                this.userInfo = userInfo;
                // onRetry showed the loading state
                showSuccess();

                // 头像
                ImageLoaderUtils.LoadCircleImage(this, userInfo.getData().getAvatar(), ivAvatarMessage);

                // 昵称
                tvNicknameMessage.setText(userInfo.getData().getNickName());

                // 手机号
                StringBuilder sb = new StringBuilder();

                // Masks positions 3 to 6 inclusive, so "13812345678" becomes "138****5678". A
                // phone shorter than four characters shows unmasked.
                for (int i=0; i<userInfo.getData().getPhone().length(); i++) {
                    char ch = userInfo.getData().getPhone().charAt(i);
                    if (i >= 3 && i <= 6) {
                        sb.append('*');
                    } else {
                        sb.append(ch);
                    }
                }

                tvPhoneMessage.setText(sb.toString());

                break;
            case 201:
                // 登录状态过期，重新登录
                SPUtils.getInstance().put(Constants.KEY_USER_TOKEN, "");
                // The stored token is blanked before the login screen opens. This page is not
                // finished here and stays behind it.
                LoginActivity.launch(this);
                showSuccess();
                break;
            default:
                ToastUtils.showShort(userInfo.getMsg());
                showSuccess();
                break;
        }
    }

    @Override
    public void postUserInfo(BaseEntity baseEntity) {
        // Hides any loading dialog before handling the result, including the null case.
        hideLoadingDialog();

        if (baseEntity == null) {
            ToastUtils.showShort("请求出错");
            return;
        }

        ToastUtils.showShort(baseEntity.getMsg());
    }

    @Override
    public void uploadFile(UploadEntity uploadEntity) {
        // Clears the upload dialog opened in onActivityResult before any early return.
        hideLoadingDialog();

        if (uploadEntity == null) {
            ToastUtils.showShort("请求出错");
            return;
        }

        // 刷新设置页面
        EventBus.getDefault().post(new SettingRefreshEvent(0));
        // This activity's own subscriber also receives the event posted above, so the page reloads
        // and shows the new avatar.
        ToastUtils.showShort(uploadEntity.getMsg());
    }

    /**
     * Runs for every SettingRefreshEvent while registered, whatever its value, and reloads through
     * onRetry.
     */
    @Subscriber
    private void onSettingRefresh(SettingRefreshEvent event) {
        if (event == null) return;

        onRetry();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
