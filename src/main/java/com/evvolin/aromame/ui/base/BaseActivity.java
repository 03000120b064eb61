package com.evvolin.aromame.ui.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvolin.aromame.MyApplication;
import com.evvolin.aromame.R;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.widget.SimpleMultiStateView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import io.reactivex.subjects.BehaviorSubject;

/**
 * @desc 基类Activity
 * onCreate sets the layout, binds the views, injects and attaches the presenter, then calls
 * bindView and bindData. Streams composed with bindToLife end when the screen is destroyed.
 */
public abstract class BaseActivity<T extends BaseContract.BasePresenter> extends FragmentActivity
        implements BaseContract.BaseView {

    /**
     * Set by bindInjector through BaseActivity_MembersInjector. It stays null for screens whose
     * bindInjector is empty.
     */
    @Nullable
    @Inject
    protected T mPresenter;
    /**
     * Optional: only layouts with sv_base have one. It starts showing its content.
     */
    @Nullable
    @BindView(R.id.sv_base)
    SimpleMultiStateView mSimpleMultiStateView;

    private final BehaviorSubject<ActivityEvent> mLifecycle = BehaviorSubject.create();
    private Unbinder mUnbinder;
    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycle.onNext(ActivityEvent.CREATE);
        setContentView(setContentLayout());
        mUnbinder = ButterKnife.bind(this);
        bindInjector(((MyApplication) getApplication()).getApplicationComponent());
        // Presenters read the view while they build a request, so it is attached before bindData.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.setOnReloadListener(this::onRetry);
        }
        bindView(findViewById(android.R.id.content), savedInstanceState);
        bindData();
    }

    /**
     * @return 布局文件
     */
    public abstract int setContentLayout();

    /**
     * 注入Presenter
     */
    public abstract void bindInjector(ApplicationComponent applicationComponent);

    /**
     * 初始化视图
     */
    public abstract void bindView(View view, Bundle savedInstanceState);

    /**
     * 加载数据
     */
    public abstract void bindData();

    @Override
    public void onRetry() {

    }

    @Override
    public void showLoading() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showLoadingView();
        }
    }

    @Override
    public void showEmpty() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showEmptyView();
        }
    }

    @Override
    public void showFailure() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showErrorView();
        }
    }

    @Override
    public void showNoNet() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showNoNetView();
        }
    }

    @Override
    public void showSuccess() {
        if (mSimpleMultiStateView != null) {
            mSimpleMultiStateView.showContent();
        }
    }

    /**
     * Ends the stream at DESTROY, wherever in the life cycle it was built (onResume, or
     * onActivityResult for an upload).
     */
    @Override
    public <X> LifecycleTransformer<X> bindToLife() {
        return RxLifecycle.bindUntilEvent(mLifecycle, ActivityEvent.DESTROY);
    }

    /**
     * 模态加载框; a second call only changes the message.
     */
    public void showLoadingDialog(String msg) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.setMessage(msg);
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showSuccessDialog(String msg) {
        showTipDialog(android.R.drawable.ic_dialog_info, msg);
    }

    public void showFailureDialog(String msg) {
        showTipDialog(android.R.drawable.ic_dialog_alert, msg);
    }

    /**
     * A tip closes by itself after 1.5 s. The close is posted on this screen's window, so it does
     * not run once the screen is gone.
     */
    private void showTipDialog(int icon, String msg) {
        AlertDialog dialog = new AlertDialog.Builder(this).setIcon(icon).setTitle(msg).show();
        getWindow().getDecorView().postDelayed(dialog::dismiss, 1500);
    }

    /**
     * 状态栏颜色
     */
    public void setStatusBarColor(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * 状态栏图标: true gives dark icons (for a light bar), false light ones.
     */
    public void setStatusBarDark(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onDestroy() {
        mLifecycle.onNext(ActivityEvent.DESTROY);
        hideLoadingDialog();
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mUnbinder.unbind();
    }
}
