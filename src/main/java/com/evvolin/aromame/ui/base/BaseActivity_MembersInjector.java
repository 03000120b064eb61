/*
 * Fills the presenter field of an already constructed BaseActivity for Dagger. injectMembers takes
 * a presenter from the provider and writes it into instance.mPresenter. The static
 * injectMPresenter does the same assignment with a presenter passed in, so the field can be set
 * without a provider.
 */
package com.evvolin.aromame.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<T extends BaseContract.BasePresenter>
        implements MembersInjector<BaseActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseActivity_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BaseContract.BasePresenter> MembersInjector<BaseActivity<T>> create(
            Provider<T> mPresenterProvider) {
        return new BaseActivity_MembersInjector<>(mPresenterProvider);
    }

    @Override
    public void injectMembers(BaseActivity<T> instance) {
        // The provider is asked on every injection, so each activity gets whatever instance the
        // provider's scope returns.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static <T extends BaseContract.BasePresenter> void injectMPresenter(
            BaseActivity<T> instance, T mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
