/*
 * Gives StockFragment its presenter. injectMembers takes a StockPresenter from the stored provider
 * on each call and hands it to BaseFragment_MembersInjector.injectMPresenter together with the
 * fragment. The create method builds an injector around the same provider.
 */
package com.evvolin.aromame.ui.stock;

import com.evvolin.aromame.ui.base.BaseFragment_MembersInjector;
import com.evvolin.aromame.ui.stock.presenter.StockPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StockFragment_MembersInjector implements MembersInjector<StockFragment> {
    private final Provider<StockPresenter> mPresenterProvider;

    public StockFragment_MembersInjector(Provider<StockPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<StockFragment> create(Provider<StockPresenter> mPresenterProvider) {
        return new StockFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(StockFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
