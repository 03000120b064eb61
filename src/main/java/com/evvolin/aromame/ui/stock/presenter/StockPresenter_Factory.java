/*
 * Supplies StockPresenter instances for injection: each get() builds a new presenter from the
 * ApiManager the provider returns at that moment, so nothing is cached here.
 */
package com.evvolin.aromame.ui.stock.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StockPresenter_Factory implements Factory<StockPresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public StockPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public StockPresenter get() {
        return new StockPresenter(mApiManagerProvider.get());
    }

    public static Factory<StockPresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new StockPresenter_Factory(mApiManagerProvider);
    }
}
