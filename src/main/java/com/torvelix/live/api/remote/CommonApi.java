/*
 * Retrofit declarations for shared app calls: banners, wallet histories, withdrawals, bank card
 * and Alipay binding, VIP and coin recharge, exchange, topic lives, feedback, red packets, danmaku
 * purchase and rewards. Every call is a POST returning an RxJava 1 Observable of BaseResponse<X>.
 * Form methods send their @Field values, while the two reward calls send a RewardReq as the
 * request body instead. Several results are lists. When the server sends an empty data array,
 * JsonResponseBodyConverter puts a BaseEntity in data instead of the list, so list callers must
 * expect that.
 */
package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.BannerEntity;
import com.torvelix.live.model.entity.BaseEntity;
import com.torvelix.live.model.entity.BonusInfo;
import com.torvelix.live.model.entity.BonusResultInfo;
import com.torvelix.live.model.entity.CardEntity;
import com.torvelix.live.model.entity.ExchangDiamon;
import com.torvelix.live.model.entity.LiveEntity;
import com.torvelix.live.model.entity.PayEntity;
import com.torvelix.live.model.entity.RechargeListEntity;
import com.torvelix.live.model.entity.RechargeRecordEntity;
import com.torvelix.live.model.entity.RewardEntity;
import com.torvelix.live.model.entity.RewardReq;
import com.torvelix.live.model.entity.TicketEntiy;
import com.torvelix.live.model.entity.VipCfgListEntity;
import com.torvelix.live.model.entity.WithdrawRecordEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paged calls here send page and pagesize as strings, so a caller passes text such as "1" and
 * "20". The Java parameter limit is what goes out under the pagesize key.
 */
public interface CommonApi {

    /**
     * 获取轮播列表
     */
    @POST("banners/getlist")
    Observable<BaseResponse<List<BannerEntity>>> featchBannerList();

    /**
     * 获取专场轮播列表
     */

    @FormUrlEncoded
    @POST("banners/getviplist")
    Observable<BaseResponse<List<BannerEntity>>> featchVipBannerList(@Field("page") String page,
                                                                     @Field("pagesize") String limit);

    /**
     * 获取提现列表
     */

    @FormUrlEncoded
    @POST("wallet/get_user_cash_list")
    Observable<BaseResponse<ArrayList<WithdrawRecordEntity>>> getCarshList(@Field("page") String page,
                                                                           @Field("pagesize") String limit);

    /**
     * 提现详端
     */
    @FormUrlEncoded
    @POST("wallet/get_user_cash_info")
    Observable<BaseResponse<CardEntity>> getCasHInfo(@Field("reference_id") String id);

    /**
     * Uses the same reference_id key and CardEntity result as getCasHInfo, but calls the Alipay
     * info path instead of the cash info path.
     */
    @FormUrlEncoded
    @POST("wallet/get_user_alipay_info")
    Observable<BaseResponse<CardEntity>> getCasHInfoV2(@Field("reference_id") String id);
    /**
     * 充值记录
     */
    @FormUrlEncoded

    @POST("wallet/get_recharge_history_list")
    Observable<BaseResponse<ArrayList<RechargeRecordEntity>>> getRecordList(@Field("page") String page,
                                                                            @Field("pagesize") String limit);



    /**
     * 兑换记录
     */
    @FormUrlEncoded
    @POST("wallet/exchange_record")
    Observable<BaseResponse<ArrayList<ExchangDiamon>>> getDiamonList(@Field("page") String page,
                                                                     @Field("pagesize") String limit);
    /**
     * 获取提现信息
     */
    @POST("user/get_user_tickets_and_alipay")
    Observable<BaseResponse<CardEntity>> getWithdrawInfo();
    /**
     * 提现 银行卡
     */
    @FormUrlEncoded
    @POST("wallet/rebate")
    Observable<BaseResponse<CardEntity>> applyCash(@Field("rebate_ticket_nub") String gold,
                                               @Field("phone") String phone,
                                               @Field("code") String code);

    /**
     * 提现 支付宝
     */
    @FormUrlEncoded
    @POST("wallet/alipay_rebate")
    Observable<BaseResponse<BaseEntity>> applyCash_rebate(@Field("rebate_ticket_nub") String gold,
                                                   @Field("phone") String phone,
                                                   @Field("rebate_mode") String rebate_mode,
                                                   @Field("code") String code);

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("wallet/add_bank_card")
    Observable<BaseResponse<BaseEntity>> addCard(@Field("card_code") String card_code,
                                                  @Field("true_name") String nikename,
                                                  @Field("bank") String bank);
    /**
     * 添加支付宝
     */
    @FormUrlEncoded
    @POST("wallet/add_alipay")
    Observable<BaseResponse<BaseEntity>> applyAlipay(@Field("alipay_code") String alipay_code,
                                                  @Field("true_name") String true_name);

    /**
     * 获取VIP 配置
     */
    @POST("wallet/vip_combo_conf")
    Observable<BaseResponse<VipCfgListEntity>> featchVipCfgList();

    /**
     * Sends no form fields; the coin recharge config is fetched with an empty POST, like
     * featchVipCfgList above.
     */
    @POST("wallet/recharge_conf")
    Observable<BaseResponse<RechargeListEntity>> featchCoinCfgList();

    /**
     * All five values are strings sent exactly as the caller formats them. vipCount is sent as
     * month_length, backCoin as back_coin, and payInfo as pay_info.
     */
    @FormUrlEncoded
    @POST("wallet/buy_vip_combo")
    Observable<BaseResponse<PayEntity>> payVipRecharge(@Field("back_coin") String backCoin,
                                                       @Field("money") String money,
                                                       @Field("month_length") String vipCount,
                                                       @Field("origin") String origin,
                                                       @Field("pay_info") String payInfo);

    /**
     * Coin recharge sends money, coin and pay_info; unlike payVipRecharge, it has no origin or
     * month_length field.
     */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Observable<BaseResponse<PayEntity>> PayRecharge(
                                                        @Field("money") String money,
                                                        @Field("coin") String coin,
                                                        @Field("pay_info") String payInfo);
    /**
     * 获取话题直播
     */
    @FormUrlEncoded
    @POST("media/get_topic_live")
    Observable<BaseResponse<List<LiveEntity>>> getTopicLive( @Field("topic_id") String topicId);

    /**
     * coin, exchange_rate and ticket go out as caller-formatted strings. By contrast, int
     * parameters such as num in sendBonus and version in doComment are sent as their decimal text.
     */
    @FormUrlEncoded
    @POST("wallet/exchange")
    Observable<BaseResponse<TicketEntiy>> getExchang(@Field("coin") String coin,
                                                      @Field("exchange_rate") String exchange_rate,
                                                      @Field("ticket") String ticket);
    /**
     * 提交反馈意见
     */
    @FormUrlEncoded
    @POST("feeds/feedsback")
    Observable<BaseResponse<BaseEntity>> doComment(@Field("version") int version,
                                              @Field("content") String content,
                                              @Field("clienttype") String clientType);
    /**
     *发送红包
     */
    @FormUrlEncoded

    @POST("Redbagredis/send_red_new")
    Observable<BaseResponse<BonusInfo>> sendBonus(@Field("total") String total,
                                                  @Field("num") int num,
                                                  @Field("type") String type,
                                                  @Field("live_id") String liveId);

    /**
     * 抢红包
     */
    @FormUrlEncoded

    @POST("Redbagredis/get_red_new")
    Observable<BaseResponse<BonusInfo>> fetchBonus(@Field("bonus_id") String bonusId);

    /**
     * 红包领取列表
     */
    @FormUrlEncoded

    @POST("Redbagredis/get_red_list_new")
    Observable<BaseResponse<ArrayList<BonusResultInfo>>> fetchBonusList(@Field("bonus_id") String bonusId);

    /**
     * 购买弹幕
     */
    @FormUrlEncoded
    @POST("media/buy_barrage")
    Observable<BaseResponse<BaseEntity>> buyDanmaku(@Field("live_id") String live_id);

    @POST("reward/create")
    Observable<BaseResponse<RewardEntity>> reqReward(@Body RewardReq req);
    /**
     * Takes the same RewardReq body and returns the same RewardEntity result as reqReward, but on
     * the pay_link_host path.
     */
    @POST("reward/pay_link_host")
    Observable<BaseResponse<RewardEntity>> payLinkInfo(@Body RewardReq req);
}
