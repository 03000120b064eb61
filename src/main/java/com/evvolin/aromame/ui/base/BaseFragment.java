/*
 * Gives fragments the same set-up as BaseActivity, tied to the life of their view. Bound streams
 * end and the views unbind in onDestroyView, but the presenter is detached only in onDestroy,
 * after that. State changes go to the optional SimpleMultiStateView. The loading dialog is
 * delegated to the host when it is a BaseActivity.
 */
package com.evvolin.aromame.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvolin.aromame.MyApplication;
import com.evvolin.aromame.R;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.widget.SimpleMultiStateView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

import io.reactivex.subjects.BehaviorSubject;

/**
 * @desc 基类Fragment
 * onViewCreated binds the views, injects and attaches the presenter, then calls bindView and
 * bindData, so bindView may use getView(). Hiding and showing the fragment keeps all of it.
 */
public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends Fragment
        implements BaseContract.BaseView {

    /**
     * Set by bindInjector through BaseFragment_MembersInjector.
     */
    @Nullable
    @Inject
    protected T mPresenter;
    /**
     * Null when the layout has no sv_base; every show* method then does nothing.
     */
    @Nullable
    @BindView(R.id.sv_base)
    SimpleMultiStateView mSimpleMultiStateView;
    /**
     * The host context, set in onAttach before any view exists, so bindView and bindData can use
     * it.
     */
    protected Context mContext;

    /**
     * Only DESTROY_VIEW is ever sent here, and bindToLife waits for it.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycle = BehaviorSubject.create();
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setContentLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view, not the activity, and keeps the Unbinder for
        // onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        // The component comes through the host activity; requireActivity throws
        // IllegalStateException if the fragment has no host.
        bindInjector(((MyApplication) requireActivity().getApplication()).getApplicationComponent());
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        if (mSimpleMultiStateView != null) {
            // The error view's reload button calls onRetry, which subclasses override to load
            // again.
            mSimpleMultiStateView.setOnReloadListener(this::onRetry);
        }
        bindView(view, savedInstanceState);
        bindData();
    }

    public abstract int setContentLayout();

    public abstract void bindInjector(ApplicationComponent applicationComponent);

    public abstract void bindView(View view, Bundle savedInstanceState);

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
     * Ends the stream when the view goes, since the callbacks write to the bound views.
     */
    @Override
    public <X> LifecycleTransformer<X> bindToLife() {
        return RxLifecycle.bindUntilEvent(mLifecycle, FragmentEvent.DESTROY_VIEW);
    }

    /**
     * The loading dialog is the hosting screen's.
     */
    public void showLoadingDialog(String msg) {
        // getActivity() is null once the fragment is detached; instanceof is then false and
        // nothing happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoadingDialog(msg);
        }
    }

    public void hideLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideLoadingDialog();
        }
    }

    @Override
    public void onDestroyView() {
        // Sent before unbinding, so bound streams stop before their callbacks could touch the
        // nulled views.
        mLifecycle.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // The presenter stays attached from onViewCreated until here, past onDestroyView.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
