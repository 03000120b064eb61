/*
 * Supplies SettingPresenter instances to Dagger. Each get() call pulls an ApiManager from the
 * stored provider and builds a new presenter with it, so this factory caches no presenter.
 */
package com.evvolin.aromame.ui.setting.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public SettingPresenter_Factory(
            Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public SettingPresenter get() {
        return new SettingPresenter(mApiManagerProvider.get());
    }

    /**
     * Static entry point that does the same as calling the constructor with the same provider.
     */
    public static Factory<SettingPresenter> create(
            Provider<ApiManager> mApiManagerProvider) {
        return new SettingPresenter_Factory(mApiManagerProvider);
    }
}
