/*
 * Creates HomePresenter instances for dependency injection, asking the held provider for an
 * ApiManager on each get call.
 */
package com.evvolin.aromame.ui.home.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public HomePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call builds a new presenter, so callers do not share one unless the injector caches it.
    return new HomePresenter(mApiManagerProvider.get());
  }

  public static Factory<HomePresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new HomePresenter_Factory(mApiManagerProvider);
  }
}
