package com.evvolin.aromame.ui.invite.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() call builds a new presenter with an ApiManager taken from the
 * provider.
 */
public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public InvitePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public InvitePresenter get() {
    return new InvitePresenter(mApiManagerProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static Factory<InvitePresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new InvitePresenter_Factory(mApiManagerProvider);
  }
}
