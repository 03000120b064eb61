/*
 * Builds PropertyPresenter for Dagger by taking an ApiManager from the provider. Each get call
 * creates a new presenter, and create wraps a provider in a new factory.
 */
package com.evvolin.aromame.ui.property.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertyPresenter_Factory implements Factory<PropertyPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public PropertyPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public PropertyPresenter get() {
    return new PropertyPresenter(mApiManagerProvider.get());
  }

  public static Factory<PropertyPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new PropertyPresenter_Factory(mApiManagerProvider);
  }
}
