/*
 * Declares the form-encoded POST endpoints for audio and video call signalling, plus sending a
 * code, checking the callee's state and setting the anchor's prices. Each method returns an RxJava
 * Observable of BaseResponse<ChatEntity>; through Retrofit's RxJava adapter the request is sent
 * only when that Observable is subscribed, and again on each new subscription. Relative paths such
 * as Audiocall/connecting resolve under the base URL's path, while /api/account/get_code begins
 * with a slash and so resolves against the host root, dropping any path in the base URL. Retrofit
 * skips @Field arguments passed as null, so a null value drops that key from the body rather than
 * sending it empty.
 */
package com.torvelix.live.api.chat;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.ChatEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ChatApi {
    /**
     * 主动挂断
     *
     * @param neteasycid
     * @param calledmid
     * @param bstate
     * @param errmsg
     * @return
     */
    @FormUrlEncoded
    @POST("Audiocall/disconnect")
    Observable<BaseResponse<ChatEntity>> chatDisconnect(@Field("neteasycid") String neteasycid,
                                                        @Field("calledmid") String calledmid,
                                                        @Field("bstate") String bstate,
                                                        @Field("errmsg") String errmsg);

    /**
     * 结束连接
     *
     * @param cid
     * @param calledmid
     * @param bstate
     * @param errmsg
     * @param neteasycid
     * @return
     */
    @FormUrlEncoded
    @POST("Audiocall/connected")
    Observable<BaseResponse<ChatEntity>> chatConnected(@Field("cid") String cid,
                                                       @Field("calledmid") String calledmid,
                                                       @Field("bstate") String bstate,
                                                       @Field("errmsg") String errmsg,
                                                       @Field("neteasycid") String neteasycid);

    /**
     * The Java parameter is named cid but is sent under the key neteasycid, as in videoConnected
     * and videoDisconnect; Audiocall/connected instead sends cid and neteasycid as two separate
     * fields.
     */
    @FormUrlEncoded
    @POST("Videocall/connecting")
    Observable<BaseResponse<ChatEntity>> videoConnecting(@Field("neteasycid") String cid,
                                                         @Field("calledmid") String calledmid);

    /**
     * Unlike the audio connected call, this one sends a cb field and no separate cid field.
     */
    @FormUrlEncoded
    @POST("Videocall/connected")
    Observable<BaseResponse<ChatEntity>> videoConnected(@Field("neteasycid") String cid,
                                                        @Field("calledmid") String calledmid,
                                                        @Field("bstate") String bstate,
                                                        @Field("errmsg") String errmsg,
                                                        @Field("cb") String cb);

    @FormUrlEncoded
    @POST("Videocall/disconnect")
    Observable<BaseResponse<ChatEntity>> videoDisconnect(@Field("neteasycid") String cid,
                                                         @Field("calledmid") String calledmid,
                                                         @Field("bstate") String bstate,
                                                         @Field("errmsg") String errmsg);


    /**
     * Sends calledum and calledmid as two distinct keys, each filled from its own argument.
     */
    @FormUrlEncoded
    @POST("Audiocall/connecting")
    Observable<BaseResponse<ChatEntity>> chatConnecting(@Field("cb") String cb,
                                                        @Field("calledum") String calledum,
                                                        @Field("calledmid") String calledmid);

    /**
     * 发送短信
     *
     * @param mid
     * @param phone
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("/api/account/get_code")
    Observable<BaseResponse<ChatEntity>> sendTextMessage(@Field("mid") String mid,
                                                         @Field("phone") String phone,
                                                         @Field("type") String type);

    /**
     * 检测接受者状态
     *
     * @param mid
     * @param ctype
     * @param callmid
     * @param cb
     * @param newid
     * @param neteasycid
     * @return
     */
    @FormUrlEncoded
    @POST("user/checkstate")
    Observable<BaseResponse<ChatEntity>> checkState(@Field("mid") String mid,
                                                    @Field("ctype") String ctype,
                                                    @Field("callmid") String callmid,
                                                    @Field("cb") String cb,
                                                    @Field("newid") String newid,
                                                    @Field("neteasycid") String neteasycid
    );

    /**
     * 设置主播价格
     *
     * @param oneOnePrice
     * @param videoOne
     * @param mid
     * @return
     */
    @FormUrlEncoded
    @POST("user/set_one_Prices")
    Observable<BaseResponse<ChatEntity>> setAnchorPrice(@Field("one_one_price") String oneOnePrice,
                                                        @Field("video_one_one_price") String videoOne,
                                                        @Field("mid") String mid
    );


}
