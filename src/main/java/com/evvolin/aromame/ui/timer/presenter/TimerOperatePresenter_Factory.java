/*
 * Builds a TimerOperatePresenter for Dagger injection. Each get asks the ApiManager provider for
 * an instance and makes a new presenter. Whether presenters share one ApiManager depends on how
 * that provider is scoped.
 */
package com.evvolin.aromame.ui.timer.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerOperatePresenter_Factory implements Factory<TimerOperatePresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public TimerOperatePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public TimerOperatePresenter get() {
        return new TimerOperatePresenter(mApiManagerProvider.get());
    }

    /**
     * Wraps the given provider in a new factory, the same as calling the constructor.
     */
    public static Factory<TimerOperatePresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new TimerOperatePresenter_Factory(mApiManagerProvider);
    }
}
