/*
 * Declares the Retrofit form posts for relations between users: follow and fan lists, follow and
 * unfollow, blacklist listing, adding and removal, blocked-state checks, reports and post
 * deletion. Every method returns an RxJava 1 Observable that sends only when subscribed and emits
 * one BaseResponse. Paged lists arrive as an ArrayList of RelationInfo or BlackInfo.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.BlackInfo;
import com.torvelix.live.model.entity.RelationInfo;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RelationApi {

    @FormUrlEncoded
    @POST("posts/delPostsById")
    Observable<BaseResponse<BaseEntity>> delPostsById(@Field("postid") String postid);

    /**
     * The follow and fan lists take a uid with int paging, so page and pageSize are always sent
     * exactly as passed.
     */
    @FormUrlEncoded
    @POST("friends/followList")
    Observable<BaseResponse<ArrayList<RelationInfo>>> getFollowList(@Field("uid") String uid,
                                                                    @Field("page") int page,
                                                                    @Field("pagesize") int pageSize);

    @FormUrlEncoded
    @POST("friends/fansList")
    Observable<BaseResponse<ArrayList<RelationInfo>>> getFansList(@Field("uid") String uid,
                                                                  @Field("page") int page,
                                                                  @Field("pagesize") int pageSize);

    /**
     * Mixed types: page is a string but pageSize is an int. The uid parameter is sent under the
     * form name mid.
     */
    @FormUrlEncoded
    @POST("blacklists/getlist")
    Observable<BaseResponse<ArrayList<BlackInfo>>> getBlackList(@Field("page") String page,
                                                                @Field("pagesize") int pageSize,
                                                                @Field("mid") String uid);

    /**
     * ptype is an int and always sent. to_user_id is the same field name addFollow uses.
     */
    @FormUrlEncoded
    @POST("friends/unfollow")
    Observable<BaseResponse<BaseEntity>> delFollow(@Field("ptype") int ptype,
                                                   @Field("to_user_id") String toUid);

    @FormUrlEncoded
    @POST("friends/follow")
    Observable<BaseResponse<BaseEntity>> addFollow(@Field("to_user_id") String toUid);

    /**
     * deteleBlackList and addBlack both send only to_uid, to the remove and add paths
     * respectively.
     */
    @FormUrlEncoded
    @POST("blacklists/remove")
    Observable<BaseResponse<BaseEntity>> deteleBlackList(@Field("to_uid") String to_uid);

    @FormUrlEncoded
    @POST("blacklists/add")
    Observable<BaseResponse<BaseEntity>> addBlack(@Field("to_uid") String to_uid);

    /**
     * All three fields are ints, so a postid value is always present, whatever the caller passes.
     * UserApi.addReport posts to the same path with string report_uid and type and no postid.
     */
    @FormUrlEncoded
    @POST("user/report")
    Observable<BaseResponse<BaseEntity>> tekeReport(@Field("report_uid") int report_uid,
                                                    @Field("postid") int postid,
                                                    @Field("type") int type);

    @FormUrlEncoded
    @POST("blacklists/is_be_blocked")
    Observable<BaseResponse<BaseEntity>> getIsBlacked(@Field("mid") String mid);
}
