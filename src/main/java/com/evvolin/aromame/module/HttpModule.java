package com.evvolin.aromame.module;

import android.text.TextUtils;

import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.network.ApiConstants;
import com.evvolin.aromame.network.ApiManager;
import com.evvolin.aromame.network.ApiService;
import com.evvolin.aromame.util.SPUtils;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @ClassName: HttpModule
 * @Description: 网络请求Module
 */
@Module
public class HttpModule {

    /**
     * Every request carries the stored user token in the header "token", read when the request is
     * sent, so a login or a logout takes effect at once. No header is sent without a token.
     */
    @Provides
    public OkHttpClient.Builder provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    String token = SPUtils.getInstance().getString(Constants.KEY_USER_TOKEN);
                    Request request = chain.request();
                    if (!TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header("token", token).build();
                    }
                    return chain.proceed(request);
                });
    }

    /**
     * Retrofit over Gson and RxJava2 at ApiConstants.apiBase(). ApiManager keeps the first
     * instance, so later calls return that one.
     */
    @Provides
    public ApiManager provideRetrofitApis(OkHttpClient.Builder builder) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.apiBase())
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return ApiManager.getInstance(retrofit.create(ApiService.class));
    }
}
