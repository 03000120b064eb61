package com.evvolin.aromame.ui.incense.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the presenter.
 */
public final class IncensePresenter_Factory implements Factory<IncensePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public IncensePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  /**
   * Builds a new presenter on every call, taking ApiManager from the provider each time.
   */
  @Override
  public IncensePresenter get() {
    return new IncensePresenter(mApiManagerProvider.get());
  }

  /**
   * Static entry point used to wrap a provider.
   */
  public static Factory<IncensePresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new IncensePresenter_Factory(mApiManagerProvider);
  }
}
