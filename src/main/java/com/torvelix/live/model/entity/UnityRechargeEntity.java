/*
 * Bundles one recharge or payment as a Serializable value: amount, link type, returned coin,
 * monthly fee and pay method, all Strings. Instances come only from the five-argument constructor.
 * After that, setters may change any field, and toString prints all five.
 */
package com.torvelix.live.model.entity;

import java.io.Serializable;

/**
 * @Description: 统一充值Entity
 */
public class UnityRechargeEntity implements Serializable{

    private String money;// 金额
    // 关联类型: U:用户， M：会员，R：房间, C:打赏
    private String type;
    private String backCoin;// 返回金币
    private String monthLegth;// 月份收取的费用
    private String payInfo;  //  支付方式

    /**
     * Parameter names differ from the fields: moneys goes to money, coin to backCoin, month to
     * monthLegth and payType to payInfo; all are Strings, so passing them in the wrong order still
     * compiles.
     */
    public UnityRechargeEntity(String moneys, String type, String coin, String month,String payType) {
        this.money = moneys;
        this.type = type;
        this.backCoin = coin;
        this.monthLegth = month;
        this.payInfo = payType;

    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBackCoin() {
        return backCoin;
    }

    public void setBackCoin(String backCoin) {
        this.backCoin = backCoin;
    }

    public String getMonthLegth() {
        return monthLegth;
    }

    public void setMonthLegth(String monthLegth) {
        this.monthLegth = monthLegth;
    }

    @Override
    public String toString() {
        return "UnityRechargeEntity{" +
                "money='" + money + '\'' +
                ", type='" + type + '\'' +
                ", backCoin='" + backCoin + '\'' +
                ", monthLegth='" + monthLegth + '\'' +
                ", payInfo='" + payInfo + '\'' +
                '}';
    }
}
