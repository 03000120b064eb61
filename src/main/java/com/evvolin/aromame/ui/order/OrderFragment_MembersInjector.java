/*
 * Supplies OrderFragment's dependencies. It keeps a provider of OrderPresenter, and injectMembers
 * asks it for a presenter and sets it through the base fragment's injector. Each injectMembers
 * call asks the provider again, so whether the presenter is shared depends on that provider.
 */
package com.evvolin.aromame.ui.order;

import com.evvolin.aromame.ui.base.BaseFragment_MembersInjector;
import com.evvolin.aromame.ui.order.presenter.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<OrderPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(Provider<OrderPresenter> mPresenterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
