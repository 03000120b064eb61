/*
 * Supplies MarketPresenter instances for Dagger. Each get() pulls an ApiManager from the stored
 * provider and builds a new presenter, so this factory caches nothing.
 */
package com.evvolin.aromame.ui.market.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketPresenter_Factory implements Factory<MarketPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public MarketPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public MarketPresenter get() {
    return new MarketPresenter(mApiManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<MarketPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new MarketPresenter_Factory(mApiManagerProvider);
  }
}
