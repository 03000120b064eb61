/*
 * Builds AddressCompilePresenter instances for Dagger: each get() takes an ApiManager from the
 * provider and passes it to the presenter's constructor.
 */
package com.evvolin.aromame.ui.address.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressCompilePresenter_Factory implements Factory<AddressCompilePresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public AddressCompilePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public AddressCompilePresenter get() {
        // A new presenter is made on every call; whether the ApiManager is shared depends on the
        // provider's scope.
        return new AddressCompilePresenter(mApiManagerProvider.get());
    }

    /**
     * Static entry point that wraps the given provider in a new factory.
     */
    public static Factory<AddressCompilePresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new AddressCompilePresenter_Factory(mApiManagerProvider);
    }
}
