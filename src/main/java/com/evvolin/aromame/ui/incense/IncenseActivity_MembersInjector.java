/*
 * Supplies IncenseActivity's presenter. create wraps a presenter provider, and each injectMembers
 * call gets a presenter from it and passes it, with the activity, to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvolin.aromame.ui.incense;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.incense.presenter.IncensePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncenseActivity_MembersInjector implements MembersInjector<IncenseActivity> {
  private final Provider<IncensePresenter> mPresenterProvider;

  public IncenseActivity_MembersInjector(Provider<IncensePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncenseActivity> create(
      Provider<IncensePresenter> mPresenterProvider) {
    return new IncenseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncenseActivity instance) {
    // Must have run before bindData, which calls mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
