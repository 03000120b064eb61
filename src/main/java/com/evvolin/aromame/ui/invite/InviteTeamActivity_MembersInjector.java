/*
 * Sets an InviteTeamActivity's presenter from a Dagger provider and leaves the assignment itself
 * to the base activity's injector method.
 */
package com.evvolin.aromame.ui.invite;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.invite.presenter.InviteTeamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteTeamActivity_MembersInjector
    implements MembersInjector<InviteTeamActivity> {
  private final Provider<InviteTeamPresenter> mPresenterProvider;

  public InviteTeamActivity_MembersInjector(Provider<InviteTeamPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteTeamActivity> create(
      Provider<InviteTeamPresenter> mPresenterProvider) {
    return new InviteTeamActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteTeamActivity instance) {
    // Takes a value from the provider on each call; whether that is a new presenter depends on the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
