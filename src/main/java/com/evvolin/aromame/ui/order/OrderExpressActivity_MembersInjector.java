package com.evvolin.aromame.ui.order;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.order.presenter.OrderExpressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field declared in BaseActivity through that class's own injector.
 */
public final class OrderExpressActivity_MembersInjector implements MembersInjector<OrderExpressActivity> {
  private final Provider<OrderExpressPresenter> mPresenterProvider;

  public OrderExpressActivity_MembersInjector(Provider<OrderExpressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderExpressActivity> create(
      Provider<OrderExpressPresenter> mPresenterProvider) {
    return new OrderExpressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderExpressActivity instance) {
    // Each call asks the provider again, so repeated injection replaces the presenter already set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
