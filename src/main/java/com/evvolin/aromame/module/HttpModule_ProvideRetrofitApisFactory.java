/*
 * Dagger factory that builds an ApiManager by passing the builder from its provider to
 * HttpModule.provideRetrofitApis, with a null check on the result.
 */
package com.evvolin.aromame.module;

import com.evvolin.aromame.network.ApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideRetrofitApisFactory implements Factory<ApiManager> {
    private final HttpModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public HttpModule_ProvideRetrofitApisFactory(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public ApiManager get() {
        // Each get calls the module again, so nothing is cached here; a null result throws
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(module.provideRetrofitApis(builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApiManager> create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new HttpModule_ProvideRetrofitApisFactory(module, builderProvider);
    }

    /**
     * Skips the provider and the null check, calling the module directly with a builder the caller
     * supplies.
     */
    public static ApiManager proxyProvideRetrofitApis(HttpModule instance, OkHttpClient.Builder builder) {
        return instance.provideRetrofitApis(builder);
    }
}
