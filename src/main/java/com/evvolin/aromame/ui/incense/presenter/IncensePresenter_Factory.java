/*
 * Builds IncensePresenter for Dagger: each get() takes an ApiManager from the provider and passes
 * it to a new presenter.
 */
package com.evvolin.aromame.ui.incense.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncensePresenter_Factory implements Factory<IncensePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public IncensePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public IncensePresenter get() {
    // A new presenter is returned on every call; whether the ApiManager is shared depends on its
    // provider.
    return new IncensePresenter(mApiManagerProvider.get());
  }

  public static Factory<IncensePresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new IncensePresenter_Factory(mApiManagerProvider);
  }
}
