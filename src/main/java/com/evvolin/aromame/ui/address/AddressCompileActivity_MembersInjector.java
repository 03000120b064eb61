/*
 * Injects the activity's presenter: it holds the provider from construction, and each
 * injectMembers call takes a value from it and passes it to the base activity's injector, which
 * sets mPresenter.
 */
package com.evvolin.aromame.ui.address;

import com.evvolin.aromame.ui.address.presenter.AddressCompilePresenter;
import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressCompileActivity_MembersInjector implements MembersInjector<AddressCompileActivity> {
  private final Provider<AddressCompilePresenter> mPresenterProvider;

  public AddressCompileActivity_MembersInjector(Provider<AddressCompilePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressCompileActivity> create(
      Provider<AddressCompilePresenter> mPresenterProvider) {
    return new AddressCompileActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressCompileActivity instance) {
    // The presenter field belongs to BaseActivity, so the assignment goes through its injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
