/*
 * Builds and caches Retrofit service proxies for the app's API groups behind a lazily created
 * singleton. Each getter calls configRetrofit on first use, which makes a fresh OkHttpClient and
 * Retrofit for that service, and stores the proxy for reuse. The haveToken flag decides whether
 * SessionInterceptor is added, so AccountApi and WXApi are built without it; all services use
 * JsonConverterFactory and the RxJava call adapter. The Retrofit built in the constructor is used
 * only by create.
 */
package com.torvelix.live.api.network;

import com.dordedor.dzmlive.BuildConfig;
import com.torvelix.live.api.chat.ChatApi;
import com.torvelix.live.api.network.converter.JsonConverterFactory;
import com.torvelix.live.api.remote.AccountApi;
import com.torvelix.live.api.remote.CommonApi;
import com.torvelix.live.api.remote.IdentityApi;
import com.torvelix.live.api.remote.LiveApi;
import com.torvelix.live.api.remote.RelationApi;
import com.torvelix.live.api.remote.UserApi;
import com.torvelix.live.api.remote.WXApi;
import com.torvelix.live.common.ConfigConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * retrofit 辅助类
 */
public class RetrofitHelper {
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile RetrofitHelper instance;
    private Retrofit retrofit;
    private LiveApi mLiveApi;
    private UserApi mUserApi;
    private RelationApi mRelationApi;
    private CommonApi mCommonApi;
    private AccountApi mAccountApi;
    private WXApi mWXApi;
    private ChatApi mChatApi;
    private IdentityApi mIdentityApi;

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the shared Retrofit with a token client; the per-service getters build their own and
     * do not use it.
     */
    private RetrofitHelper() {
        retrofit = new Retrofit.Builder()
                .baseUrl(ConfigConstant.BASE_API())
                .client(configClient(true))
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * haveToken false, so requests from this service skip SessionInterceptor.
     */
    public AccountApi getAccountApi() {
        if (mAccountApi == null) {
            mAccountApi = configRetrofit(AccountApi.class, false);
        }
        return mAccountApi;
    }

    public UserApi getUserApi() {
        if (mUserApi == null) {
            mUserApi = configRetrofit(UserApi.class, true);
        }
        return mUserApi;
    }

    public LiveApi getLiveApi() {
        if (mLiveApi == null) {
            mLiveApi = configRetrofit(LiveApi.class, true);
        }
        return mLiveApi;
    }

    public CommonApi getCommonApi() {
        if (mCommonApi == null) {
            mCommonApi = configRetrofit(CommonApi.class, true);
        }
        return mCommonApi;
    }

    public RelationApi getRelationApi() {
        if (mRelationApi == null) {
            mRelationApi = configRetrofit(RelationApi.class, true);
        }
        return mRelationApi;
    }


    /**
     * Uses its own base URL instead of BASE_API and has no SessionInterceptor.
     */
    public WXApi getWXApi() {
        if (mWXApi == null) {
            mWXApi = configRetrofit(WXApi.class,"https://api.weixin.qq.com/",false);
        }
        return mWXApi;
    }

    public ChatApi getChatApi() {
        if (mChatApi == null) {
            mChatApi = configRetrofit(ChatApi.class, true);
        }
        return mChatApi;
    }

    public IdentityApi getIdentityApi() {
        if (mIdentityApi == null) {
            mIdentityApi = configRetrofit(IdentityApi.class, true);
        }
        return mIdentityApi;
    }

    /**
     * Every call builds a separate client with its own connection pool and dispatcher, so services
     * do not share connections.
     */
    public OkHttpClient configClient(boolean haveToken) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Body logging only in debug builds; added before SessionInterceptor, it is the first
        // application interceptor and logs each request before SessionInterceptor handles it.
        if(BuildConfig.DEBUG){
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }

        if (haveToken) {
            builder.addInterceptor(new SessionInterceptor());
        }

        // A connect attempt may wait up to 100 seconds, while each read or write waits at most 20.
        builder.connectTimeout(100, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }

    private <T> T configRetrofit(Class<T> service) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigConstant.BASE_API())
                .client(configClient(true))
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(service);
    }

    private <T> T configRetrofit(Class<T> service, boolean haveToken) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ConfigConstant.BASE_API())
                .client(configClient(haveToken))
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(service);
    }

    /**
     * url must end with '/' when it has a path, or baseUrl throws IllegalArgumentException.
     */
    public <T> T configRetrofit(Class<T> service, String url, boolean haveToken) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(configClient(haveToken))
                .addConverterFactory(JsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        return retrofit.create(service);
    }

    /**
     * Uses the shared constructor-built Retrofit, so the service gets a client with
     * SessionInterceptor.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
