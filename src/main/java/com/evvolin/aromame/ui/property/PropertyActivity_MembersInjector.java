/*
 * Fills a PropertyActivity's presenter field through BaseActivity's injector helper, taking a
 * PropertyPresenter from the provider each time injectMembers is called.
 */
package com.evvolin.aromame.ui.property;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.property.presenter.PropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyActivity_MembersInjector implements MembersInjector<PropertyActivity> {
  private final Provider<PropertyPresenter> mPresenterProvider;

  public PropertyActivity_MembersInjector(Provider<PropertyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyActivity> create(
      Provider<PropertyPresenter> mPresenterProvider) {
    return new PropertyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyActivity instance) {
    // The presenter field belongs to BaseActivity, so BaseActivity's helper sets it instead of
    // this class assigning it directly.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
