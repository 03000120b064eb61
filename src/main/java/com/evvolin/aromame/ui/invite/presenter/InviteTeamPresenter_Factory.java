/*
 * Supplies InviteTeamPresenter instances for Dagger, building each one with an ApiManager taken
 * from the provider.
 */
package com.evvolin.aromame.ui.invite.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteTeamPresenter_Factory implements Factory<InviteTeamPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public InviteTeamPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public InviteTeamPresenter get() {
    // Builds a new presenter on each get(), using whatever ApiManager the provider returns.
    return new InviteTeamPresenter(mApiManagerProvider.get());
  }

  public static Factory<InviteTeamPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new InviteTeamPresenter_Factory(mApiManagerProvider);
  }
}
