package com.evvolin.aromame.ui.incense;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.incense.presenter.IncensePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects IncenseActivity with its presenter.
 */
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
    // The presenter field belongs to BaseActivity, so it is set through the base class injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
