package com.torvelix.live.api;

import com.dordedor.dzmlive.BuildConfig;
import com.google.gson.Gson;
import com.torvelix.live.api.network.SessionInterceptor;
import com.torvelix.live.api.network.converter.JsonConverterFactory;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Static service builders used by DataManager and AccountManager. Same client settings as
 * RetrofitHelper: body logging in debug builds, SessionInterceptor when haveToken.
 */
public class RetrofitHelperV2 {

    /**
     * A service of the app's own server: replies are BaseResponse envelopes.
     */
    public static <T> T configRetrofit(Class<T> service, String baseUrl, boolean haveToken) {
        return build(baseUrl, haveToken, JsonConverterFactory.create()).create(service);
    }

    /**
     * A third-party OAuth service (WeChat): replies are plain JSON objects, read straight with Gson.
     */
    public static <T> T createOauthService(Class<T> service, String baseUrl, boolean haveToken) {
        final Gson gson = new Gson();
        Converter.Factory gsonFactory = new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations,
                                                                    Retrofit retrofit) {
                return new Converter<ResponseBody, Object>() {
                    @Override
                    public Object convert(ResponseBody value) throws IOException {
                        try {
                            return gson.fromJson(value.charStream(), type);
                        } finally {
                            value.close();
                        }
                    }
                };
            }
        };
        return build(baseUrl, haveToken, gsonFactory).create(service);
    }

    private static Retrofit build(String baseUrl, boolean haveToken, Converter.Factory factory) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(configClient(haveToken))
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient configClient(boolean haveToken) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        if (haveToken) {
            builder.addInterceptor(new SessionInterceptor());
        }
        builder.connectTimeout(100, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }
}
