/*
 * Lets Dagger get the OkHttpClient.Builder from an HttpModule instance: create wraps the module,
 * and each get() calls provideOkHttpClient and rejects a null result.
 */
package com.evvolin.aromame.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies the OkHttpClient.Builder through HttpModule. Nothing is cached, so every get() returns
 * a new builder.
 */
public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
    private final HttpModule module;

    public HttpModule_ProvideOkHttpClientFactory(HttpModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient.Builder> create(HttpModule module) {
        return new HttpModule_ProvideOkHttpClientFactory(module);
    }

    /**
     * Calls the module directly, without the null check that get() applies.
     */
    public static OkHttpClient.Builder proxyProvideOkHttpClient(HttpModule instance) {
        return instance.provideOkHttpClient();
    }
}
