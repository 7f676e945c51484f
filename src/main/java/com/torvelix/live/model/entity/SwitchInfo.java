/*
 * Holds int on/off switches, where 1 is on and 0 is off as the field comments say. Gson fills the
 * first four from ali_pay, weixin_pay, qq_login and weixin_login. The getters and setters drop the
 * b prefix of the field names.
 */
package com.torvelix.live.model.entity;

import com.google.gson.annotations.SerializedName;

public class SwitchInfo {


    @SerializedName("ali_pay")
    private int bAliPayEnable;/*支付宝支付开关。0关   1开*/
    @SerializedName("weixin_pay")
    private int bWXPayEnable;/*微信支付开关。0关   1开*/
    @SerializedName("qq_login")
    private int bQQLoginEnable;/*QQ登录开关。0关   1开*/
    @SerializedName("weixin_login")
    private int bWXLoginEnable;/*微信登录开关。0关   1开*/
    private int bShareEnable;/*分享开关。0关   1开*/

    public int getAliPayEnable() {
        return bAliPayEnable;
    }

    public void setAliPayEnable(int bAliPayEnable) {
        this.bAliPayEnable = bAliPayEnable;
    }

    public int getWXPayEnable() {
        return bWXPayEnable;
    }

    public void setWXPayEnable(int bWXPayEnable) {
        this.bWXPayEnable = bWXPayEnable;
    }

    public int getQQLoginEnable() {
        return bQQLoginEnable;
    }

    public void setQQLoginEnable(int bQQLoginEnable) {
        this.bQQLoginEnable = bQQLoginEnable;
    }

    public int getWXLoginEnable() {
        return bWXLoginEnable;
    }

    public void setWXLoginEnable(int bWXLoginEnable) {
        this.bWXLoginEnable = bWXLoginEnable;
    }

    public int getShareEnable() {
        return bShareEnable;
    }

    public void setShareEnable(int bShareEnable) {
        this.bShareEnable = bShareEnable;
    }
}
