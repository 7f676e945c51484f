/*
 * Talks to an external OAuth 2 host, separate from the app's own API, using GET query parameters.
 * Both replies are parsed straight into WXUser with no BaseResponse wrapper.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.model.entity.third.WXUser;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface WXApi {
    /**
     * Interface fields are implicitly public static final. It ends in a slash, as a Retrofit base
     * URL must, and the relative paths below resolve against it.
     */
    public String WX_HOST = "https://api.weixin.qq.com/";

    @GET("sns/oauth2/access_token?")
    Observable<WXUser> getWXToken(@Query("appid") String appid,
                                  @Query("secret") String secret,
                                  @Query("code") String code,
                                  @Query("grant_type") String grant_type
    );


    @GET("sns/userinfo?")
    Observable<WXUser> getWXUserInfo(@Query("access_token") String access_token,
                                     @Query("openid") String openid
    );

}
