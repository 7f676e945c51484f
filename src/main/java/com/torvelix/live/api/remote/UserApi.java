/*
 * Declares the Retrofit endpoints for the current user: balance and profile reads, profile edits,
 * account binding, treasure boxes, posts, ranks, messages, reports and real-name audit. Most calls
 * are form posts returning an RxJava 1 Observable that sends when subscribed; getBoxState returns
 * a Call instead. Several methods share one path and differ only in the form field they send, so
 * user/update_profile receives one changed field, or the three address fields, per call. Uploads
 * come in pairs: a plain variant that puts every value in the query string, and a @Multipart
 * variant that also sends file parts.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.AppEntity;
import com.torvelix.live.model.entity.BackgroundImgEntity;
import com.torvelix.live.model.entity.BalanceEntity;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.BindingEntity;
import com.torvelix.live.model.entity.BoxInfo;
import com.torvelix.live.model.entity.BoxState;
import com.torvelix.live.model.entity.BoxV2Enetity;
import com.torvelix.live.model.entity.ImageEntity;
import com.torvelix.live.model.entity.InviteBean;
import com.torvelix.live.model.entity.LikeEntity;
import com.torvelix.live.model.entity.MemberEntity;
import com.torvelix.live.model.entity.RankEntity;
import com.torvelix.live.model.entity.SystemMessage;
import com.torvelix.live.model.entity.UserEntity;
import com.torvelix.live.model.entity.UserFansInfo;
import com.torvelix.live.model.entity.UserNews;
import com.torvelix.live.module.invite.AnchorActionBean;
import com.torvelix.live.module.invite.AnchorUserBean;
import com.torvelix.live.module.invite.InviteDetailsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Parameterless posts such as getBalance, getUserBindInfo, logout, getMyInfo, fetchBoxInfo and
 * payVip send an empty body.
 */
public interface UserApi {

    @POST("user/get_now_cion")
    Observable<BaseResponse<BalanceEntity>> getBalance();

    @FormUrlEncoded
    @POST("user/profile_by_tencent_uid")
    Observable<BaseResponse<MemberEntity>> getUserProfileByTUid(@Field("tencent_uid") String tencent_uid);

    /**
     * Same path, field and reply type as getUserProfileByTUid, so the two build identical
     * requests.
     */
    @FormUrlEncoded
    @POST("user/profile_by_tencent_uid")
    Observable<BaseResponse<MemberEntity>> getUserProfileByTUidV2(@Field("tencent_uid") String tencent_uid);

    @FormUrlEncoded
    @POST("user/profile")
    Observable<BaseResponse<MemberEntity>> getUserProfile(@Field("mid") String mid);

    /**
     * mid is an int here, while page, pagesize, ptype and currentid are strings. The int is always
     * sent, and a null string is skipped.
     */
    @FormUrlEncoded
    @POST("posts/getPostsByMid")
    Observable<BaseResponse<ArrayList<AnchorActionBean>>> getPostsByMid(@Field("page") String page,
                                                                        @Field("pagesize") String pageSize,
                                                                        @Field("ptype") String ptype,
                                                                        @Field("mid") int mid,
                                                                        @Field("currentid") String currentid);

    /**
     * Both uid and mid are ints, so both are always present in the form.
     */
    @FormUrlEncoded
    @POST("user/get_profile")
    Observable<BaseResponse<AnchorUserBean>> getPostsAnchorUser(@Field("uid") int uid, @Field("mid") int mid);


    /**
     * The coordinates are doubles sent through String.valueOf, so a latitude of 31.2 goes out as
     * latitude=31.2. The reply is parsed as a list of InviteDetailsBean for the single postid.
     */
    @FormUrlEncoded
    @POST("posts/getPostsById")
    Observable<BaseResponse<ArrayList<InviteDetailsBean>>> getInviteDetails(@Field("uid") int uid,
                                                                            @Field("mid") int mid,
                                                                            @Field("postid") int postid,
                                                                            @Field("longitude") double longitude,
                                                                            @Field("latitude") double latitude);


    /**
     * Home feed page: time is a long and toppostcount an int, both always sent. condition and
     * notarrpostid are single strings, passed as given or omitted when null.
     */
    @FormUrlEncoded
    @POST("posts/getHomePostsInfo")
    Observable<BaseResponse<ArrayList<InviteBean>>> getHomePostsInfo(@Field("page") int page,
                                                                     @Field("pagesize") int pagesize,
                                                                     @Field("condition") String condition,
                                                                     @Field("longitude") double longitude,
                                                                     @Field("latitude") double latitude,
                                                                     @Field("time") long time,
                                                                     @Field("toppostcount") int toppostcount,
                                                                     @Field("notarrpostid") String notarrpostid
    );

    /**
     * The path begins with upper-case User, unlike the other user/ paths. URL paths are
     * case-sensitive, so it is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("User/setpwd")
    Observable<BaseResponse<BaseEntity>> setPassword(@Field("phone") String phone, @Field("password") String password);

    @POST("user/check_user_info")
    Observable<BaseResponse<BindingEntity>> getUserBindInfo();

    @POST("user/logout")
    Observable<BaseResponse<BaseEntity>> logout();

    @FormUrlEncoded
    @POST("user/unbind_and_bind_third_info")
    Observable<BaseResponse<BaseEntity>> unBind(@Field("type") String type);

    /**
     * bind sends type with openid, while unBind sends only type to its own path.
     */
    @FormUrlEncoded
    @POST("user/bind_user_third_info")
    Observable<BaseResponse<BaseEntity>> bind(@Field("type") String type,
                                              @Field("openid") String openid);

    @POST("user/get_my_infor")
    Observable<BaseResponse<UserEntity>> getMyInfo();

    /**
     * The liveId parameter is sent under the form name mid.
     */
    @FormUrlEncoded
    @POST("user/share")
    Observable<BaseResponse<BaseEntity>> shareMessage(@Field("mid") String liveId, @Field("type") String type);

    @FormUrlEncoded
    @POST("user/init_info_two")
    Observable<BaseResponse<AppEntity>> getAppInnerInfo(@Field("cid") String cid);

    @POST("user/get_treasure_box_info")
    Observable<BaseResponse<BoxInfo>> fetchBoxInfo();


    @FormUrlEncoded
    @POST("gift/delete_treasure_chest")
    Observable<BaseResponse<BaseEntity>> deleteBox(@Field("id") String id);

    /**
     * All six box fields are strings, price included, so the caller formats the number. Any field
     * passed as null is omitted from the form.
     */
    @FormUrlEncoded
    @POST("gift/modify_treasure_chest")
    Observable<BaseResponse<BaseEntity>> modifyBox(
            @Field("address") String address,
            @Field("describe") String describe,
            @Field("id") String id,
            @Field("img_id") String imgId,
            @Field("img_url") String imgUrl,
            @Field("price") String price
    );

    @FormUrlEncoded
    @POST("gift/switch_treasure_chest")
    Observable<BaseResponse<BaseEntity>> setBoxSwitch(@Field("type") String type);

    /**
     * Paged box list for a mid, with page and pagesize as strings; the reply is a List of
     * BoxV2Enetity.
     */
    @FormUrlEncoded
    @POST("gift/treasure_chest")
    Observable<BaseResponse<List<BoxV2Enetity>>> getBoxList(@Field("mid") String mid,
                                                            @Field("page") String page,
                                                            @Field("pagesize") String pageSize);

    @FormUrlEncoded
    @POST("user/add_or_update_treasure_box")
    Observable<BaseResponse<BaseEntity>> updateBoxInfo(@Field("address") String address);


    @POST("user/buy_vip")
    Observable<BaseResponse<BaseEntity>> payVip();

    /**
     * Posts origin, type and filepath as plain form strings. Only the filepath text travels here,
     * with no file bytes.
     */
    @FormUrlEncoded
    @POST("user/upload_pic")
    Observable<BaseResponse<ImageEntity>> uploadPic(@Field("origin") String origin, @Field("type") String type, @Field("filepath") String filepath);

    /**
     * updateAge, updateAddress, updateEmotion, updateSign, updateNickName, updateGender, isSendDM
     * and isSendSystem all post to user/update_profile, each carrying only its own field or
     * fields. Passing null drops that field, so the form can reach the server without it.
     */
    @FormUrlEncoded
    @POST("user/update_profile")
    Observable<BaseResponse<BaseEntity>> updateAge(@Field("birthday") String birthday);

    @FormUrlEncoded
    @POST("user/update_profile")
    Observable<BaseResponse<BaseEntity>> updateAddress(@Field("province") String province,
                                                       @Field("city") String city,
                                                       @Field("area") String area);


    @FormUrlEncoded
    @POST("user/update_profile")
    Observable<BaseResponse<BaseEntity>> updateEmotion(@Field("emotion") String emotion);


    @FormUrlEncoded
    @POST("user/update_profile")
    Observable<BaseResponse<BaseEntity>> updateSign(@Field("signature") String signature);


    @FormUrlEncoded
    @POST("user/update_profile")
    Observable<BaseResponse<BaseEntity>> updateNickName(@Field("nickname") String name);


    @FormUrlEncoded
    @POST("user/update_profile")
    Observable<BaseResponse<BaseEntity>> updateGender(@Field("sex") String gender);

    @FormUrlEncoded
    @POST("user/change_phone")
    Observable<BaseResponse<BaseEntity>> updatePhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * click_count is a string, so a count of 5 goes out as click_count=5 once the caller formats
     * it. oid names the target.
     */
    @FormUrlEncoded
    @POST("media/click_like")
    Observable<BaseResponse<LikeEntity>> setClickLike(@Field("oid") String oid,
                                                      @Field("click_count") String click_count);

    /**
     * The reply's data is parsed as an Integer rather than an entity type.
     */
    @FormUrlEncoded
    @POST("posts/setPostLikeCount")
    Observable<BaseResponse<Integer>> setClickZan(@Field("postid") String postid);

    /**
     * The reply's data is a plain String, and sval carries the status value exactly as given.
     */
    @FormUrlEncoded
    @POST("user/set_MIBO_status")
    Observable<BaseResponse<String>> setOnLineStatus(@Field("mid") String mid,
                                                     @Field("sval") String sval);


    @FormUrlEncoded
    @POST("user/get_rank_list")
    Observable<BaseResponse<ArrayList<RankEntity>>> getAnchorRank(@Field("page") String page,
                                                                  @Field("pagesize") String pagesize);

    @FormUrlEncoded
    @POST("user/give_rank_list")
    Observable<BaseResponse<ArrayList<RankEntity>>> getFansRank(@Field("page") String page,
                                                                @Field("pagesize") String pagesize);

    /**
     * Posts to friends/fansList, the same path as RelationApi.getFansList, but with string paging
     * and replies parsed as UserFansInfo instead of RelationInfo.
     */
    @FormUrlEncoded
    @POST("friends/fansList")
    Observable<BaseResponse<ArrayList<UserFansInfo>>> getUserFansRank(@Field("page") String page,
                                                                      @Field("pagesize") String pagesize, @Field("uid") String uid);

    @FormUrlEncoded
    @POST("message/get_message_list")
    Observable<BaseResponse<ArrayList<SystemMessage>>> getSystemMessage(@Field("page") String page,
                                                                        @Field("pagesize") String pagesize);

    /**
     * The page size is sent as pageSize with a capital S, unlike the pagesize field of the other
     * list calls. Form names are sent exactly as written.
     */
    @FormUrlEncoded
    @POST("user/get_user_NewsByUid")
    Observable<BaseResponse<ArrayList<UserNews>>> getSystemMessageByUid(@Field("uid") String uid,
                                                                        @Field("page") String page,
                                                                        @Field("pageSize") String pagesize);

    @POST("user/updata_Mebackimg")
    Observable<BaseResponse<BackgroundImgEntity>> updataMebackimg(@QueryMap Map<String, Object> params);

    /**
     * Multipart variant: the same query map, plus each prepared MultipartBody.Part from the list
     * in the body. OkHttp will not build a multipart body with zero parts, so an empty list fails;
     * the plain method above is the query-only form of this path.
     */
    @Multipart
    @POST("user/updata_Mebackimg")
    Observable<BaseResponse<BackgroundImgEntity>> updataMebackimgMap(
            @QueryMap Map<String, Object> params,
            @Part List<MultipartBody.Part> params_map);

    /**
     * Uses the same plain/multipart pairing as updataMebackimg, on posts/addpostinfo.
     */
    @POST("posts/addpostinfo")
    Observable<BaseResponse<BaseEntity>> getInvitePublish(@QueryMap Map<String, Object> params);

    @Multipart
    @POST("posts/addpostinfo")
    Observable<BaseResponse<BaseEntity>> getInvitePublishMap(
            @QueryMap Map<String, Object> params,
            @Part List<MultipartBody.Part> params_map);

    /**
     * Both fields are strings and no postid is sent. RelationApi.tekeReport posts to the same path
     * with int fields.
     */
    @FormUrlEncoded
    @POST("user/report")
    Observable<BaseResponse<BaseEntity>> addReport(@Field("report_uid") String report_uid,
                                                   @Field("type") String type);

    @FormUrlEncoded
    @POST("user/update_profile")
    Observable<BaseResponse<BaseEntity>> isSendDM(@Field("msg_limit") String msg_limit);

    @FormUrlEncoded
    @POST("user/update_profile")
    Observable<BaseResponse<BaseEntity>> isSendSystem(@Field("allow_system_msg") String allow_system_msg);

    /**
     * Uses the same plain/multipart pairing again, on feeds/feedsback, with the reply's data
     * parsed as a String.
     */
    @POST("feeds/feedsback")
    Observable<BaseResponse<String>> getCommentNoPic(@QueryMap Map<String, Object> params);

    @Multipart
    @POST("feeds/feedsback")
    Observable<BaseResponse<String>> getCommentMap(
            @QueryMap Map<String, Object> params,
            @Part List<MultipartBody.Part> params_map);

    /**
     * whether is an int and the coordinates are doubles, so all three are always sent. The string
     * fields are skipped when null.
     */
    @FormUrlEncoded
    @POST("user/bindphone")
    Observable<BaseResponse<BaseEntity>> bindPhone(@Field("phone") String phone,
                                                   @Field("code") String code,
                                                   @Field("type") String type,
                                                   @Field("unionid") String unionid,
                                                   @Field("whether") int whether,
                                                   @Field("longitude") double longitude,
                                                   @Field("latitude") double latitude
    );

    /**
     * uid is a string and the message number an int, sent under news_id.
     */
    @FormUrlEncoded
    @POST("user/del_user_News")
    Observable<BaseResponse<BaseEntity>> deleteMessage(@Field("uid") String uid,
                                                       @Field("news_id") int newsId);

    /**
     * Seven string fields with renamed keys: idCard is sent as identity_card, checkImgId and
     * checkImgUrl as check_img_id and check_img_url, and discription as description.
     */
    @FormUrlEncoded
    @POST("user/true_name_audit")
    Observable<BaseResponse<BaseEntity>> goToAudit(
            @Field("true_name") String name,
            @Field("identity_card") String idCard,
            @Field("check_img_id") String checkImgId,
            @Field("check_img_url") String checkImgUrl,
            @Field("description") String discription,
            @Field("phone") String phone,
            @Field("code") String code);

    /**
     * Returns a Call, not an Observable, so the caller must execute or enqueue it. A Call runs
     * only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("user/get_audit_treasure_box")
    Call<BaseResponse<BoxState>> getBoxState(@Field("mid") String mid);

}
