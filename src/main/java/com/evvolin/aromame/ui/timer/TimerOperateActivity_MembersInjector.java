/*
 * Dagger members injector for TimerOperateActivity: it keeps a presenter provider and, in
 * injectMembers, hands the presenter it returns to the base activity's injector, which stores it
 * in mPresenter.
 */
package com.evvolin.aromame.ui.timer;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.timer.presenter.TimerOperatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimerOperateActivity_MembersInjector implements MembersInjector<TimerOperateActivity> {
  private final Provider<TimerOperatePresenter> mPresenterProvider;

  public TimerOperateActivity_MembersInjector(Provider<TimerOperatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TimerOperateActivity> create(
      Provider<TimerOperatePresenter> mPresenterProvider) {
    return new TimerOperateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TimerOperateActivity instance) {
    // get() runs on every injection; whether it yields a new or a shared presenter depends on the
    // provider's binding.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, mPresenterProvider.get());
  }
}
