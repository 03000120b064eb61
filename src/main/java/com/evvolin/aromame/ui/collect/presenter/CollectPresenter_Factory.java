/*
 * Dagger factory that builds a new CollectPresenter on each get. It asks the provider for the
 * ApiManager every time, and create wraps a provider in such a factory.
 */
package com.evvolin.aromame.ui.collect.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectPresenter_Factory implements Factory<CollectPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public CollectPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public CollectPresenter get() {
    return new CollectPresenter(mApiManagerProvider.get());
  }

  public static Factory<CollectPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new CollectPresenter_Factory(mApiManagerProvider);
  }
}
