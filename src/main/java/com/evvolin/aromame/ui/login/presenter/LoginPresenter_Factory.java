/*
 * Dagger factory that builds a new LoginPresenter on every get call. It asks the provider for the
 * ApiManager at that moment rather than once at construction, so it passes on whatever instance
 * the provider supplies.
 */
package com.evvolin.aromame.ui.login.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
    private final Provider<ApiManager> mApiManagerProvider;

    public LoginPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public LoginPresenter get() {
        return new LoginPresenter(mApiManagerProvider.get());
    }

    public static Factory<LoginPresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new LoginPresenter_Factory(mApiManagerProvider);
    }
}
