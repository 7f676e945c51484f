/*
 * Retrofit declarations for account calls: password, SMS-code and third-party login, registration,
 * verification codes, password reset, version check and install report, phone binding, and the
 * wallet switch. Each is a POST returning an RxJava 1 Observable, and the request is made when the
 * Observable is subscribed. Most results use the BaseResponse<X> form that
 * JsonResponseBodyConverter requires. setInstall declares a raw BaseResponse, which that converter
 * rejects with an ApiException.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.AccountInfo;
import com.torvelix.live.model.entity.AppOuterInfo;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.PhoneCode;
import com.torvelix.live.model.entity.RegisterEntity;
import com.torvelix.live.model.entity.UpdateInfo;
import com.torvelix.live.model.entity.third.WalletStatus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AccountApi {

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("account/login")
    Observable<BaseResponse<AccountInfo>> doLogin(@Field("id") String id,
                                                  @Field("password") String pass,
                                                  @Field("longitude") String longitude,
                                                  @Field("latitude") String latitude,
                                                  @Field("source") String i,
                                                  @Field("version") String version,
                                                  @Field("timestamp") String t,
                                                  @Field("sign") String sign);

    /**
     * 注册
     */
    @FormUrlEncoded
    
    @POST("account/register")
    Observable<BaseResponse<RegisterEntity>> register(@Field("phone") String phone,
                                                    @Field("password") String pass,
                                                    @Field("source") String i,
                                                    @Field("code") String code,
                                                    @Field("origin") String origin);

    /**
     * 获取产品内部信息
     */
    @POST("account/init_info")
    Observable<BaseResponse<AppOuterInfo>> getAppOuterInfo();

    /**
     * 获取验证码
     */
    @FormUrlEncoded
    
    @POST("account/get_code")
    Observable<BaseResponse<PhoneCode>> getPhoneCode(@Field("phone") String phone, @Field("type") String flag);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    
    @POST("account/forget_password")
    Observable<BaseResponse<BaseEntity>> resetPassword(@Field("phone") String phone,
                                                        @Field("newpassword") String newpassword,
                                                        @Field("code") String code);

    /**
     * 获取版本信息
     */
    @FormUrlEncoded
    
    @POST("version/info")
    Observable<BaseResponse<UpdateInfo>> featchVersionInfo(@Field("origin") String origin,
                                                         @Field("versionCode") int versionCode);

    /**
     * 设置安装
     */
    @FormUrlEncoded
    
    @POST("version/install")
    Observable<BaseResponse> setInstall(@Field("origin") String origin,
                                         @Field("sn") String sn);
    /**
     * Coordinates are doubles here but strings in doLogin. Retrofit sends a double as its string
     * form, so a value of 0 goes out as 0.0.
     */
    @FormUrlEncoded
    @POST("account/msg_login")
    Observable<BaseResponse<AccountInfo>> doMsgLogin(@Field("phone") String phone, @Field("code") String code,
                                                  @Field("longitude") double longitude,
                                                  @Field("latitude") double latitude,
                                                  @Field("source") String source);
    /**
     * Sends phone, password and code together with the third-party type, unionid and a whether
     * flag, with location passed as strings.
     */
    @FormUrlEncoded
    @POST("User/bindphone")
    Observable<BaseResponse<BaseEntity>> bindPhone(@Field("phone") String phone, @Field("password") String pass,
                                               @Field("code")  String code,
                                               @Field("type") String type,
                                               @Field("unionid") String unionid,
                                               @Field("whether") String whether,
                                               @Field("longitude") String longitude,
                                               @Field("latitude") String latitude);

    /**
     * pic_path_name carries the localPath string as a plain form value, and no file is uploaded.
     * nikeName goes out as nick_name.
     */
    @FormUrlEncoded
    
    @POST("account/third_login")
    Observable<BaseResponse<AccountInfo>> doAuthLogin(
            @Field("type") String type,
            @Field("unionid") String unionId,
            @Field("source") String loginSource,
            @Field("nick_name") String nikeName,
            @Field("pic_path_name") String localPath,
            @Field("longitude") double longititude,
            @Field("latitude") double latitude);

    @POST("account/switch_wallet")
    Observable<BaseResponse<WalletStatus>> getWalletSwitch();
}
