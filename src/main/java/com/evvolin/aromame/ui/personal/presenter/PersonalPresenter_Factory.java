/*
 * Creates a PersonalPresenter each time get is called, passing in an ApiManager taken from the
 * supplied provider. create is a static shortcut for the constructor.
 */
package com.evvolin.aromame.ui.personal.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPresenter_Factory implements Factory<PersonalPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public PersonalPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public PersonalPresenter get() {
    return new PersonalPresenter(mApiManagerProvider.get());
  }

  public static Factory<PersonalPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new PersonalPresenter_Factory(mApiManagerProvider);
  }
}
