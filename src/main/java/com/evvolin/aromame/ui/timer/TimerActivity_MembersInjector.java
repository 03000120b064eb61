package com.evvolin.aromame.ui.timer;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.timer.presenter.TimerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * TimerActivity declares no injected fields of its own. The only injection is BaseActivity's
 * mPresenter, filled with whatever the provider returns.
 */
public final class TimerActivity_MembersInjector implements MembersInjector<TimerActivity> {
    private final Provider<TimerPresenter> mPresenterProvider;

    public TimerActivity_MembersInjector(Provider<TimerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<TimerActivity> create(Provider<TimerPresenter> mPresenterProvider) {
        return new TimerActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TimerActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
