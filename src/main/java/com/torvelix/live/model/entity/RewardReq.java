/*
 * Builds a reward request body from six Strings in a fixed order, wrapping freeCoin in a nested
 * PayInfo so Gson writes it as pay_info.input_free_coin beside reward_type, objec_type, object_id,
 * num and vgoods_id.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class RewardReq {

    /**
     * All six parameters are Strings, so swapping two of them still compiles; freeCoin is the
     * fourth and goes into PayInfo, not a top-level field.
     */
    public RewardReq(String rewardType, String objecType, String objectId, String freeCoin, String num, String goodsId) {
        this.rewardType = rewardType;
        this.objecType = objecType;
        this.objectId = objectId;
        this.payInfo = new PayInfo(freeCoin);
        this.num = num;
        this.goodsId = goodsId;
    }

    @SerializedName("reward_type")
    public String rewardType; //打赏类型: L:直播 P:游戏
    @SerializedName("objec_type")
    public String objecType;
    @SerializedName("object_id")
    public String objectId; //直播id

    @SerializedName("pay_info")
    public PayInfo payInfo;//扩展

    @SerializedName("num")
    public String num;//礼物数量

    @SerializedName("vgoods_id")
    public String goodsId;//礼物id


    public static class PayInfo{
        public PayInfo(String freeCoin){
            this.freeCoin = freeCoin;
        }
        @SerializedName("input_free_coin")
        public String freeCoin;//免费币
    }
}
