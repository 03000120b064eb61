/*
 * Dagger members injector that puts a presenter from its provider into a NewsActivity's base
 * presenter field.
 */
package com.evvolin.aromame.ui.news;

import com.evvolin.aromame.ui.base.BaseActivity_MembersInjector;
import com.evvolin.aromame.ui.news.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
    private final Provider<NewsPresenter> mPresenterProvider;

    public NewsActivity_MembersInjector(Provider<NewsPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(NewsActivity instance) {
        // Goes through BaseActivity's injector because the presenter field belongs to the base
        // class. The provider is queried on each call.
        BaseActivity_MembersInjector.injectMPresenter(instance,mPresenterProvider.get());
    }

    public static MembersInjector<NewsActivity> create(Provider<NewsPresenter> mPresenterProvider) {
        return new NewsActivity_MembersInjector(mPresenterProvider);
    }
}
