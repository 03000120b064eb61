/*
 * Builds OrderPresenter instances for Dagger: get() creates a new presenter on every call, taking
 * an ApiManager from the stored provider at that moment, and create() wraps a provider in a new
 * factory.
 */
package com.evvolin.aromame.ui.order.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public OrderPresenter_Factory(Provider<ApiManager> apiManagerProvider) {
    this.mApiManagerProvider = apiManagerProvider;
  }

  @Override
  public OrderPresenter get() {
    return new OrderPresenter(mApiManagerProvider.get());
  }

  public static Factory<OrderPresenter> create(Provider<ApiManager> apiManagerProvider) {
    return new OrderPresenter_Factory(apiManagerProvider);
  }

}
