/*
 * Supplies a GoodsActivity with its presenter: create wraps a GoodsPresenter provider, and each
 * injectMembers call takes a presenter from that provider and hands it to the shared BaseActivity
 * injection step.
 */
package com.evvolin.aromame.ui.goods;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.goods.presenter.GoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsActivity_MembersInjector implements MembersInjector<GoodsActivity> {
    private final Provider<GoodsPresenter> mPresenterProvider;

    public GoodsActivity_MembersInjector(Provider<GoodsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GoodsActivity> create(Provider<GoodsPresenter> mPresenterProvider) {
        return new GoodsActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GoodsActivity instance) {
        // get() is called once per injection; whether every activity receives the same presenter
        // depends on the provider's scope.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
