/*
 * Declares the Retrofit endpoints for live rooms: room lists, starting, keeping alive and ending a
 * broadcast, co-host link streams, music search, gifts, payments, fan rankings and replays. Most
 * methods return an RxJava 1 Observable, which sends nothing until it is subscribed and then emits
 * one BaseResponse wrapper. doLiveStopInfo and getRoomId instead return a Call that the caller
 * must execute or enqueue. Request data goes in one of two ways: as a whole object serialized by
 * the configured converter (@Body), or as separate form fields (@FormUrlEncoded). Paths are
 * relative to the base URL of whichever Retrofit instance builds this interface.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.BackEntity;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.FeverEntity;
import com.torvelix.live.model.entity.GoodsEntity;
import com.torvelix.live.model.entity.InfoRoom;
import com.torvelix.live.model.entity.LiveBalance;
import com.torvelix.live.model.entity.LiveEntity;
import com.torvelix.live.model.entity.LiveIdEntity;
import com.torvelix.live.model.entity.LiveReq;
import com.torvelix.live.model.entity.LiveStopEntity;
import com.torvelix.live.model.entity.MemberEntity;
import com.torvelix.live.model.entity.MuiscEntity;
import com.torvelix.live.model.entity.MuiscInfo;
import com.torvelix.live.model.entity.NewLiveIdEntity;
import com.torvelix.live.model.entity.PayLiveEntity;
import com.torvelix.live.model.entity.RoomId;
import com.torvelix.live.model.entity.SearchEntity;
import com.torvelix.live.model.entity.TopicEntity;
import com.torvelix.live.model.req.LiveListReq;
import com.torvelix.live.model.req.NearListReq;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface LiveApi {

    /**
     * The LiveListReq body is serialized as a whole by the converter, so that class's fields, not
     * a form layout, decide what the server receives. getNewLives, featchRecommend and
     * featchSearchList send the same request type to their own paths.
     */
    @POST("media/hot")
    Observable<BaseResponse<ArrayList<LiveEntity>>> featchHotLives(@Body LiveListReq listReq);

    /**
     * 获取最新的直播列表
     */
    @POST("media/newlive")
    Observable<BaseResponse<ArrayList<LiveEntity>>> getNewLives(@Body LiveListReq liveListReq);

    /**
     * 获取推荐的直播列表
     */
    @POST("media/recommend")
    Observable<BaseResponse<ArrayList<LiveEntity>>> featchRecommend(@Body LiveListReq liveListReq);

    /**
     * 获取已关注的直播列表
     */
    @FormUrlEncoded
    @POST("feeds/mynewfeeds")
    Observable<BaseResponse<ArrayList<LiveEntity>>> featchFollowLives(@Field("page") String page,
                                                                      @Field("pagesize") String pagesize);

    /**
     * 获取礼物列表信息
     */
    @POST("reward/get_vgoods_list")
    Observable<BaseResponse<List<GoodsEntity>>> featchGiftList();

    /**
     * 开始直播
     */
    @POST("media/start")
    Observable<BaseResponse<LiveIdEntity>> doLiveStart(@Body LiveReq liveReq);

    /**
     * Uses the same path, body type and LiveIdEntity reply as doLiveStart, so the two build
     * identical requests.
     */
    @POST("media/start")
    Observable<BaseResponse<LiveIdEntity>> doLiveStartV2(@Body LiveReq liveReq);

    /**
     * 直播结束
     */
    @FormUrlEncoded
    @POST("media/gotoEnd")
    Observable<BaseResponse<LiveStopEntity>> doLiveStop(
            @Field("id") String id,
            @Field("onlineCount") String onlineCount,
            @Field("watchCount") String watchCount,
            @Field("admireCount") String admireCount,
            @Field("timeSpan") long timeSpan
    );

    /**
     * Returns a Call rather than an Observable. execute() blocks the calling thread, while
     * enqueue() runs asynchronously. A Call may run only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("media/get_end_live_info")
    Call<BaseResponse<LiveStopEntity>> doLiveStopInfo(@Field("live_id") String live_id);

    /**
     * Viewer-side leave: it sends only live_id, and the reply is parsed into the same
     * LiveStopEntity type that doLiveStop uses.
     */
    @FormUrlEncoded
    @POST("media/leave_room")
    Observable<BaseResponse<LiveStopEntity>> doMemberStop(@Field("live_id") String live_id);

    /**
     * 获取附近的直播列表
     */
    @POST("media/near_live")
    Observable<BaseResponse<ArrayList<LiveEntity>>> featchNearLives(@Body NearListReq nearListReq);

    /**
     * 获取搜索的直播列表
     */
    @POST("media/search_live")
    Observable<BaseResponse<SearchEntity>> featchSearchList(@Body LiveListReq lliveListReq);

    /**
     * Sends the same five fields as doLiveStop, but to a different path, and expects only a
     * BaseEntity back. The counters go as strings, while timeSpan is a long, so a value of 90 is
     * sent as timeSpan=90 with no formatting by the caller.
     */
    @FormUrlEncoded
    @POST("media/host_heartbeat")
    Observable<BaseResponse<BaseEntity>> keepAlive(
            @Field("id") String id,
            @Field("onlineCount") String onlineCount,
            @Field("watchCount") String watchCount,
            @Field("admireCount") String admireCount,
            @Field("timeSpan") long timeSpan
    );

    /**
     * maksure and pushLiveOk post the same live_id field to the same path, so either one produces
     * an identical request.
     */
    @FormUrlEncoded
    @POST("media/makesure_have_push")
    Observable<BaseResponse<BaseEntity>> maksure(@Field("live_id") String live_id);

    @FormUrlEncoded
    @POST("media/let_rt_come_in")
    Observable<BaseResponse<BaseEntity>> autoJoin(@Field("live_id") String live_id);

    @FormUrlEncoded
    @POST("media/makesure_have_push")
    Observable<BaseResponse<BaseEntity>> pushLiveOk(@Field("live_id") String live_id);

    /**
     * Searches by keyword. page is a string, so the caller formats the page number; a null word is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("music/search")
    Observable<BaseResponse<List<MuiscEntity>>> featchMuiscList(
            @Field("page") String page,
            @Field("word") String word);

    @FormUrlEncoded
    @POST("music/download")
    Observable<BaseResponse<MuiscInfo>> getMuiscUrl(@Field("audio_id") String audio_id);

    /**
     * 请求连麦
     */
    @FormUrlEncoded
    @POST("media/get_link_strem")
    Observable<BaseResponse<LiveIdEntity>> requestLinkMic(@Field("live_id") String live_id, @Field("window_id") int window_id);

    /**
     * Takes the same live_id and window_id pair as requestLinkMic and newRequestLinkMic. window_id
     * is an int, so it is always sent.
     */
    @FormUrlEncoded
    @POST("media/clean_link_strem")
    Observable<BaseResponse<BaseEntity>> clean(@Field("live_id") String live_id, @Field("window_id") int window_id);

    /**
     * Sends the same form fields as requestLinkMic, but to a different path, and parses the reply
     * as NewLiveIdEntity.
     */
    @FormUrlEncoded
    @POST("media/new_get_link_strem")
    Observable<BaseResponse<NewLiveIdEntity>> newRequestLinkMic(@Field("live_id") String live_id, @Field("window_id") int window_id);

    /**
     * 直播推流
     */
    @FormUrlEncoded
    @POST("media/getputhstrem")
    Observable<BaseResponse<BaseEntity>> pushStream(@Field("live_id") String live_id,
                                                    @Field("rtmp_path") String rtmp_path,
                                                    @Field("flv_path") String flv_path,
                                                    @Field("hls_path") String hls_path);

    /**
     * The whole merge description travels as a single string field, video_merge. Any structure
     * inside it must be built by the caller.
     */
    @FormUrlEncoded
    @POST("media/video_merge")
    Observable<BaseResponse<BaseEntity>> sendWheat(@Field("video_merge") String videoMerge);


    /**
     * Paged ranking for a uid. All four fields are strings, so a null uid or type is omitted
     * instead of being sent blank.
     */
    @FormUrlEncoded
    @POST("media/get_fans_fever_ranking")
    Observable<BaseResponse<ArrayList<FeverEntity>>> getFever(@Field("page") String page,
                                                              @Field("pagesize") String pagesize,
                                                              @Field("uid") String uid,
                                                              @Field("type") String type);


    /**
     * Unlike the string-paged methods here, page and pagesize are ints. They are always present in
     * the form, 0 included, and cannot be left out.
     */
    @FormUrlEncoded
    @POST("media/live_member_info")
    Observable<BaseResponse<List<MemberEntity>>> featchLiveMembers(
            @Field("live_id") String live_id,
            @Field("page") int page,
            @Field("pagesize") int pageSize);

    /**
     * Paged topic list, with page and pagesize passed as preformatted strings.
     */
    @FormUrlEncoded
    @POST("media/topic")
    Observable<BaseResponse<ArrayList<TopicEntity>>> getTopic(
            @Field("page") String page,
            @Field("pagesize") String pagesize);

    /**
     * Uses the same int paging as featchLiveMembers, but is keyed by group_id and returns an
     * ArrayList rather than a List.
     */
    @FormUrlEncoded
    @POST("media/group_member_info")
    Observable<BaseResponse<ArrayList<MemberEntity>>> getGorupMembers(
            @Field("group_id") String group_id,
            @Field("page") int page,
            @Field("pagesize") int pageSize
    );

    /**
     * Replay list for a uid. The pageSize parameter is sent under the form name pagesize.
     */
    @FormUrlEncoded
    @POST("media/have_publish")
    Observable<BaseResponse<ArrayList<BackEntity>>> getPlayBack(@Field("page") String page,
                                                                @Field("pagesize") String pageSize,
                                                                @Field("uid") String uid);

    /**
     * Posts the room's live_id together with the to_uid being added.
     */
    @FormUrlEncoded
    @POST("media/room_add_black")
    Observable<BaseResponse<BaseEntity>> addLiveBlack(@Field("live_id") String live_id,
                                                      @Field("to_uid") String to_uid);

    /**
     * Body-based like the list calls: the PayLiveEntity object is serialized whole. buyPayTimeLive
     * sends the same type to reward/pay_time_live.
     */
    @POST("reward/pay_live")
    Observable<BaseResponse<BaseEntity>> payLive(@Body PayLiveEntity payLiveEntity);

    /**
     * The parameter named payLiveEntity actually carries an InfoRoom body, and the reply is parsed
     * as LiveBalance.
     */
    @POST("media/will_into_room")
    Observable<BaseResponse<LiveBalance>> willIntoRoom(@Body InfoRoom payLiveEntity);

    /**
     * The Java parameter key is sent under the form name secret_key, alongside live_id.
     */
    @FormUrlEncoded
    @POST("media/check_key")
    Observable<BaseResponse<BaseEntity>> checkKey(@Field("live_id") String live_id,
                                                  @Field("secret_key") String key);

    /**
     * Same body type as payLive, posted to a different path.
     */
    @POST("reward/pay_time_live")
    Observable<BaseResponse<BaseEntity>> buyPayTimeLive(@Body PayLiveEntity payLiveEntity);

    /**
     * The id parameter is sent under the form name live_id.
     */
    @FormUrlEncoded
    @POST("media/del_publish")
    Observable<BaseResponse<BaseEntity>> delPlayBack(@Field("live_id") String id);

    /**
     * idStr is sent as live_id and recordStr as resources_name.
     */
    @FormUrlEncoded
    @POST("media/put_publish_Resource")
    Observable<BaseResponse<BaseEntity>> putRecordStream(
            @Field("live_id") String idStr,
            @Field("resources_name") String recordStr
    );

    @POST("media/get_room_id")
    Call<BaseResponse<RoomId>> getRoomId();

    /**
     * Overloads featchGiftList by parameter list. The no-argument version posts to
     * reward/get_vgoods_list and returns goods. This one posts live_id to media/get_link_info and
     * returns a BaseEntity, so the argument count alone picks the endpoint.
     */
    @FormUrlEncoded
    @POST("media/get_link_info")
    Observable<BaseResponse<BaseEntity>> featchGiftList(@Field("live_id") String live_id);
}
