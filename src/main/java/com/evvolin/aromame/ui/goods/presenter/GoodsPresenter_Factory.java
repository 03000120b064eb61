/*
 * Builds a GoodsPresenter on demand: create wraps an ApiManager provider, and each get()
 * constructs a new presenter from whatever that provider returns, so the factory keeps no
 * presenter between calls.
 */
package com.evvolin.aromame.ui.goods.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public GoodsPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public GoodsPresenter get() {
        return new GoodsPresenter(mApiManagerProvider.get());
    }

    public static Factory<GoodsPresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new GoodsPresenter_Factory(mApiManagerProvider);
    }
}
