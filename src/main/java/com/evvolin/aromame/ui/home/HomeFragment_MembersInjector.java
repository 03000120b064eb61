/*
 * Supplies a HomeFragment with its presenter: each injectMembers call takes a HomePresenter from
 * the wrapped provider and hands it to the shared BaseFragment injection step.
 */
package com.evvolin.aromame.ui.home;

import com.evvolin.aromame.ui.base.BaseFragment_MembersInjector;
import com.evvolin.aromame.ui.home.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // get() is called once for each fragment being injected.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
