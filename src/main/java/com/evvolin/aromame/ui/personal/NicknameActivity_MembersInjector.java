/*
 * Supplies a NicknameActivity with its presenter for Dagger. Each call of injectMembers takes one
 * NicknamePresenter from the provider and hands it to the base activity's injector, which fills
 * the mPresenter field the activity calls.
 */
package com.evvolin.aromame.ui.personal;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.personal.presenter.NicknamePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NicknameActivity_MembersInjector implements MembersInjector<NicknameActivity> {
  private final Provider<NicknamePresenter> mPresenterProvider;

  public NicknameActivity_MembersInjector(Provider<NicknamePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NicknameActivity> create(Provider<NicknamePresenter> mPresenterProvider) {
    return new NicknameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NicknameActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
