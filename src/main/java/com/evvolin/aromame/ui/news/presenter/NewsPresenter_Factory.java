/*
 * Builds NewsPresenter instances for Dagger and takes an ApiManager from the supplied provider on
 * each get call, so every call returns a new presenter.
 */
package com.evvolin.aromame.ui.news.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {

    private final Provider<ApiManager> mApiManagerProvider;

    public NewsPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
        this.mApiManagerProvider = mApiManagerProvider;
    }

    @Override
    public NewsPresenter get() {
        // Nothing is cached: each get asks the provider again.
        return new NewsPresenter(mApiManagerProvider.get());
    }

    public static Factory<NewsPresenter> create(Provider<ApiManager> mApiManagerProvider) {
        return new NewsPresenter_Factory(mApiManagerProvider);
    }
}
