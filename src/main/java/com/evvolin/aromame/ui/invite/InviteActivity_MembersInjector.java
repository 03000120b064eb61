/*
 * Hands InviteActivity its presenter: injectMembers takes an InvitePresenter from the provider and
 * stores it through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvolin.aromame.ui.invite;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.invite.presenter.InvitePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<InvitePresenter> mPresenterProvider;

  public InviteActivity_MembersInjector(Provider<InvitePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<InvitePresenter> mPresenterProvider) {
    return new InviteActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // get() runs on each injection, so injecting the same activity twice asks the provider twice.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
