/*
 * Builds OrderDetailPresenter instances for Dagger: get() creates a new presenter on every call,
 * taking an ApiManager from the stored provider at that moment, and create() wraps a provider in a
 * new factory.
 */
package com.evvolin.aromame.ui.order.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public OrderDetailPresenter_Factory(Provider<ApiManager> apiManagerProvider) {
    this.mApiManagerProvider = apiManagerProvider;
  }

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter(mApiManagerProvider.get());
  }

  public static Factory<OrderDetailPresenter> create(Provider<ApiManager> apiManagerProvider) {
    return new OrderDetailPresenter_Factory(apiManagerProvider);
  }
}
