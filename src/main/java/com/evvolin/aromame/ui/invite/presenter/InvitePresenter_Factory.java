/*
 * Supplies InvitePresenter instances for Dagger, building each one with an ApiManager taken from
 * the provider.
 */
package com.evvolin.aromame.ui.invite.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public InvitePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public InvitePresenter get() {
    // Builds a new presenter on every call instead of caching one.
    return new InvitePresenter(mApiManagerProvider.get());
  }

  public static Factory<InvitePresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new InvitePresenter_Factory(mApiManagerProvider);
  }
}
