package com.evvolin.aromame.ui.confirm.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new ConfirmPresenter and fetches ApiManager from the provider again.
 */
public final class ConfirmPresenter_Factory implements Factory<ConfirmPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public ConfirmPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public ConfirmPresenter get() {
    return new ConfirmPresenter(mApiManagerProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with the given provider.
   */
  public static Factory<ConfirmPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new ConfirmPresenter_Factory(mApiManagerProvider);
  }
}
