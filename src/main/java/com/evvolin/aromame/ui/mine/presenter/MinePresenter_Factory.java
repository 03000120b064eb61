/*
 * Dagger factory that builds a MinePresenter, taking the ApiManager from the provider it was
 * created with.
 */
package com.evvolin.aromame.ui.mine.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public MinePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public MinePresenter get() {
        // Makes a new presenter on every call and asks the provider for the ApiManager each time.
        return new MinePresenter(mApiManagerProvider.get());
    }

    public static Factory<MinePresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new MinePresenter_Factory(mApiManagerProvider);
    }
}
