/*
 * Builds the app-wide object graph. The Builder collects a required ApplicationModule and an
 * optional HttpModule. initialize then chains two factories, so the OkHttpClient.Builder factory
 * feeds the ApiManager factory. Each accessor asks its module again on every call, and the Context
 * and MyApplication accessors return the module's values after a null check.
 */
package com.evvolin.aromame.component;

import android.content.Context;

import com.evvolin.aromame.MyApplication;
import com.evvolin.aromame.module.ApplicationModule;
import com.evvolin.aromame.module.HttpModule;
import com.evvolin.aromame.module.HttpModule_ProvideOkHttpClientFactory;
import com.evvolin.aromame.module.HttpModule_ProvideRetrofitApisFactory;
import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ApplicationComponent over its two modules. Nothing is scoped: every getIncenseApi
 * call asks HttpModule again, with a new OkHttpClient.Builder.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Kept so getContext and getApplication can call its provides methods on each request.
   */
  private ApplicationModule applicationModule;

  private Provider<ApiManager> provideRetrofitApisProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.applicationModule = builder.applicationModule;
    // The ApiManager provider wraps a new OkHttpClient.Builder provider, and both read the same
    // HttpModule the builder held.
    this.provideRetrofitApisProvider = HttpModule_ProvideRetrofitApisFactory.create(builder.httpModule,
        HttpModule_ProvideOkHttpClientFactory.create(builder.httpModule));
  }

  @Override
  public ApiManager getIncenseApi() {
    return provideRetrofitApisProvider.get();
  }

  @Override
  public Context getContext() {
    // A null from the module throws a NullPointerException here, with this message, instead of
    // reaching the caller.
    return Preconditions.checkNotNull(applicationModule.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MyApplication getApplication() {
    return Preconditions.checkNotNull(applicationModule.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * ApplicationModule is required; HttpModule has a no-argument constructor, so it is made when
   * none is set.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private HttpModule httpModule;

    private Builder() {
    }

    public ApplicationComponent build() {
      // Fails at build time, before any screen injects, if applicationModule(...) was never
      // called.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * Null arguments are refused at once, so build() only ever sees a module that was set or null
     * for one that was not.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
