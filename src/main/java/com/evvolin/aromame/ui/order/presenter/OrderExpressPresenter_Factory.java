/*
 * Builds OrderExpressPresenter instances for Dagger: get() creates a new presenter on every call,
 * taking an ApiManager from the stored provider at that moment, and create() wraps a provider in a
 * new factory.
 */
package com.evvolin.aromame.ui.order.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderExpressPresenter_Factory implements Factory<OrderExpressPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public OrderExpressPresenter_Factory(Provider<ApiManager> apiManagerProvider) {
    this.mApiManagerProvider = apiManagerProvider;
  }

  @Override
  public OrderExpressPresenter get() {
    return new OrderExpressPresenter(mApiManagerProvider.get());
  }

  public static Factory<OrderExpressPresenter> create(Provider<ApiManager> apiManagerProvider) {
    return new OrderExpressPresenter_Factory(apiManagerProvider);
  }
}
