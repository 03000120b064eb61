/*
 * Creates a NicknamePresenter each time get is called, passing in an ApiManager taken from the
 * supplied provider. create is a static shortcut for the constructor.
 */
package com.evvolin.aromame.ui.personal.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NicknamePresenter_Factory implements Factory<NicknamePresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public NicknamePresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public NicknamePresenter get() {
    return new NicknamePresenter(mApiManagerProvider.get());
  }

  public static Factory<NicknamePresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new NicknamePresenter_Factory(mApiManagerProvider);
  }
}
