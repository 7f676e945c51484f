package com.torvelix.live.api;

import com.google.gson.Gson;
import com.torvelix.live.api.network.RetrofitHelper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Static service builders used by DataManager and AccountManager, on RetrofitHelper's client
 * settings: body logging in debug builds, SessionInterceptor when haveToken.
 */
public class RetrofitHelperV2 {

    /**
     * A service of the app's own server: replies are BaseResponse envelopes.
     */
    public static <T> T configRetrofit(Class<T> service, String baseUrl, boolean haveToken) {
        return RetrofitHelper.getInstance().configRetrofit(service, baseUrl, haveToken);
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
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(RetrofitHelper.getInstance().configClient(haveToken))
                .addConverterFactory(gsonFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
