/*
 * Screen where the user types feedback text and sends it through the injected presenter.
 * bindInjector fills mPresenter, and bindView sets up the status bar and toolbar. The send
 * button's click handler checks the text before calling the presenter. The reply comes back
 * through postFeedback, which shows a toast and closes the screen only when a reply object
 * arrived.
 */
package com.evvolin.aromame.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvolin.aromame.R;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.component.DaggerHttpComponent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.ui.base.BaseEntity;
import com.evvolin.aromame.ui.feedback.contract.FeedbackContract;
import com.evvolin.aromame.ui.feedback.presenter.FeedbackPresenter;
import com.evvolin.aromame.util.ToastUtils;
import com.evvolin.aromame.widget.trans.OnTransClickListener;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {


    @BindView(R.id.tb_feedback)
    TransToolBar tbFeedback;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    /**
     * Starts the screen with no extras, so nothing is carried over from the caller.
     */
    public static void launch(Activity activity){
        activity.startActivity(new Intent(activity,FeedbackActivity.class));
    }

    @Override
    public void bindInjector(ApplicationComponent component) {
        // Builds the component on top of the app-wide one and injects this activity, which sets
        // mPresenter; the send handler below calls through that field.
        DaggerHttpComponent.builder().applicationComponent(component).build().inject(this);
    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        // The left callback closes the screen, and the right callback is left empty.
        tbFeedback.setAllData("意见反馈", R.drawable.ic_back_black, null, 0, null, new OnTransClickListener() {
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

    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void postFeedback(BaseEntity entity) {
        // A null entity means the request itself failed, so only an error toast is shown and the
        // screen stays open with the typed text still in place.
        if (entity == null) {
            ToastUtils.showShort("请求出错");
            return;
        }
        ToastUtils.showShort(entity.getMsg());
        finish();
    }


    @OnClick(R.id.tv_feedback_action)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_feedback_action:
                // Only zero-length text stops here; text made of spaces still counts as content
                // and is sent.
                if (TextUtils.isEmpty(etFeedback.getText().toString())) {
                    ToastUtils.showShort("请输入反馈信息");
                    return;
                }
                mPresenter.postFeedback(etFeedback.getText().toString());
                break;
        }
    }
}
