package com.torvelix.live.api.remote;

import com.torvelix.live.api.network.BaseResponse;
import com.torvelix.live.model.entity.AdvanceBalanceBean;
import com.torvelix.live.model.entity.BillBean;
import com.torvelix.live.model.entity.CouponBean;
import com.torvelix.live.model.entity.WalletEntity;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Wallet endpoints: balances, bills, coupons, exchange of earnings and withdrawals.
 */
public interface WalletApi {

    /**
     * 钱包信息: coin, ticket, advance, rate_reference
     */
    @POST("wallet/get_wallet_info")
    Observable<BaseResponse<WalletEntity>> getWalletEntityInfo();

    /**
     * 账单明细(全部)
     */
    @FormUrlEncoded
    @POST("wallet/get_bill_list")
    Observable<BaseResponse<ArrayList<BillBean>>> getBillDetailsInfo(@Field("page") String page);

    /**
     * 账单明细(按类型)
     */
    @FormUrlEncoded
    @POST("wallet/get_bill_list")
    Observable<BaseResponse<ArrayList<BillBean>>> getBillDetailsInfoByType(@Field("page") String page,
                                                                          @Field("type") String type);

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("wallet/get_coupon_list")
    Observable<BaseResponse<ArrayList<CouponBean>>> getCoupinList(@Field("page") String page);

    /**
     * 收益兑换钻石
     */
    @FormUrlEncoded
    @POST("wallet/exchange_advance")
    Observable<BaseResponse<AdvanceBalanceBean>> toExchange(@Field("money") String money,
                                                            @Field("rate") String rate,
                                                            @Field("count") String count);

    /**
     * 申请提现 type: 1 支付宝, 0/2 微信
     */
    @FormUrlEncoded
    @POST("wallet/apply_withdraw")
    Observable<BaseResponse<String>> changeMoney(@Field("money") String money,
                                                 @Field("phone") String phone,
                                                 @Field("type") String type);

    /**
     * 绑定微信账号
     */
    @FormUrlEncoded
    @POST("wallet/bind_wechat")
    Observable<BaseResponse<String>> bindWechatAccount(@Field("wechat_code") String wechatAccount);

    /**
     * 绑定支付宝账号
     */
    @FormUrlEncoded
    @POST("wallet/bind_alipay")
    Observable<BaseResponse<String>> bindAlipayAccount(@Field("alipay_code") String alipayAccount);
}
