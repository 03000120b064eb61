/*
 * Supplies FeedbackPresenter instances for injection. Each get call builds a new presenter with an
 * ApiManager taken from the provider at that moment, so no presenter is shared between callers.
 */
package com.evvolin.aromame.ui.feedback.presenter;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<ApiManager> mApiManagerProvider;

  public FeedbackPresenter_Factory(Provider<ApiManager> mApiManagerProvider) {
    this.mApiManagerProvider = mApiManagerProvider;
  }

  @Override
  public FeedbackPresenter get() {
    return new FeedbackPresenter(mApiManagerProvider.get());
  }

  public static Factory<FeedbackPresenter> create(Provider<ApiManager> mApiManagerProvider) {
    return new FeedbackPresenter_Factory(mApiManagerProvider);
  }
}
