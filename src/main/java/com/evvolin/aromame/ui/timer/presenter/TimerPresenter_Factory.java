/*
 * Builds a TimerPresenter for Dagger injection. Each get asks the ApiManager provider for an
 * instance and makes a new presenter, so no presenter is reused between gets.
 */
package com.evvolin.aromame.ui.timer.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimerPresenter_Factory implements Factory<TimerPresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public TimerPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public TimerPresenter get() {
        return new TimerPresenter(mApiManagerProvider.get());
    }

    /**
     * Wraps the given provider in a new factory, the same as calling the constructor.
     */
    public static Factory<TimerPresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new TimerPresenter_Factory(mApiManagerProvider);
    }
}
