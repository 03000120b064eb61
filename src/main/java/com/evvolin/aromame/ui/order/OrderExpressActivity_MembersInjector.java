/*
 * Supplies an OrderExpressActivity with its presenter through Dagger's MembersInjector contract.
 * The Provider given at construction is kept, and each injectMembers call asks it for a presenter
 * and hands that to the BaseActivity setter.
 */
package com.evvolin.aromame.ui.order;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.order.presenter.OrderExpressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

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
    // get is called on every injection, so whether activities share a presenter depends on the
    // provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
