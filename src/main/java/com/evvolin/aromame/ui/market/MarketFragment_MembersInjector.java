/*
 * Dagger members injector for MarketFragment. On each injectMembers call it takes a fresh
 * MarketPresenter from the provider and stores it through BaseFragment's presenter injection,
 * which gives the fragment's mPresenter its value.
 */
package com.evvolin.aromame.ui.market;

import com.evvolin.aromame.ui.base.BaseFragment_MembersInjector;
import com.evvolin.aromame.ui.market.presenter.MarketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFragment_MembersInjector implements MembersInjector<MarketFragment> {
    private final Provider<MarketPresenter> mPresenterProvider;

    public MarketFragment_MembersInjector(Provider<MarketPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MarketFragment> create(Provider<MarketPresenter> mPresenterProvider) {
        return new MarketFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MarketFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
