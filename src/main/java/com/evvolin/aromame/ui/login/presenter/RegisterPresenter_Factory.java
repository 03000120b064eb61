/*
 * Dagger factory that creates a new RegisterPresenter on each get call. It fetches the ApiManager
 * from the provider at call time, and create wraps a provider in a factory for the component to
 * use.
 */
package com.evvolin.aromame.ui.login.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public RegisterPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    return new RegisterPresenter(mApiManagerProvider.get());
  }

  public static Factory<RegisterPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new RegisterPresenter_Factory(mApiManagerProvider);
  }
}
