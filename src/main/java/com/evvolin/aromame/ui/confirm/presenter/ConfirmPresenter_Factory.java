/*
 * Dagger factory that builds ConfirmPresenter by asking its ApiManager provider for a dependency
 * and passing it to the constructor.
 */
package com.evvolin.aromame.ui.confirm.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPresenter_Factory implements Factory<ConfirmPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ConfirmPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public ConfirmPresenter get() {
    // Each get() constructs a new presenter and queries the provider again; nothing is cached
    // here.
    return new ConfirmPresenter(mApiManagerProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<ConfirmPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new ConfirmPresenter_Factory(mApiManagerProvider);
  }
}
