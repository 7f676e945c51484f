/*
 * Retrofit form POSTs for the live-room game: starting a round, placing and totalling stakes, and
 * reading records, winners, win checks, cow results and timing. Each returns an RxJava 1
 * Observable of BaseResponse, with ids and amounts sent as strings.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.GameCow;
import com.torvelix.live.model.entity.GameEntity;
import com.torvelix.live.model.entity.GameGroupSatke;
import com.torvelix.live.model.entity.GameRecord;
import com.torvelix.live.model.entity.GameStakeRecord;
import com.torvelix.live.model.entity.GameTime;
import com.torvelix.live.model.entity.GameVictors;
import com.torvelix.live.model.entity.GameWin;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Wire keys follow the annotations, not the Java names. getGameRecord sends its live_id argument
 * as uid and its gid argument as live_id. getGame also sends its live_id argument as uid.
 */
public interface GameApi {

    /**
     * 游戏记录
     */
    @FormUrlEncoded
    @POST("game/get_game_record")
    Observable<BaseResponse<ArrayList<GameRecord>>> getGameRecord(@Field("uid")String live_id,
                                                                  @Field("live_id")String gid);

    /**
     * 下注
     */
    @FormUrlEncoded
    @POST("game/add_stake_record")
    Observable<BaseResponse<GameStakeRecord>> getGameStakeRecord(@Field("mid")String mid,
                                                                 @Field("gid")String gid,
                                                                 @Field("money")String money,
                                                                 @Field("group")String group);

    /**
     * Group stake totals are looked up by gid alone.
     */
    @FormUrlEncoded
    @POST("game/get_group_stake")
    Observable<BaseResponse<ArrayList<GameGroupSatke>>> getGameStake(@Field("gid")String gid);
    /**
     * 开始游戏
     */

    @FormUrlEncoded
    @POST("game/set_game_start")
    Observable<BaseResponse<GameEntity>> getGame(@Field("uid")String live_id,
                                                 @Field("live_id")String liveId,@Field("game_type")String type);

    /**
     * Fetching winners needs uid, live_id and gid together.
     */
    @FormUrlEncoded
    @POST("game/get_game_winer")
    Observable<BaseResponse<ArrayList<GameVictors>>> getGameVictors(@Field("uid")String uid,
                                                 @Field("live_id")String liveId,
                                                                    @Field("gid")String gid);

    /**
     * The argument named live_id goes out as gid, paired with mid.
     */
    @FormUrlEncoded
    @POST("game/judge_user_is_win")
    Observable<BaseResponse<GameWin>> getGameUserWin(@Field("gid")String live_id,@Field("mid")String mid);

    /**
     * Takes the same mid and gid pair as the stake call, without money or group.
     */
    @FormUrlEncoded
    @POST("game/cow")
    Observable<BaseResponse<GameCow>> getGameCow(@Field("mid")String mid,
                                                  @Field("gid")String gid);
    /**
     * Keyed only by live_id, with no gid.
     */
    @FormUrlEncoded
    @POST("game/back_win_time")
    Observable<BaseResponse<GameTime>> getGameTime(@Field("live_id")String live_id);


}
