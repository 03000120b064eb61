/*
 * Injects TimerActivity's presenter: each injectMembers call takes a presenter from the provider
 * and assigns it as the activity's mPresenter through BaseActivity_MembersInjector.
 */
package com.evvolin.aromame.ui.timer;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.timer.presenter.TimerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerActivity_MembersInjector implements MembersInjector<TimerActivity> {
    private final Provider<TimerPresenter> mPresenterProvider;

    public TimerActivity_MembersInjector(Provider<TimerPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static entry point that builds the injector from a presenter provider.
     */
    public static MembersInjector<TimerActivity> create(Provider<TimerPresenter> mPresenterProvider) {
        return new TimerActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(TimerActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
