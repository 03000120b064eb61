/*
 * Supplies WirelessPresenter instances for dependency injection: each get() call takes an
 * ApiManager from the provider and builds a new presenter with it, and create() wraps a provider
 * in such a factory.
 */
package com.evvolin.aromame.ui.bluetooth.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WirelessPresenter_Factory implements Factory<WirelessPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public WirelessPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public WirelessPresenter get() {
    return new WirelessPresenter(mApiManagerProvider.get());
  }

  public static Factory<WirelessPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new WirelessPresenter_Factory(mApiManagerProvider);
  }
}
