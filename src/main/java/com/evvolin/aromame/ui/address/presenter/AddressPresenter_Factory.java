/*
 * Builds AddressPresenter instances for Dagger by taking an ApiManager from the provider on each
 * get() and passing it to the injected constructor.
 */
package com.evvolin.aromame.ui.address.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public AddressPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public AddressPresenter get() {
        return new AddressPresenter(mApiManagerProvider.get());
    }

    /**
     * Static entry point that wraps the given provider in a new factory.
     */
    public static Factory<AddressPresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new AddressPresenter_Factory(mApiManagerProvider);
    }
}
